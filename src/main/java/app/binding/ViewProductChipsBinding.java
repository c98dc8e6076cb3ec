/*
 * Binds two Material Chips from a layout that inflate merges into a required parent. The parent
 * then serves as both the search root and the binding's root. bind looks up the two chip ids in
 * order and throws an exception naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;
import com.ralnetor.copenhagencard.R;

import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewProductChipsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Chip cDiscover;

  @NonNull
  public final Chip cHopon;

  private ViewProductChipsBinding(@NonNull View rootView, @NonNull Chip cDiscover,
      @NonNull Chip cHopon) {
    this.rootView = rootView;
    this.cDiscover = cDiscover;
    this.cHopon = cHopon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductChipsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws a NullPointerException with message "parent" before any inflation.
    Objects.requireNonNull(parent, "parent");
    // A non-null root attaches the inflated chips to parent.
    inflater.inflate(R.layout.view_product_chips, parent);
    // Binds against parent because the chips now sit inside it.
    return bind(parent);
  }

  @NonNull
  public static ViewProductChipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cDiscover;
      Chip cDiscover = ViewBindings.findChildViewById(rootView, id);
      if (cDiscover == null) {
        break missingId;
      }

      id = R.id.cHopon;
      // If cDiscover was found but cHopon is missing, the exception names cHopon.
      Chip cHopon = ViewBindings.findChildViewById(rootView, id);
      if (cHopon == null) {
        break missingId;
      }

      // rootView is stored as given, with no cast, so getRoot returns the exact view passed to
      // bind.
      return new ViewProductChipsBinding(rootView, cDiscover, cHopon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
