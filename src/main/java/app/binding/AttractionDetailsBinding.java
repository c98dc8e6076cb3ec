/*
 * Gives typed, non-null references to every view of the attraction details layout, so callers use
 * fields instead of repeated id lookups. inflate builds R.layout.activity_attraction_details,
 * attaches it to a parent if asked, and hands the root to bind. bind resolves seventeen required
 * children in a fixed order, casts the root to ScrollView and passes everything to the private
 * constructor. All fields are final, and bind throws rather than return a partly filled binding,
 * so a binding that exists has every view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralnetor.copenhagencard.R;
import com.ralnetor.copenhagencard.feature.main.attraction.detail.OpeningHoursView;
import com.ralnetor.copenhagencard.feature.main.card.indicator.ScrollingPagerIndicator;

public final class AttractionDetailsBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, kept under its ScrollView type so getRoot needs no cast.
   */
  private final ScrollView rootView;

  public final FloatingActionButton addRemoveFavoritesButton;

  public final TextView address;

  public final TextView anotherTitle;

  public final TextView categoryTitle;

  public final TextView description;

  public final ScrollingPagerIndicator dotIndicator;

  public final ImageView detailsShadow;

  public final FloatingActionButton getDirectionsButton;

  public final ViewPager2 imagePager;

  public final TextView includedWithDiscover;

  public final TextView includedWithHopon;

  public final TextView link;

  public final OpeningHoursView openingHours;

  /**
   * The binding only holds this reference; MapView renders only when its host forwards lifecycle
   * calls to it.
   */
  public final MapView staticMap;

  public final ImageView textShadow;

  public final Toolbar toolbar;

  public final TextView title;

  /**
   * Parameter order differs from field declaration order, and bind must pass arguments in exactly
   * this order. Eight parameters share the TextView type, so swapping two of them still compiles
   * but puts text into the wrong view.
   */
  private AttractionDetailsBinding(ScrollView rootView,
      FloatingActionButton addRemoveFavoritesButton,
      FloatingActionButton getDirectionsButton,
      ScrollingPagerIndicator dotIndicator, ImageView detailsShadow,
      ImageView textShadow, MapView staticMap,
      OpeningHoursView openingHours, Toolbar toolbar, TextView address,
      TextView anotherTitle, TextView description, TextView link,
      TextView title, TextView categoryTitle,
      TextView includedWithDiscover, TextView includedWithHopon,
      ViewPager2 imagePager) {
    this.rootView = rootView;
    this.addRemoveFavoritesButton = addRemoveFavoritesButton;
    this.getDirectionsButton = getDirectionsButton;
    this.dotIndicator = dotIndicator;
    this.detailsShadow = detailsShadow;
    this.textShadow = textShadow;
    this.staticMap = staticMap;
    this.openingHours = openingHours;
    this.toolbar = toolbar;
    this.address = address;
    this.anotherTitle = anotherTitle;
    this.description = description;
    this.link = link;
    this.title = title;
    this.categoryTitle = categoryTitle;
    this.includedWithDiscover = includedWithDiscover;
    this.includedWithHopon = includedWithHopon;
    this.imagePager = imagePager;
  }

  /**
   * The covariant return type lets callers use ScrollView methods on the root without casting.
   */
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the layout_ attributes on the layout's root element have no container to
   * resolve against and are ignored.
   */
  public static AttractionDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AttractionDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand below lets the parent supply layout params while the
    // returned view is always the layout root, not the parent. When attachToParent is true, parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_attraction_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first one that is null. Each
   * lookup throws ClassCastException if a view with that id has a different type.
   */
  public static AttractionDetailsBinding bind(View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // missing. Example: if btnAddRemoveFavorites is found but btnGetDirections is not, id equals
    // R.id.btnGetDirections and the fifteen later lookups never run.
    int id;
    missingId: {
      id = R.id.btnAddRemoveFavorites;
      FloatingActionButton addRemoveFavoritesButton = ViewBindings.findChildViewById(rootView, id);
      if (addRemoveFavoritesButton == null) {
        break missingId;
      }

      id = R.id.btnGetDirections;
      FloatingActionButton getDirectionsButton = ViewBindings.findChildViewById(rootView, id);
      if (getDirectionsButton == null) {
        break missingId;
      }

      id = R.id.dotIndicator;
      ScrollingPagerIndicator dotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotIndicator == null) {
        break missingId;
      }

      id = R.id.ivDetailsShadow;
      ImageView detailsShadow = ViewBindings.findChildViewById(rootView, id);
      if (detailsShadow == null) {
        break missingId;
      }

      id = R.id.ivTextShadow;
      ImageView textShadow = ViewBindings.findChildViewById(rootView, id);
      if (textShadow == null) {
        break missingId;
      }

      id = R.id.mvStaticMap;
      MapView staticMap = ViewBindings.findChildViewById(rootView, id);
      if (staticMap == null) {
        break missingId;
      }

      id = R.id.ohvAttractionOpening;
      OpeningHoursView openingHours = ViewBindings.findChildViewById(rootView, id);
      if (openingHours == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAttractionAddress;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.tvAttractionAnotherTitle;
      TextView anotherTitle = ViewBindings.findChildViewById(rootView, id);
      if (anotherTitle == null) {
        break missingId;
      }

      id = R.id.tvAttractionDescription;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tvAttractionLink;
      TextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.tvAttractionTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvCategoryTitle;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.tvIncludedWithDiscover;
      TextView includedWithDiscover = ViewBindings.findChildViewById(rootView, id);
      if (includedWithDiscover == null) {
        break missingId;
      }

      id = R.id.tvIncludedWithHopon;
      TextView includedWithHopon = ViewBindings.findChildViewById(rootView, id);
      if (includedWithHopon == null) {
        break missingId;
      }

      id = R.id.vpAttractionImages;
      ViewPager2 imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      // The root cast runs only after every child is found; a root that is not a ScrollView throws
      // ClassCastException here instead of the missing-view error.
      return new AttractionDetailsBinding((ScrollView) rootView, addRemoveFavoritesButton,
          getDirectionsButton, dotIndicator, detailsShadow, textShadow, staticMap, openingHours,
          toolbar, address, anotherTitle, description, link, title, categoryTitle,
          includedWithDiscover, includedWithHopon, imagePager);
    }
    // Reached only through a break. A view that is present but has the wrong type never gets here;
    // it fails at its own lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry name, so the message shows the id's
    // resource name rather than its integer value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
