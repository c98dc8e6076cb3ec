/*
 * Newsletter choice for an order, each option carrying an integer value, 0 or 1.
 */
package app.booking

enum class NewsletterOption(val value: Int) {
    Unsubscribe(0),
    Subscribe(1)
}
