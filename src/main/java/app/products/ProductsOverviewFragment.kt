/*
 * Binds two fixed product cards to their product types and makes each card open a
 * ProductBottomSheet for its type. requireViewById throws if either id is missing from the layout.
 */
package app.products

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import app.attractions.ProductBottomSheet
import app.error2.ErrorFragment
import com.ralnetor.copenhagencard.R
import com.ralnetor.copenhagencard.domain.model.ProductType
import com.ralnetor.copenhagencard.feature.purchase.card.ProductCardView

/** The products tab: the Discover and Hop cards, each opening its product sheet. */
class ProductsOverviewFragment : ErrorFragment(R.layout.fragment_products_overview) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showProduct(ViewCompat.requireViewById(view, R.id.pcvDiscover), ProductType.Discovery)
        showProduct(ViewCompat.requireViewById(view, R.id.pcvHopon), ProductType.Hopon)
    }

    private fun showProduct(card: ProductCardView, productType: ProductType) {
        card.bindProductType(productType)
        card.setOnClickListener {
            // The product type's name serves as the fragment tag, so each sheet is tagged with its
            // type in the child fragment manager.
            ProductBottomSheet.newInstance(productType).show(childFragmentManager, productType.name)
        }
    }
}
