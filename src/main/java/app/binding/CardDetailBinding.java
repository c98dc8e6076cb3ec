/*
 * Binds a card detail screen with a ScrollView root holding two buttons, two text views and a
 * ViewPager2. The class offers only bind, so the caller supplies a view already inflated
 * elsewhere, and getRoot returns that same view cast to ScrollView. bind checks the five IDs in a
 * fixed order. The first one not found stops the search and is reported by resource name in a
 * NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.ralnetor.copenhagencard.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnRedeemCard;

  @NonNull
  public final MaterialButton btnSelectCard;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpProducts;

  private CardDetailBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnRedeemCard,
      @NonNull MaterialButton btnSelectCard, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle, @NonNull ViewPager2 vpProducts) {
    this.rootView = rootView;
    this.btnRedeemCard = btnRedeemCard;
    this.btnSelectCard = btnSelectCard;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.vpProducts = vpProducts;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * rootView must be non-null; findChildViewById searches its children and their subtrees for each
   * ID and returns null when none matches.
   */
  @NonNull
  public static CardDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnRedeemCard;
      // A view found under this ID but of another type raises ClassCastException at this
      // assignment instead of the missing-view message.
      MaterialButton btnRedeemCard = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeemCard == null) {
        break missingId;
      }

      id = R.id.btnSelectCard;
      MaterialButton btnSelectCard = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectCard == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vpProducts;
      ViewPager2 vpProducts = ViewBindings.findChildViewById(rootView, id);
      if (vpProducts == null) {
        break missingId;
      }

      // Reaching this line means all five lookups succeeded; the ScrollView cast still fails if
      // the root has a different type.
      return new CardDetailBinding((ScrollView) rootView, btnRedeemCard, btnSelectCard,
          tvDescription, tvTitle, vpProducts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
