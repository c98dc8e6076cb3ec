/*
 * Pairs a product with how many of it are in the basket.
 */
package com.ralnetor.copenhagencard.domain.model

data class BasketItem(val product: Product, val numberOfItems : Int)
