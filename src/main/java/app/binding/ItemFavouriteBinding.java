/*
 * Holds the views of one favourite card layout, R.layout.item_favourite: a CardView root with a
 * favourites button, an image, a title, and an overlay built from a Group, a label and two
 * foreground views. The only inflate form takes a parent and an attach flag and hands the root to
 * bind. bind reuses the root as cardView, finds the seven remaining children by id in a fixed
 * order, and throws a NullPointerException naming the first one not found.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralnetor.copenhagencard.R;

public final class ItemFavouriteBinding implements ViewBinding {
  /**
   * Same object as cardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Uses the id btnAddRemoveFavorites, the same id that ItemContentBinding looks up for its
   * button.
   */
  @NonNull
  public final FloatingActionButton addRemoveFavoritesButton;

  /**
   * Not a lookup: the root cast to CardView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final Group overlayGroup;

  /**
   * Found under ivAttractionImage.
   */
  @NonNull
  public final ImageView attractionImage;

  @NonNull
  public final TextView attractionTitle;

  @NonNull
  public final TextView overlayLabel;

  /**
   * Found under vGradientOverlayForeground, kept apart from overlayForeground, which comes from
   * vOverlayForeground.
   */
  @NonNull
  public final View gradientOverlayForeground;

  @NonNull
  public final View overlayForeground;

  /**
   * Private; bind is the only caller.
   */
  private ItemFavouriteBinding(@NonNull CardView rootView,
      @NonNull FloatingActionButton addRemoveFavoritesButton, @NonNull CardView cardView,
      @NonNull Group overlayGroup, @NonNull ImageView attractionImage,
      @NonNull TextView attractionTitle, @NonNull TextView overlayLabel,
      @NonNull View gradientOverlayForeground, @NonNull View overlayForeground) {
    this.rootView = rootView;
    this.addRemoveFavoritesButton = addRemoveFavoritesButton;
    this.cardView = cardView;
    this.overlayGroup = overlayGroup;
    this.attractionImage = attractionImage;
    this.attractionTitle = attractionTitle;
    this.overlayLabel = overlayLabel;
    this.gradientOverlayForeground = gradientOverlayForeground;
    this.overlayForeground = overlayForeground;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; it happens below, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_favourite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavouriteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.btnAddRemoveFavorites;
      FloatingActionButton addRemoveFavoritesButton = ViewBindings.findChildViewById(rootView, id);
      if (addRemoveFavoritesButton == null) {
        break missingId;
      }

      // Cast rather than looked up, so id still refers to btnAddRemoveFavorites and a wrong root
      // type surfaces as a ClassCastException.
      CardView cardView = (CardView) rootView;

      id = R.id.gOverlay;
      Group overlayGroup = ViewBindings.findChildViewById(rootView, id);
      if (overlayGroup == null) {
        break missingId;
      }

      id = R.id.ivAttractionImage;
      ImageView attractionImage = ViewBindings.findChildViewById(rootView, id);
      if (attractionImage == null) {
        break missingId;
      }

      id = R.id.tvAttractionTitle;
      TextView attractionTitle = ViewBindings.findChildViewById(rootView, id);
      if (attractionTitle == null) {
        break missingId;
      }

      id = R.id.tvOverlayLabel;
      TextView overlayLabel = ViewBindings.findChildViewById(rootView, id);
      if (overlayLabel == null) {
        break missingId;
      }

      id = R.id.vGradientOverlayForeground;
      View gradientOverlayForeground = ViewBindings.findChildViewById(rootView, id);
      if (gradientOverlayForeground == null) {
        break missingId;
      }

      id = R.id.vOverlayForeground;
      View overlayForeground = ViewBindings.findChildViewById(rootView, id);
      if (overlayForeground == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view.
      return new ItemFavouriteBinding((CardView) rootView, addRemoveFavoritesButton, cardView,
          overlayGroup, attractionImage, attractionTitle, overlayLabel, gradientOverlayForeground,
          overlayForeground);
    }
    // Reports the resource name of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
