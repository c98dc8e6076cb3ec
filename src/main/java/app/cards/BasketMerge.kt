package app.cards

import com.ralnetor.copenhagencard.domain.model.BasketItem

/** [old] with [new] added: one item per product, in first-seen order, with the quantities summed. */
fun mergeBaskets(old: List<BasketItem>, new: List<BasketItem>): List<BasketItem> =
    (old + new).groupBy { it.product.id }.map { (_, items) -> BasketItem(items.first().product, items.sumOf { it.numberOfItems }) }
