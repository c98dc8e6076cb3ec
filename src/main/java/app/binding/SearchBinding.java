/*
 * Binds the search view's ten required children, found by ID under a plain View root, into public
 * final fields. Unlike the other bindings in this document, inflate places the layout straight
 * into the given parent and binds the parent itself, so the parent becomes the binding's root and
 * getRoot returns it. bind has no root cast, so any View type is accepted as the root. A missing
 * child still ends in a NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralnetor.copenhagencard.R;

import java.util.Objects;

public final class SearchBinding implements ViewBinding {
  /**
   * Typed as View rather than as a layout class, since the root can be whatever parent inflate was
   * given.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View backView;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final FloatingActionButton searchButton;

  @NonNull
  public final LinearLayout resultsLayout;

  @NonNull
  public final RecyclerView attractionCategories;

  @NonNull
  public final RecyclerView searchResults;

  @NonNull
  public final TextInputLayout searchLayout;

  @NonNull
  public final TextView noResultsLabel;

  @NonNull
  public final View decorLine;

  @NonNull
  public final View focusHandler;

  private SearchBinding(@NonNull View rootView, @NonNull View backView,
      @NonNull TextInputEditText searchInput, @NonNull FloatingActionButton searchButton,
      @NonNull LinearLayout resultsLayout, @NonNull RecyclerView attractionCategories,
      @NonNull RecyclerView searchResults, @NonNull TextInputLayout searchLayout,
      @NonNull TextView noResultsLabel, @NonNull View decorLine, @NonNull View focusHandler) {
    this.rootView = rootView;
    this.backView = backView;
    this.searchInput = searchInput;
    this.searchButton = searchButton;
    this.resultsLayout = resultsLayout;
    this.attractionCategories = attractionCategories;
    this.searchResults = searchResults;
    this.searchLayout = searchLayout;
    this.noResultsLabel = noResultsLabel;
    this.decorLine = decorLine;
    this.focusHandler = focusHandler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is mandatory here. A null parent fails at requireNonNull, with the message parent,
   * before any inflation happens.
   */
  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout's views to parent. Its return value is ignored
    // because bind works on parent directly.
    inflater.inflate(R.layout.view_search, parent);
    // Lookups run over all of parent's children, so views already in parent share one ID space
    // with the newly inflated ones.
    return bind(parent);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup. For example, if vFocusHandler is absent, nine lookups
      // pass and the error names id/vFocusHandler.
      id = R.id.backView;
      View backView = ViewBindings.findChildViewById(rootView, R.id.backView);
      if (backView == null) {
        break missingId;
      }

      id = R.id.etSearch;
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, R.id.etSearch);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.fabSearch;
      FloatingActionButton searchButton = ViewBindings.findChildViewById(rootView, R.id.fabSearch);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.layoutResults;
      LinearLayout resultsLayout = ViewBindings.findChildViewById(rootView, R.id.layoutResults);
      if (resultsLayout == null) {
        break missingId;
      }

      id = R.id.rvAttractionCategories;
      RecyclerView attractionCategories = ViewBindings.findChildViewById(rootView, R.id.rvAttractionCategories);
      if (attractionCategories == null) {
        break missingId;
      }

      id = R.id.rvSearchResults;
      RecyclerView searchResults = ViewBindings.findChildViewById(rootView, R.id.rvSearchResults);
      if (searchResults == null) {
        break missingId;
      }

      id = R.id.tilSearch;
      TextInputLayout searchLayout = ViewBindings.findChildViewById(rootView, R.id.tilSearch);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tvNoResults;
      TextView noResultsLabel = ViewBindings.findChildViewById(rootView, R.id.tvNoResults);
      if (noResultsLabel == null) {
        break missingId;
      }

      id = R.id.vDecorLine;
      View decorLine = ViewBindings.findChildViewById(rootView, R.id.vDecorLine);
      if (decorLine == null) {
        break missingId;
      }

      id = R.id.vFocusHandler;
      View focusHandler = ViewBindings.findChildViewById(rootView, R.id.vFocusHandler);
      if (focusHandler == null) {
        break missingId;
      }

      // No cast is needed here, because rootView is passed on as the plain View it was given.
      return new SearchBinding(rootView, backView, searchInput, searchButton, resultsLayout,
          attractionCategories, searchResults, searchLayout, noResultsLabel, decorLine,
          focusHandler);
    }
    // Converts the last assigned id to its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
