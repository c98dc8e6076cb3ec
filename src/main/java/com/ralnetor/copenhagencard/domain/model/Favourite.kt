/*
 * Pairs an attraction id with a Long timestamp.
 */
package com.ralnetor.copenhagencard.domain.model

data class Favourite(
    val attractionId: Int,
    val timestamp: Long
)
