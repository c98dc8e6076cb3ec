/*
 * Wraps an integer attraction id; validate() rejects only zero, so negative ids pass.
 */
package app.booking

data class AttractionId(
    val attractionId: Int
) {

    fun validate() {
        if (attractionId == 0) throw IllegalArgumentException("'attractionId' should not be zero")
    }
}
