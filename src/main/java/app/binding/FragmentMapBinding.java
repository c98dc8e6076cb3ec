/*
 * Binds the four views the map screen needs to typed fields, with the given view as the root. bind
 * looks them up by ID in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException whose message gives that ID's resource name. When all four are found, it
 * returns the binding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralnetor.copenhagencard.R;
import com.ralnetor.copenhagencard.view.ProductChipsView;
import com.ralnetor.copenhagencard.view.SearchableView;

/**
 * Binds fragment_map, whose root is a FrameLayout.
 */
public final class FragmentMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final FloatingActionButton btnMyLocation;
  @NonNull
  public final MapView mapView;
  @NonNull
  public final ProductChipsView pcvProducts;
  @NonNull
  public final SearchableView searchView;

  private FragmentMapBinding(@NonNull FrameLayout rootView, @NonNull FloatingActionButton btnMyLocation,
      @NonNull MapView mapView, @NonNull ProductChipsView pcvProducts, @NonNull SearchableView searchView) {
    this.rootView = rootView;
    this.btnMyLocation = btnMyLocation;
    this.mapView = mapView;
    this.pcvProducts = pcvProducts;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // Each lookup first records its ID here; breaking out of the labelled block skips the return,
    // so the code after it reports whichever ID failed.
    int id;
    missingId: {
      id = R.id.btnMyLocation;
      FloatingActionButton btnMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnMyLocation == null) {
        break missingId;
      }
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }
      id = R.id.pcvProducts;
      ProductChipsView pcvProducts = ViewBindings.findChildViewById(rootView, id);
      if (pcvProducts == null) {
        break missingId;
      }
      id = R.id.searchView;
      SearchableView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      // Every view was found; the cast throws ClassCastException if the root is not a FrameLayout.
      return new FragmentMapBinding((FrameLayout) rootView, btnMyLocation, mapView, pcvProducts, searchView);
    }
    // getResourceName turns the numeric ID into its package-qualified name, so the error is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
