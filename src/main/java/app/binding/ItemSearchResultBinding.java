/*
 * Wraps a layout whose root is a single TextView, so bind only casts the root, and both fields
 * refer to that one view. inflate creates R.layout.item_search_result and passes its root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnetor.copenhagencard.R;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class ItemSearchResultBinding implements ViewBinding {
    private final TextView rootView;

    public final TextView searchResult;

    private ItemSearchResultBinding(
            TextView rootView,
            TextView searchResult) {
        this.rootView = rootView;
        this.searchResult = searchResult;
    }

    /**
     * A null root throws NullPointerException naming "rootView". A non-TextView root throws
     * ClassCastException.
     */
    public static ItemSearchResultBinding bind(android.view.View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        TextView searchResult = (TextView) rootView;
        return new ItemSearchResultBinding(searchResult, searchResult);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the root is added to it after
     * detached inflation.
     */
    public static ItemSearchResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.item_search_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }
}
