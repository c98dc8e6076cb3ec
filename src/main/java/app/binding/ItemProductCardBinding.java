/*
 * Wraps a layout whose root is itself a ProductCardView, so there are no children to look up. The
 * root and productCard fields point to the same object, and inflate simply passes the inflated
 * root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralnetor.copenhagencard.R;
import com.ralnetor.copenhagencard.feature.purchase.card.ProductCardView;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class ItemProductCardBinding implements ViewBinding {
    private final ProductCardView rootView;

    public final ProductCardView productCard;

    private ItemProductCardBinding(
            ProductCardView rootView,
            ProductCardView productCard) {
        this.rootView = rootView;
        this.productCard = productCard;
    }

    /**
     * A null argument throws NullPointerException with the message "rootView". A root of any other
     * class fails the cast with ClassCastException.
     */
    public static ItemProductCardBinding bind(android.view.View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        ProductCardView productCard = (ProductCardView) rootView;
        return new ItemProductCardBinding(productCard, productCard);
    }

    /**
     * Inflated detached; attaching by hand needs a non-null parent.
     */
    public static ItemProductCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.item_product_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ProductCardView getRoot() {
        return rootView;
    }
}
