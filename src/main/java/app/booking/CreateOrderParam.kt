/*
 * Describes an order with its buyer details and product lines; validate() checks the text fields
 * first, then the product list, and stops at the first failure.
 */
package app.booking

data class CreateOrderParam(
    val name: String,
    val orderEmail: String,
    val language: String,
    val currency: String,
    val countryId: String,
    val affiliateTrackingId: String,
    val orderProducts: List<ProductOrder>,
    val newsletter: NewsletterOption
) {

    /**
     * Recomputed on every read as the sum of quantity times amount in Int, e.g. 2×150 plus 1×300
     * gives "600".
     */
    val totalAmount: String
        get() = orderProducts.sumOf { it.quantity * it.amount }.toString()

    fun validate() {
        if (name.isBlank()) throw IllegalArgumentException("'name' should not be empty")
        if (orderEmail.isBlank()) throw IllegalArgumentException("'orderEmail' should not be empty")
        if (language.isBlank()) throw IllegalArgumentException("'language' should not be empty")
        if (currency.isBlank()) throw IllegalArgumentException("'currency' should not be empty")
        if (countryId.isBlank()) throw IllegalArgumentException("'countryId' should not be empty")

        // An empty list throws before any line is checked; otherwise the first invalid line's
        // exception propagates out of forEach.
        if (orderProducts.isEmpty()) throw IllegalArgumentException("'orderProducts' should not be empty")
        orderProducts.forEach { it.validate() }
    }
}
