/*
 * Binds a ConstraintLayout holding four NavigationMenuItem views and a placeholder view. Only bind
 * is offered, so the bar must already be inflated and its root passed in. bind looks up the five
 * ids in order and throws on the first missing one, so a returned instance has no null fields.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnetor.copenhagencard.R;
import com.ralnetor.copenhagencard.view.NavigationMenuItem;

public final class NavigationBarBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final NavigationMenuItem btnNavigationAttractions;
    public final NavigationMenuItem btnNavigationFavourites;
    public final NavigationMenuItem btnNavigationMap;
    /**
     * Filled from R.id.btnNavigationMenu, not from an id that matches the field name.
     */
    public final NavigationMenuItem btnNavigationExtra;
    public final View placeholder;

    /**
     * The parameter menuItem is stored in btnNavigationExtra; every other parameter goes to the
     * field of the matching kind.
     */
    private NavigationBarBinding(
            ConstraintLayout rootView,
            NavigationMenuItem attractionsItem,
            NavigationMenuItem favouritesItem,
            NavigationMenuItem mapItem,
            NavigationMenuItem menuItem,
            View placeholder) {
        this.rootView = rootView;
        this.btnNavigationAttractions = attractionsItem;
        this.btnNavigationFavourites = favouritesItem;
        this.btnNavigationMap = mapItem;
        this.btnNavigationExtra = menuItem;
        this.placeholder = placeholder;
    }

    /**
     * Each lookup must return a view of the declared type; rootView must be a ConstraintLayout for
     * the cast at construction.
     */
    public static NavigationBarBinding bind(android.view.View rootView) {
        int id = R.id.btnNavigationAttractions;
        NavigationMenuItem attractionsItem = ViewBindings.findChildViewById(rootView, id);
        if (attractionsItem != null) {
            id = R.id.btnNavigationFavourites;
            NavigationMenuItem favouritesItem = ViewBindings.findChildViewById(rootView, id);
            if (favouritesItem != null) {
                id = R.id.btnNavigationMap;
                NavigationMenuItem mapItem = ViewBindings.findChildViewById(rootView, id);
                if (mapItem != null) {
                    id = R.id.btnNavigationMenu;
                    NavigationMenuItem menuItem = ViewBindings.findChildViewById(rootView, id);
                    if (menuItem != null) {
                        id = R.id.placeholder;
                        View placeholder = ViewBindings.findChildViewById(rootView, id);
                        if (placeholder != null) {
                            return new NavigationBarBinding(
                                    (ConstraintLayout) rootView,
                                    attractionsItem,
                                    favouritesItem,
                                    mapItem,
                                    menuItem,
                                    placeholder);
                        }
                    }
                }
            }
        }
        // For example, if the attractions and favourites items are found but the map item is not,
        // id holds R.id.btnNavigationMap.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
