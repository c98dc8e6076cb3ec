/*
 * Binds the card screen's layout: a ScrollView root whose descendants include buttons, text
 * fields, four ConstraintLayout groups, a pager with its dot indicator, and two background views.
 * bind is the only way to get an instance. It walks twenty-three ids in a fixed order and stops at
 * the first one it cannot find, throwing an exception that carries that id's resource name. On
 * success every public field refers to a live view under the given root, and getRoot returns the
 * root itself. Callers can then set text, visibility and listeners through the fields without any
 * further lookups.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralnetor.copenhagencard.R;
import com.ralnetor.copenhagencard.feature.main.card.indicator.ScrollingPagerIndicator;

public final class CardsBinding implements ViewBinding {
  /**
   * The View passed to bind, cast to ScrollView. It is distinct from clRoot, which is a
   * ConstraintLayout found underneath it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnActivateCard;

  @NonNull
  public final FloatingActionButton btnAttractionPass;

  @NonNull
  public final MaterialButton btnBuyNewCard;

  @NonNull
  public final MaterialButton btnTransferCard;

  @NonNull
  public final FloatingActionButton btnTransportPass;

  /**
   * Looked up by id like every other child. It is not the object getRoot returns, so code that
   * needs the scroll container must use getRoot instead.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ScrollingPagerIndicator dotIndicator;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, so each
   * of these four fields switches a whole set of views at once.
   */
  @NonNull
  public final Group gActivatedCard;

  @NonNull
  public final Group gBlockedCard;

  @NonNull
  public final Group gExpiredCard;

  @NonNull
  public final Group gNotActivatedCard;

  @NonNull
  public final ProgressBar pbCardsProgressBar;

  @NonNull
  public final TextView tvAttractionPass;

  @NonNull
  public final TextView tvCardExpirationDate;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvRunningLabel;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusDescription;

  @NonNull
  public final TextView tvTransportPass;

  @NonNull
  public final TextView tvValidUntil;

  /**
   * Declared as plain View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View vBottomBackground;

  @NonNull
  public final View vTopBackground;

  @NonNull
  public final ViewPager2 vpPurchasedCards;

  private CardsBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnActivateCard,
      @NonNull FloatingActionButton btnAttractionPass, @NonNull MaterialButton btnBuyNewCard,
      @NonNull MaterialButton btnTransferCard, @NonNull FloatingActionButton btnTransportPass,
      @NonNull ConstraintLayout clRoot, @NonNull ScrollingPagerIndicator dotIndicator,
      @NonNull Group gActivatedCard, @NonNull Group gBlockedCard, @NonNull Group gExpiredCard,
      @NonNull Group gNotActivatedCard, @NonNull ProgressBar pbCardsProgressBar,
      @NonNull TextView tvAttractionPass, @NonNull TextView tvCardExpirationDate,
      @NonNull TextView tvCardNumber, @NonNull TextView tvRunningLabel, @NonNull TextView tvStatus,
      @NonNull TextView tvStatusDescription, @NonNull TextView tvTransportPass,
      @NonNull TextView tvValidUntil, @NonNull View vBottomBackground,
      @NonNull View vTopBackground, @NonNull ViewPager2 vpPurchasedCards) {
    this.rootView = rootView;
    this.btnActivateCard = btnActivateCard;
    this.btnAttractionPass = btnAttractionPass;
    this.btnBuyNewCard = btnBuyNewCard;
    this.btnTransferCard = btnTransferCard;
    this.btnTransportPass = btnTransportPass;
    this.clRoot = clRoot;
    this.dotIndicator = dotIndicator;
    this.gActivatedCard = gActivatedCard;
    this.gBlockedCard = gBlockedCard;
    this.gExpiredCard = gExpiredCard;
    this.gNotActivatedCard = gNotActivatedCard;
    this.pbCardsProgressBar = pbCardsProgressBar;
    this.tvAttractionPass = tvAttractionPass;
    this.tvCardExpirationDate = tvCardExpirationDate;
    this.tvCardNumber = tvCardNumber;
    this.tvRunningLabel = tvRunningLabel;
    this.tvStatus = tvStatus;
    this.tvStatusDescription = tvStatusDescription;
    this.tvTransportPass = tvTransportPass;
    this.tvValidUntil = tvValidUntil;
    this.vBottomBackground = vBottomBackground;
    this.vTopBackground = vTopBackground;
    this.vpPurchasedCards = vpPurchasedCards;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Throws ClassCastException if rootView is not a ScrollView. Throws NullPointerException if any
   * required id is absent beneath it.
   */
  @NonNull
  public static CardsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and can be turned
    // into a name afterwards.
    int id;
    // Every lookup below sets id first and breaks on null. Once one view is missing, none of the
    // later ids are even searched.
    missingId: {
      id = R.id.btnActivateCard;
      // If a view with this id exists but is not a MaterialButton, the assignment fails with
      // ClassCastException rather than taking the missing-id path. The same holds for every typed
      // lookup below.
      MaterialButton btnActivateCard = ViewBindings.findChildViewById(rootView, id);
      if (btnActivateCard == null) {
        break missingId;
      }

      id = R.id.btnAttractionPass;
      FloatingActionButton btnAttractionPass = ViewBindings.findChildViewById(rootView, id);
      if (btnAttractionPass == null) {
        break missingId;
      }

      id = R.id.btnBuyNewCard;
      MaterialButton btnBuyNewCard = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNewCard == null) {
        break missingId;
      }

      id = R.id.btnTransferCard;
      MaterialButton btnTransferCard = ViewBindings.findChildViewById(rootView, id);
      if (btnTransferCard == null) {
        break missingId;
      }

      id = R.id.btnTransportPass;
      FloatingActionButton btnTransportPass = ViewBindings.findChildViewById(rootView, id);
      if (btnTransportPass == null) {
        break missingId;
      }

      id = R.id.clRoot;
      // This ConstraintLayout is searched for under rootView; it does not serve as the search root
      // for the other lookups.
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.dotIndicator;
      ScrollingPagerIndicator dotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotIndicator == null) {
        break missingId;
      }

      // The four group lookups run one after another. A layout that defines only some of the
      // card-state groups fails at the first absent one.
      id = R.id.gActivatedCard;
      Group gActivatedCard = ViewBindings.findChildViewById(rootView, id);
      if (gActivatedCard == null) {
        break missingId;
      }

      id = R.id.gBlockedCard;
      Group gBlockedCard = ViewBindings.findChildViewById(rootView, id);
      if (gBlockedCard == null) {
        break missingId;
      }

      id = R.id.gExpiredCard;
      Group gExpiredCard = ViewBindings.findChildViewById(rootView, id);
      if (gExpiredCard == null) {
        break missingId;
      }

      id = R.id.gNotActivatedCard;
      Group gNotActivatedCard = ViewBindings.findChildViewById(rootView, id);
      if (gNotActivatedCard == null) {
        break missingId;
      }

      id = R.id.pbCardsProgressBar;
      ProgressBar pbCardsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pbCardsProgressBar == null) {
        break missingId;
      }

      id = R.id.tvAttractionPass;
      TextView tvAttractionPass = ViewBindings.findChildViewById(rootView, id);
      if (tvAttractionPass == null) {
        break missingId;
      }

      id = R.id.tvCardExpirationDate;
      TextView tvCardExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCardExpirationDate == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvRunningLabel;
      TextView tvRunningLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningLabel == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusDescription;
      TextView tvStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDescription == null) {
        break missingId;
      }

      id = R.id.tvTransportPass;
      TextView tvTransportPass = ViewBindings.findChildViewById(rootView, id);
      if (tvTransportPass == null) {
        break missingId;
      }

      id = R.id.tvValidUntil;
      TextView tvValidUntil = ViewBindings.findChildViewById(rootView, id);
      if (tvValidUntil == null) {
        break missingId;
      }

      id = R.id.vBottomBackground;
      // Because the variable is a plain View, no type check can fail here; only a missing id stops
      // the bind.
      View vBottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (vBottomBackground == null) {
        break missingId;
      }

      id = R.id.vTopBackground;
      View vTopBackground = ViewBindings.findChildViewById(rootView, id);
      if (vTopBackground == null) {
        break missingId;
      }

      id = R.id.vpPurchasedCards;
      ViewPager2 vpPurchasedCards = ViewBindings.findChildViewById(rootView, id);
      if (vpPurchasedCards == null) {
        break missingId;
      }

      // Only reachable after all lookups succeeded. The argument order must match the
      // constructor's parameter order exactly, since many parameters share a type and a swap would
      // still compile.
      return new CardsBinding((ScrollView) rootView, btnActivateCard, btnAttractionPass,
          btnBuyNewCard, btnTransferCard, btnTransportPass, clRoot, dotIndicator, gActivatedCard,
          gBlockedCard, gExpiredCard, gNotActivatedCard, pbCardsProgressBar, tvAttractionPass,
          tvCardExpirationDate, tvCardNumber, tvRunningLabel, tvStatus, tvStatusDescription,
          tvTransportPass, tvValidUntil, vBottomBackground, vTopBackground, vpPurchasedCards);
    }
    // Example: with tvStatus missing, bind stops after tvRunningLabel. tvStatusDescription and the
    // later views are never looked up, and the message ends with the resource name for
    // id/tvStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
