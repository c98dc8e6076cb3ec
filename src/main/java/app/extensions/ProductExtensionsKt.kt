/*
 * Finds the price a product lists for a chosen currency.
 */
package app.extensions

import com.ralnetor.copenhagencard.domain.model.Currency
import com.ralnetor.copenhagencard.domain.model.Price
import com.ralnetor.copenhagencard.domain.model.Product

/**
 * Takes the first price whose code equals the currency id, so any later duplicates are ignored; no
 * match throws instead of returning null.
 */
fun Product.findPriceForCurrency(currency: Currency): Price =
    prices.firstOrNull { it.currencyCode == currency.id } ?: throw IllegalArgumentException("Currency ${currency.id} not found in product $title.")
