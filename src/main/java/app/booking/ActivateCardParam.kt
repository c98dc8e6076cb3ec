/*
 * Holds a card id and activation date as strings; validate() throws IllegalArgumentException when
 * either is blank.
 */
package app.booking

data class ActivateCardParam(
    val cardId: String,
    val activationDate: String
) {

    fun validate() {
        if (cardId.isBlank()) throw IllegalArgumentException("'cardId' should not be empty")
        if (activationDate.isBlank()) throw IllegalArgumentException("'activationDate' should not be empty")
    }
}
