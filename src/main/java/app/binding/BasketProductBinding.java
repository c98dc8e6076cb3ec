/*
 * Holds typed references to one basket product row: a remove button and two text views under a
 * ConstraintLayout root. inflate creates the row and delegates to bind, which looks up each child
 * by ID in a fixed order. It either builds the binding or throws, naming the first ID not found.
 * Callers then reach the views through the public final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralnetor.copenhagencard.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BasketProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fbRemoveItem;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductSum;

  private BasketProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fbRemoveItem, @NonNull TextView tvProductName,
      @NonNull TextView tvProductSum) {
    this.rootView = rootView;
    this.fbRemoveItem = fbRemoveItem;
    this.tvProductName = tvProductName;
    this.tvProductSum = tvProductSum;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself; when attachToParent is true, parent.addView does it,
    // so a null parent with true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_basket_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketProductBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fbRemoveItem;
      FloatingActionButton fbRemoveItem = ViewBindings.findChildViewById(rootView, id);
      // Breaking out of the labeled block skips construction and leaves id set to the view that
      // was not found.
      if (fbRemoveItem == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProductSum;
      TextView tvProductSum = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSum == null) {
        break missingId;
      }

      return new BasketProductBinding((ConstraintLayout) rootView, fbRemoveItem, tvProductName,
          tvProductSum);
    }
    // For example, with tvProductName absent, id is R.id.tvProductName and the message ends with a
    // resource name of the form <package>:id/tvProductName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
