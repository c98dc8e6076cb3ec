/*
 * Binds the favourites screen's ConstraintLayout root to its nine required children, found by ID
 * in a fixed order and stored in public final fields by a private constructor. Several fields are
 * named differently from their IDs; for example, noFavouritesLayout comes from layoutNoFavourites
 * and favouriteList from rvFavouriteAttractionList. A missing child ends bind with a
 * NullPointerException naming its resource.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnetor.copenhagencard.R;
import com.ralnetor.copenhagencard.view.ProductChipsView;

public final class FavouritesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout noFavouritesLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProductChipsView productChips;

  @NonNull
  public final RecyclerView favouriteList;

  /**
   * Bound from the ID rvNoFavouritesImage, which is an ImageView despite the rv prefix carried by
   * the RecyclerView ID beside it.
   */
  @NonNull
  public final ImageView noFavouritesImage;

  @NonNull
  public final TextView favouritesTitle;

  @NonNull
  public final TextView filterBy;

  @NonNull
  public final TextView noFavouritesDescription;

  @NonNull
  public final TextView noFavouritesTitle;

  private FavouritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout noFavouritesLayout, @NonNull ProgressBar progressBar,
      @NonNull ProductChipsView productChips, @NonNull RecyclerView favouriteList,
      @NonNull ImageView noFavouritesImage, @NonNull TextView favouritesTitle,
      @NonNull TextView filterBy, @NonNull TextView noFavouritesDescription,
      @NonNull TextView noFavouritesTitle) {
    this.rootView = rootView;
    this.noFavouritesLayout = noFavouritesLayout;
    this.progressBar = progressBar;
    this.productChips = productChips;
    this.favouriteList = favouriteList;
    this.noFavouritesImage = noFavouritesImage;
    this.favouritesTitle = favouritesTitle;
    this.filterBy = filterBy;
    this.noFavouritesDescription = noFavouritesDescription;
    this.noFavouritesTitle = noFavouritesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects an already inflated tree. id tracks the lookup in progress, so the error path names
   * the first view that came back null. For example, an absent pcvProducts leaves id at
   * R.id.pcvProducts after the first two lookups have passed.
   */
  @NonNull
  public static FavouritesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutNoFavourites;
      ConstraintLayout noFavouritesLayout = ViewBindings.findChildViewById(rootView, R.id.layoutNoFavourites);
      if (noFavouritesLayout == null) {
        break missingId;
      }

      id = R.id.pbFavouritesProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.pbFavouritesProgressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.pcvProducts;
      // The lookup's generic result is assigned to ProductChipsView. A view with this ID but of
      // another type fails here with ClassCastException, not with the missing-view error.
      ProductChipsView productChips = ViewBindings.findChildViewById(rootView, R.id.pcvProducts);
      if (productChips == null) {
        break missingId;
      }

      id = R.id.rvFavouriteAttractionList;
      RecyclerView favouriteList = ViewBindings.findChildViewById(rootView, R.id.rvFavouriteAttractionList);
      if (favouriteList == null) {
        break missingId;
      }

      id = R.id.rvNoFavouritesImage;
      ImageView noFavouritesImage = ViewBindings.findChildViewById(rootView, R.id.rvNoFavouritesImage);
      if (noFavouritesImage == null) {
        break missingId;
      }

      id = R.id.tvFavouritesTitle;
      TextView favouritesTitle = ViewBindings.findChildViewById(rootView, R.id.tvFavouritesTitle);
      if (favouritesTitle == null) {
        break missingId;
      }

      id = R.id.tvFilterBy;
      TextView filterBy = ViewBindings.findChildViewById(rootView, R.id.tvFilterBy);
      if (filterBy == null) {
        break missingId;
      }

      id = R.id.tvNoFavouritesDescription;
      TextView noFavouritesDescription = ViewBindings.findChildViewById(rootView, R.id.tvNoFavouritesDescription);
      if (noFavouritesDescription == null) {
        break missingId;
      }

      id = R.id.tvNoFavouritesTitle;
      TextView noFavouritesTitle = ViewBindings.findChildViewById(rootView, R.id.tvNoFavouritesTitle);
      if (noFavouritesTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all nine lookups pass, so a root of
      // another type throws ClassCastException at this point.
      return new FavouritesBinding((ConstraintLayout) rootView, noFavouritesLayout, progressBar,
          productChips, favouriteList, noFavouritesImage, favouritesTitle, filterBy,
          noFavouritesDescription, noFavouritesTitle);
    }
    // Resolves the failing ID to its package:type/entry resource name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // Any single missing view fails the whole bind, so no binding with a null field is ever built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
