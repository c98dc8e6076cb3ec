package deeplink

import app.cards.DeepLink

/** A screen that acts on a deep link; true when the link was handled. */
interface DeepLinkHandler {
    fun handleDeepLink(deepLink: DeepLink?): Boolean
}
