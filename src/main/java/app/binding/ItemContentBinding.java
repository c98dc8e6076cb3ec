/*
 * Binds one content card layout, R.layout.item_content, whose root is a CardView holding a
 * favourites button, a preview image, two texts, and an overlay made of a Group, a label and a
 * foreground view. Only the three-argument inflate exists, so callers always state the parent and
 * whether to attach to it. inflate passes the root to bind. bind casts the root for cardView,
 * finds the other children by id, and throws a NullPointerException naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralnetor.copenhagencard.R;

public final class ItemContentBinding implements ViewBinding {
  /**
   * Same object as cardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FloatingActionButton addRemoveFavoritesButton;

  /**
   * Not a separate child: the root cast to CardView, so cardView and getRoot() are the same
   * object.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Found under clRootCard by a real lookup, unlike cardView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A ConstraintLayout Group found under gOverlay.
   */
  @NonNull
  public final Group overlayGroup;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView introTitle;

  @NonNull
  public final TextView overlayLabel;

  /**
   * Found under vOverlayForeground and typed only as View.
   */
  @NonNull
  public final View overlayForeground;

  /**
   * Private; only bind constructs this, after all lookups succeed.
   */
  private ItemContentBinding(@NonNull CardView rootView,
      @NonNull FloatingActionButton addRemoveFavoritesButton, @NonNull CardView cardView,
      @NonNull ConstraintLayout contentLayout, @NonNull Group overlayGroup,
      @NonNull ImageView previewImage, @NonNull TextView description, @NonNull TextView introTitle,
      @NonNull TextView overlayLabel, @NonNull View overlayForeground) {
    this.rootView = rootView;
    this.addRemoveFavoritesButton = addRemoveFavoritesButton;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.overlayGroup = overlayGroup;
    this.previewImage = previewImage;
    this.description = description;
    this.introTitle = introTitle;
    this.overlayLabel = overlayLabel;
    this.overlayForeground = overlayForeground;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment happens through addView below.
    View root = inflater.inflate(R.layout.item_content, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.btnAddRemoveFavorites;
      FloatingActionButton addRemoveFavoritesButton = ViewBindings.findChildViewById(rootView, id);
      if (addRemoveFavoritesButton == null) {
        break missingId;
      }

      // Assigned from the root without a lookup, so id keeps R.id.btnAddRemoveFavorites and this
      // step can never be the one reported missing.
      CardView cardView = (CardView) rootView;

      id = R.id.clRootCard;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.gOverlay;
      Group overlayGroup = ViewBindings.findChildViewById(rootView, id);
      if (overlayGroup == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tvIntroTitle;
      TextView introTitle = ViewBindings.findChildViewById(rootView, id);
      if (introTitle == null) {
        break missingId;
      }

      id = R.id.tvOverlayLabel;
      TextView overlayLabel = ViewBindings.findChildViewById(rootView, id);
      if (overlayLabel == null) {
        break missingId;
      }

      // vOverlayForeground is the last of eight id lookups.
      id = R.id.vOverlayForeground;
      View overlayForeground = ViewBindings.findChildViewById(rootView, id);
      if (overlayForeground == null) {
        break missingId;
      }

      // The root is cast again here for rootView; both casts yield the same object.
      return new ItemContentBinding((CardView) rootView, addRemoveFavoritesButton, cardView,
          contentLayout, overlayGroup, previewImage, description, introTitle, overlayLabel,
          overlayForeground);
    }
    // Names the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
