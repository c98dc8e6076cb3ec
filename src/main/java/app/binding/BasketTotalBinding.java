/*
 * Binds the basket total row: two text views and a plain View placeholder under a ConstraintLayout
 * root. bind finds the three children in order and builds the binding. Otherwise it jumps past
 * construction and throws with the first absent ID's resource name. inflate only creates the view
 * from item_basket_total and calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnetor.copenhagencard.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BasketTotalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTotalSum;

  @NonNull
  public final TextView tvTotalTitle;

  @NonNull
  public final View vRemoveButtonPlaceHolder;

  private BasketTotalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTotalSum,
      @NonNull TextView tvTotalTitle, @NonNull View vRemoveButtonPlaceHolder) {
    this.rootView = rootView;
    this.tvTotalSum = tvTotalSum;
    this.tvTotalTitle = tvTotalTitle;
    this.vRemoveButtonPlaceHolder = vRemoveButtonPlaceHolder;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches by itself, and attachToParent true with a null parent fails at
    // addView with NullPointerException.
    View root = inflater.inflate(R.layout.item_basket_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketTotalBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvTotalSum;
      TextView tvTotalSum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSum == null) {
        break missingId;
      }

      id = R.id.tvTotalTitle;
      TextView tvTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      id = R.id.vRemoveButtonPlaceHolder;
      // The placeholder is looked up as a generic View, so any view type under this ID satisfies
      // it; only its absence fails.
      View vRemoveButtonPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (vRemoveButtonPlaceHolder == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a ConstraintLayout, otherwise
      // ClassCastException is thrown.
      return new BasketTotalBinding((ConstraintLayout) rootView, tvTotalSum, tvTotalTitle,
          vRemoveButtonPlaceHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
