/*
 * Maps payment states to the string codes written into order payloads.
 */
package app.order

enum class PaymentState(private val code: String) {
    NotPayed("0"),
    Payed("1");

    fun getCode() = code
}
