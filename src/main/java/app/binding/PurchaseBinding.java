/*
 * Binds the purchase screen: a ConstraintLayout root with a toolbar, four step text views, two
 * progress bars, a nested total-sum binding and a SwipelessViewPager container. bind resolves nine
 * IDs in a fixed order, and cvTotalSum is wrapped in TotalSumBinding as soon as it is found,
 * before the rest are checked. A lookup that returns null ends the labeled block, and the code
 * after it turns the ID left in id into a resource name for the NullPointerException. Both inflate
 * overloads end in bind, so every path applies the same checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.ralnetor.copenhagencard.R;
import com.ralnetor.copenhagencard.feature.purchase.SwipelessViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a View; the field keeps the layout ID's name while its value comes from
   * TotalSumBinding.bind.
   */
  @NonNull
  public final TotalSumBinding cvTotalSum;

  @NonNull
  public final ProgressBar pbPurchaseProgress;

  /**
   * pbPurchaseProgress and pbPurchaseProgressBar are separate IDs and separate ProgressBar
   * objects, and both are required.
   */
  @NonNull
  public final ProgressBar pbPurchaseProgressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvCompleteOrder;

  @NonNull
  public final TextView tvConfirmOrder;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvSelectCard;

  @NonNull
  public final SwipelessViewPager vpFragmentsContainer;

  private PurchaseBinding(@NonNull ConstraintLayout rootView, @NonNull TotalSumBinding cvTotalSum,
      @NonNull ProgressBar pbPurchaseProgress, @NonNull ProgressBar pbPurchaseProgressBar,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvCompleteOrder,
      @NonNull TextView tvConfirmOrder, @NonNull TextView tvPayment, @NonNull TextView tvSelectCard,
      @NonNull SwipelessViewPager vpFragmentsContainer) {
    this.rootView = rootView;
    this.cvTotalSum = cvTotalSum;
    this.pbPurchaseProgress = pbPurchaseProgress;
    this.pbPurchaseProgressBar = pbPurchaseProgressBar;
    this.toolbar = toolbar;
    this.tvCompleteOrder = tvCompleteOrder;
    this.tvConfirmOrder = tvConfirmOrder;
    this.tvPayment = tvPayment;
    this.tvSelectCard = tvSelectCard;
    this.vpFragmentsContainer = vpFragmentsContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false means the root gets no layout params from a container and is not
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cvTotalSum;
      // Taken as a plain View because only TotalSumBinding.bind uses it.
      View cvTotalSum = ViewBindings.findChildViewById(rootView, id);
      if (cvTotalSum == null) {
        break missingId;
      }
      // This call happens before the later lookups, so if pbPurchaseProgress is then missing, the
      // nested binding has already been created and is simply dropped when the exception is
      // thrown.
      TotalSumBinding binding_cvTotalSum = TotalSumBinding.bind(cvTotalSum);

      // Lookups follow the alphabetical order of field names, so with both toolbar and tvPayment
      // absent the message names toolbar.
      id = R.id.pbPurchaseProgress;
      ProgressBar pbPurchaseProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbPurchaseProgress == null) {
        break missingId;
      }

      id = R.id.pbPurchaseProgressBar;
      ProgressBar pbPurchaseProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pbPurchaseProgressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCompleteOrder;
      TextView tvCompleteOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteOrder == null) {
        break missingId;
      }

      id = R.id.tvConfirmOrder;
      TextView tvConfirmOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmOrder == null) {
        break missingId;
      }

      id = R.id.tvPayment;
      TextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tvSelectCard;
      TextView tvSelectCard = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCard == null) {
        break missingId;
      }

      id = R.id.vpFragmentsContainer;
      // The lookup requires the layout to declare a SwipelessViewPager for this ID.
      SwipelessViewPager vpFragmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpFragmentsContainer == null) {
        break missingId;
      }

      // The nested binding, not the raw cvTotalSum view, is passed in, which matches the field
      // type.
      return new PurchaseBinding((ConstraintLayout) rootView, binding_cvTotalSum, pbPurchaseProgress,
          pbPurchaseProgressBar, toolbar, tvCompleteOrder, tvConfirmOrder, tvPayment, tvSelectCard,
          vpFragmentsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
