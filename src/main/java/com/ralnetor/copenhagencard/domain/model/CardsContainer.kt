/*
 * Pairs the current purchased cards with a flag that defaults to false.
 */
package com.ralnetor.copenhagencard.domain.model

data class CardsContainer(
    val currentCards: List<PurchasedCard>,
    val isNewCardAvailable :Boolean=false
    )
