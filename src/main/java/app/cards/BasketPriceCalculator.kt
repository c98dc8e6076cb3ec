/*
 * Prices basket lines in one currency: itemTotal multiplies the product's price in that currency
 * by the quantity, and total adds up those line sums.
 */
package app.cards

import app.extensions.findPriceForCurrency
import com.ralnetor.copenhagencard.domain.model.BasketItem
import com.ralnetor.copenhagencard.domain.model.Currency

class BasketPriceCalculator {

  fun itemTotal(currency: Currency, basketItem: BasketItem): Int {
    val price = basketItem.product.findPriceForCurrency(currency)
    return price.price * basketItem.numberOfItems
  }

  fun total(currency: Currency, items: List<BasketItem>): Int {
    return items.sumBy { itemTotal(currency, it) }
  }
}
