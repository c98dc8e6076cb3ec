/*
 * Binds the product detail screen: a product card, a description, three selling points, an
 * attractions list with a view-all row, and a bottom container with a buy button, all inside a
 * scroll container under a CoordinatorLayout root. inflate builds R.layout.fragment_product_detail
 * and hands the root to bind. bind resolves sixteen children in a fixed order and throws
 * NullPointerException naming the first missing one. Only after that does it cast the root and
 * call the private constructor, so a binding that exists has every field non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralnetor.copenhagencard.R;
import com.ralnetor.copenhagencard.feature.purchase.card.ProductCardView;

public final class ProductDetailBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Same object that was passed to bind, kept as a CoordinatorLayout so getRoot returns it without
   * a cast.
   */
  private final CoordinatorLayout rootView;

  public final MaterialButton buyButton;

  public final RecyclerView attractionsList;

  public final TextView attractionsTitle;

  public final ConstraintLayout bottomContainer;

  public final FloatingActionButton closeButton;

  public final TextView description;

  public final NestedScrollView scrollContainer;

  public final FloatingActionButton scrollToTopButton;

  public final TextView sellingLink;

  public final TextView sellingPoint1;

  public final TextView sellingPoint2;

  public final TextView sellingPoint3;

  public final TextView title;

  public final LinearLayout viewAllContainer;

  public final ProductCardView productCard;

  public final TextView viewAllText;

  /**
   * bind must pass arguments in this exact parameter order, which differs from the field order.
   * Seven parameters are TextViews, and sellingPoint1, sellingPoint2 and sellingPoint3 sit next to
   * each other, so swapping any two compiles but shows the wrong text.
   */
  private ProductDetailBinding(CoordinatorLayout rootView,
      MaterialButton buyButton, ConstraintLayout bottomContainer,
      FloatingActionButton closeButton, FloatingActionButton scrollToTopButton,
      LinearLayout viewAllContainer, NestedScrollView scrollContainer,
      ProductCardView productCard, RecyclerView attractionsList,
      TextView attractionsTitle, TextView description,
      TextView sellingLink, TextView sellingPoint1,
      TextView sellingPoint2, TextView sellingPoint3, TextView title,
      TextView viewAllText) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.bottomContainer = bottomContainer;
    this.closeButton = closeButton;
    this.scrollToTopButton = scrollToTopButton;
    this.viewAllContainer = viewAllContainer;
    this.scrollContainer = scrollContainer;
    this.productCard = productCard;
    this.attractionsList = attractionsList;
    this.attractionsTitle = attractionsTitle;
    this.description = description;
    this.sellingLink = sellingLink;
    this.sellingPoint1 = sellingPoint1;
    this.sellingPoint2 = sellingPoint2;
    this.sellingPoint3 = sellingPoint3;
    this.title = title;
    this.viewAllText = viewAllText;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * The parent supplies layout params during inflation but is not attached to; addView below does
   * the attaching, so the layout root is returned. parent must be non-null when attachToParent is
   * true.
   */
  public static ProductDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProductDetailBinding bind(View rootView) {
    // After a break, id holds the id whose lookup returned null. Example: if tvSellingPoint2 is
    // missing, id equals R.id.tvSellingPoint2, tvSellingPoint3, tvTitle and tvViewAll are never
    // looked up, and only tvSellingPoint2 is reported even if later views are also missing.
    int id;
    missingId: {
      id = R.id.btnBuyCard;
      MaterialButton buyButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      // A child ConstraintLayout, separate from the CoordinatorLayout root; a view of another type
      // under this id throws ClassCastException.
      id = R.id.clBottomContainer;
      ConstraintLayout bottomContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.fabClose;
      FloatingActionButton closeButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.fabScrollToTop;
      FloatingActionButton scrollToTopButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrollToTopButton == null) {
        break missingId;
      }

      id = R.id.llViewAll;
      LinearLayout viewAllContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewAllContainer == null) {
        break missingId;
      }

      id = R.id.nsvScrollContainer;
      NestedScrollView scrollContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      // Must be a ProductCardView; a view of any other type under this id throws
      // ClassCastException instead of returning null.
      id = R.id.productCardView;
      ProductCardView productCard = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (productCard == null) {
        break missingId;
      }

      // The binding only holds this reference and sets neither an adapter nor a layout manager.
      id = R.id.rvAttractions;
      RecyclerView attractionsList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (attractionsList == null) {
        break missingId;
      }

      id = R.id.tvAttractionsTitle;
      TextView attractionsTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (attractionsTitle == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView description = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tvSellingLink;
      TextView sellingLink = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sellingLink == null) {
        break missingId;
      }

      id = R.id.tvSellingPoint1;
      TextView sellingPoint1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sellingPoint1 == null) {
        break missingId;
      }

      id = R.id.tvSellingPoint2;
      TextView sellingPoint2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sellingPoint2 == null) {
        break missingId;
      }

      id = R.id.tvSellingPoint3;
      TextView sellingPoint3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sellingPoint3 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvViewAll;
      TextView viewAllText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewAllText == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs only after all sixteen children are found; a root of
      // another type throws ClassCastException here.
      return new ProductDetailBinding((CoordinatorLayout) rootView, buyButton, bottomContainer,
          closeButton, scrollToTopButton, viewAllContainer, scrollContainer, productCard,
          attractionsList, attractionsTitle, description, sellingLink, sellingPoint1, sellingPoint2,
          sellingPoint3, title, viewAllText);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
