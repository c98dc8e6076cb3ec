package com.ralnetor.copenhagencard.view

import com.ralnetor.copenhagencard.domain.model.ProductType

/**
 * A do-nothing listener for the `onProductTypeChanged` property of [ProductChipsView].
 */
internal object NoOpProductTypeListener : (ProductType) -> Unit {
    /**
     * A single shared instance; the product type is ignored.
     */
    override fun invoke(productType: ProductType) {}
}
