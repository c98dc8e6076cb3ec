/*
 * Binds a row with two text views, a title and a sum, under a ConstraintLayout root. Only the
 * three-argument inflate exists, so callers must give a parent and say whether to attach. bind
 * throws with the name of the first of the two ids it fails to find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnetor.copenhagencard.R;

public final class ItemOrderTotalBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView totalSum;
    public final TextView totalTitle;

    private ItemOrderTotalBinding(
            ConstraintLayout rootView,
            TextView totalSum,
            TextView totalTitle) {
        this.rootView = rootView;
        this.totalSum = totalSum;
        this.totalTitle = totalTitle;
    }

    /**
     * tvTotalSum is checked first, so if both views are missing the message names it.
     */
    public static ItemOrderTotalBinding bind(android.view.View rootView) {
        int id = R.id.tvTotalSum;
        TextView totalSum = ViewBindings.findChildViewById(rootView, id);
        if (totalSum != null) {
            id = R.id.tvTotalTitle;
            TextView totalTitle = ViewBindings.findChildViewById(rootView, id);
            if (totalTitle != null) {
                return new ItemOrderTotalBinding(
                        (ConstraintLayout) rootView,
                        totalSum,
                        totalTitle);
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflated detached, so parent supplies only layout parameters; with attachToParent true,
     * parent must be non-null because addView is called on it.
     */
    public static ItemOrderTotalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.item_order_total, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
