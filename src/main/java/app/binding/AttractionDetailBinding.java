/*
 * Gives typed, final access to the ten child views of an attraction detail screen whose root is a
 * ConstraintLayout, so callers use fields instead of repeated lookups. The static bind method is
 * the only way to build an instance. It looks up each child by resource id in a fixed order and
 * passes them all to the private constructor. There is no inflate method here, so the caller must
 * already hold the inflated view tree. A missing child stops the lookups and throws, so no
 * instance ever holds a null field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralnetor.copenhagencard.R;

/**
 * Implements ViewBinding, so code that accepts any binding can reach the root through getRoot.
 */
public final class AttractionDetailBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, whose return type is narrowed to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final FloatingActionButton addRemoveFavoritesButton;
    public final FloatingActionButton directionsButton;
    public final ImageView attractionImage;
    public final Space categorySpace;
    public final Space textSpace;
    public final TextView attractionDescription;
    public final TextView attractionTitle;
    public final TextView categoryTitle;
    /**
     * Typed as plain View, so callers get only View methods unless they cast.
     */
    public final View clickCatcher;
    public final View grayedLayer;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private AttractionDetailBinding(
            ConstraintLayout rootView,
            FloatingActionButton addRemoveFavoritesButton,
            FloatingActionButton directionsButton,
            ImageView attractionImage,
            Space categorySpace,
            Space textSpace,
            TextView attractionDescription,
            TextView attractionTitle,
            TextView categoryTitle,
            View clickCatcher,
            View grayedLayer) {
        this.rootView = rootView;
        this.addRemoveFavoritesButton = addRemoveFavoritesButton;
        this.directionsButton = directionsButton;
        this.attractionImage = attractionImage;
        this.categorySpace = categorySpace;
        this.textSpace = textSpace;
        this.attractionDescription = attractionDescription;
        this.attractionTitle = attractionTitle;
        this.categoryTitle = categoryTitle;
        this.clickCatcher = clickCatcher;
        this.grayedLayer = grayedLayer;
    }

    /**
     * Requires rootView to be a ConstraintLayout whose descendants carry all ten ids. Each lookup
     * goes through ViewBindings.findChildViewById, which searches the children of rootView rather
     * than rootView itself. The checks are nested in order, so the first missing id ends the
     * search and later ids are never looked up.
     */
    public static AttractionDetailBinding bind(android.view.View rootView) {
        // id is reassigned before every lookup, so if a lookup fails it still holds the id of the
        // view that was missing.
        int id = R.id.btnAddRemoveFavorites;
        FloatingActionButton addRemoveFavoritesButton = ViewBindings.findChildViewById(rootView, id);
        if (addRemoveFavoritesButton != null) {
            id = R.id.btnGetDirections;
            FloatingActionButton directionsButton = ViewBindings.findChildViewById(rootView, id);
            if (directionsButton != null) {
                id = R.id.ivAttractionImage;
                ImageView attractionImage = ViewBindings.findChildViewById(rootView, id);
                if (attractionImage != null) {
                    id = R.id.svCategorySpace;
                    Space categorySpace = ViewBindings.findChildViewById(rootView, id);
                    if (categorySpace != null) {
                        id = R.id.svTextSpace;
                        Space textSpace = ViewBindings.findChildViewById(rootView, id);
                        if (textSpace != null) {
                            id = R.id.tvAttractionDescription;
                            TextView attractionDescription = ViewBindings.findChildViewById(rootView, id);
                            if (attractionDescription != null) {
                                id = R.id.tvAttractionTitle;
                                TextView attractionTitle = ViewBindings.findChildViewById(rootView, id);
                                if (attractionTitle != null) {
                                    id = R.id.tvCategoryTitle;
                                    TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
                                    if (categoryTitle != null) {
                                        id = R.id.vClickCatcher;
                                        View clickCatcher = ViewBindings.findChildViewById(rootView, id);
                                        if (clickCatcher != null) {
                                            id = R.id.vGrayedLayer;
                                            View grayedLayer = ViewBindings.findChildViewById(rootView, id);
                                            if (grayedLayer != null) {
                                                // The cast throws ClassCastException if rootView is
                                                // some other ViewGroup type, even after every child
                                                // was found.
                                                return new AttractionDetailBinding(
                                                        (ConstraintLayout) rootView,
                                                        addRemoveFavoritesButton,
                                                        directionsButton,
                                                        attractionImage,
                                                        categorySpace,
                                                        textSpace,
                                                        attractionDescription,
                                                        attractionTitle,
                                                        categoryTitle,
                                                        clickCatcher,
                                                        grayedLayer);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if btnAddRemoveFavorites is found
        // but btnGetDirections is not, id holds R.id.btnGetDirections and its resource name is
        // appended to the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
