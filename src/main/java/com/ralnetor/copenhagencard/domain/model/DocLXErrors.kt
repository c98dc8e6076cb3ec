/*
 * Enumerates two error cases, each carrying an integer in value.
 */
package com.ralnetor.copenhagencard.domain.model

enum class DocLXErrors(val value:Int) {
    OrderAlreadyRedeemed(505),
    InvalidOrderReference(503)
}
