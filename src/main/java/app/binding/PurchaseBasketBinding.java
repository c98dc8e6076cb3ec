/*
 * Inflates or binds the purchase-basket layout, exposing a button, an ImageView, a RecyclerView
 * and a TextView found by ID under a ConstraintLayout root. inflate builds the tree and then runs
 * the same bind path used for existing views, which throws a NullPointerException naming the first
 * missing child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralnetor.copenhagencard.R;

public final class PurchaseBasketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton confirmOrderButton;

  @NonNull
  public final ImageView switchLine;

  @NonNull
  public final RecyclerView basketList;

  @NonNull
  public final TextView basketLabel;

  private PurchaseBasketBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton confirmOrderButton, @NonNull ImageView switchLine,
      @NonNull RecyclerView basketList, @NonNull TextView basketLabel) {
    this.rootView = rootView;
    this.confirmOrderButton = confirmOrderButton;
    this.switchLine = switchLine;
    this.basketList = basketList;
    this.basketLabel = basketLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching. The parent only supplies layout
    // parameters here, and the view is added explicitly below, so the returned View is the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.view_purchase_basket, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. When it is false, a null parent is allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the inflated root itself, so getRoot returns that view whether or not it was added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static PurchaseBasketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnConfirmOrder;
      MaterialButton confirmOrderButton = ViewBindings.findChildViewById(rootView, R.id.btnConfirmOrder);
      if (confirmOrderButton == null) {
        break missingId;
      }

      id = R.id.ivSwitchLine;
      ImageView switchLine = ViewBindings.findChildViewById(rootView, R.id.ivSwitchLine);
      if (switchLine == null) {
        break missingId;
      }

      id = R.id.rvBasketList;
      RecyclerView basketList = ViewBindings.findChildViewById(rootView, R.id.rvBasketList);
      if (basketList == null) {
        break missingId;
      }

      id = R.id.tvBasketLabel;
      TextView basketLabel = ViewBindings.findChildViewById(rootView, R.id.tvBasketLabel);
      if (basketLabel == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed.
      return new PurchaseBasketBinding((ConstraintLayout) rootView, confirmOrderButton, switchLine,
          basketList, basketLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
