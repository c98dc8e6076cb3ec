/*
 * Binds one order line layout, R.layout.item_order_product, to a holder with two texts, a product
 * name and a sum, under a ConstraintLayout root. inflate passes the new root to bind. bind finds
 * tvProductName, then tvProductSum, and throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnetor.copenhagencard.R;

public final class ItemOrderProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView productName;

  /**
   * Found under tvProductSum; nothing here sets or formats its text.
   */
  @NonNull
  public final TextView productSum;

  private ItemOrderProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView productName, @NonNull TextView productSum) {
    this.rootView = rootView;
    this.productName = productName;
    this.productSum = productSum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches below only if asked; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderProductBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.tvProductName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.tvProductSum;
      TextView productSum = ViewBindings.findChildViewById(rootView, id);
      if (productSum == null) {
        break missingId;
      }

      // Both lookups succeeded; the root cast throws a ClassCastException if the layout root is
      // not a ConstraintLayout.
      return new ItemOrderProductBinding((ConstraintLayout) rootView, productName, productSum);
    }
    // id is tvProductName or tvProductSum, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
