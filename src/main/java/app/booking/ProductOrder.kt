/*
 * One order line with product id, name, unit amount and quantity; validate() throws on the first
 * bad field.
 */
package app.booking

data class ProductOrder(
    val id: Int,
    val name: String,
    val amount: Int,
    val quantity: Int
) {

    fun validate() {
        if (id <= 0) throw IllegalArgumentException("'productId' should not be zero")
        if (name.isBlank()) throw IllegalArgumentException("'name' should not be empty")
        // A zero amount is accepted; only negative amounts throw.
        if (amount < 0) throw IllegalArgumentException("'amount' should be less then zero")
        if (quantity <= 0) throw IllegalArgumentException("'quantity' should be greater then zero")
    }
}
