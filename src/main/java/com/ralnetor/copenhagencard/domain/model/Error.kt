/*
 * Sealed error hierarchy where one case wraps any Throwable and the rest are stateless singletons,
 * so a when over it can be exhaustive.
 */
package com.ralnetor.copenhagencard.domain.model

sealed class Error {
    data class GeneralError(val exception: Throwable) : Error()
    object NoNetworkConnection : Error()
    object OrderAlreadyRedeemed : Error()
    object InvalidOrderReference : Error()
    object PurchaseActionForbidden : Error()
    object CardAlreadyTransferred : Error()
}
