package basketlist

/** A row of the basket list: one per basket item, and the total last. */
sealed class BasketRow {
    data class Item(val productId: Int, val title: String, val sum: String) : BasketRow()
    data class Total(val sum: String) : BasketRow()
}
