/*
 * Binds the card purchase screen under a NestedScrollView root. It holds two buttons, a TabLayout,
 * a LinearLayout section, three PeopleSelectionView instances, three text views and a ViewPager2.
 * The class exposes only bind, so the view must already be inflated by the caller, and getRoot
 * returns that view cast to NestedScrollView. bind walks eleven IDs in alphabetical order of field
 * name. The first null result skips construction and raises a NullPointerException carrying that
 * view's resource name.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.ralnetor.copenhagencard.R;
import com.ralnetor.copenhagencard.feature.purchase.card.PeopleSelectionView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PurchaseCardBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btAddToBasket;

  @NonNull
  public final MaterialButton btChangeCurrency;

  /**
   * Must be a TabLayout in the layout; a different class under this ID fails the cast at lookup.
   */
  @NonNull
  public final TabLayout dotIndicator;

  @NonNull
  public final LinearLayout llAdultChildSectionContainer;

  @NonNull
  public final PeopleSelectionView pvAdultSelection;

  @NonNull
  public final PeopleSelectionView pvJuniorSelection;

  @NonNull
  public final PeopleSelectionView pvKidsSelection;

  @NonNull
  public final TextView tvBuyCard;

  @NonNull
  public final TextView tvCardDescription;

  @NonNull
  public final TextView tvSelectCardText;

  @NonNull
  public final ViewPager2 vpProducts;

  private PurchaseCardBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btAddToBasket, @NonNull MaterialButton btChangeCurrency,
      @NonNull TabLayout dotIndicator, @NonNull LinearLayout llAdultChildSectionContainer,
      @NonNull PeopleSelectionView pvAdultSelection,
      @NonNull PeopleSelectionView pvJuniorSelection,
      @NonNull PeopleSelectionView pvKidsSelection, @NonNull TextView tvBuyCard,
      @NonNull TextView tvCardDescription, @NonNull TextView tvSelectCardText,
      @NonNull ViewPager2 vpProducts) {
    this.rootView = rootView;
    this.btAddToBasket = btAddToBasket;
    this.btChangeCurrency = btChangeCurrency;
    this.dotIndicator = dotIndicator;
    this.llAdultChildSectionContainer = llAdultChildSectionContainer;
    this.pvAdultSelection = pvAdultSelection;
    this.pvJuniorSelection = pvJuniorSelection;
    this.pvKidsSelection = pvKidsSelection;
    this.tvBuyCard = tvBuyCard;
    this.tvCardDescription = tvCardDescription;
    this.tvSelectCardText = tvSelectCardText;
    this.vpProducts = vpProducts;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same view that was passed to bind, not a new one.
    return rootView;
  }

  /**
   * rootView must already be inflated and non-null; this class has no inflate overload to create
   * it.
   */
  @NonNull
  public static PurchaseCardBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btAddToBasket;
      // A missing btAddToBasket is reported even when btChangeCurrency is also absent, because the
      // search stops at the first failure.
      MaterialButton btAddToBasket = ViewBindings.findChildViewById(rootView, id);
      if (btAddToBasket == null) {
        break missingId;
      }

      id = R.id.btChangeCurrency;
      MaterialButton btChangeCurrency = ViewBindings.findChildViewById(rootView, id);
      if (btChangeCurrency == null) {
        break missingId;
      }

      id = R.id.dotIndicator;
      TabLayout dotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotIndicator == null) {
        break missingId;
      }

      id = R.id.llAdultChildSectionContainer;
      // Reached only after the three earlier views are found; the view must be a LinearLayout or
      // this assignment throws ClassCastException.
      LinearLayout llAdultChildSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAdultChildSectionContainer == null) {
        break missingId;
      }

      // Each selection view has its own ID, and each lookup needs that ID to resolve to a
      // PeopleSelectionView in the layout, or bind throws ClassCastException.
      id = R.id.pvAdultSelection;
      PeopleSelectionView pvAdultSelection = ViewBindings.findChildViewById(rootView, id);
      if (pvAdultSelection == null) {
        break missingId;
      }

      id = R.id.pvJuniorSelection;
      PeopleSelectionView pvJuniorSelection = ViewBindings.findChildViewById(rootView, id);
      if (pvJuniorSelection == null) {
        break missingId;
      }

      id = R.id.pvKidsSelection;
      // If pvAdultSelection and pvJuniorSelection are found but pvKidsSelection is absent, id
      // holds R.id.pvKidsSelection and the message ends with :id/pvKidsSelection.
      PeopleSelectionView pvKidsSelection = ViewBindings.findChildViewById(rootView, id);
      if (pvKidsSelection == null) {
        break missingId;
      }

      id = R.id.tvBuyCard;
      TextView tvBuyCard = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCard == null) {
        break missingId;
      }

      id = R.id.tvCardDescription;
      TextView tvCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDescription == null) {
        break missingId;
      }

      id = R.id.tvSelectCardText;
      TextView tvSelectCardText = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCardText == null) {
        break missingId;
      }

      id = R.id.vpProducts;
      // This is the last lookup; reaching the return below means all eleven views were found.
      ViewPager2 vpProducts = ViewBindings.findChildViewById(rootView, id);
      if (vpProducts == null) {
        break missingId;
      }

      return new PurchaseCardBinding((NestedScrollView) rootView, btAddToBasket, btChangeCurrency,
          dotIndicator, llAdultChildSectionContainer, pvAdultSelection, pvJuniorSelection,
          pvKidsSelection, tvBuyCard, tvCardDescription, tvSelectCardText, vpProducts);
    }
    // Reached only through a break, so id always holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
