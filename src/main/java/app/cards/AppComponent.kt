package app.cards

import deeplink.DeepLinkHandler

/**
 * Keeps the latest deep link until a handler takes it; a link that arrives before any handler is
 * injected is handed over on inject.
 */
class AppComponent {

    private var deepLinkHandler: DeepLinkHandler? = null

    private var pendingDeepLink: DeepLink? = null

    fun onDeepLink(deepLink: DeepLink?) {
        pendingDeepLink = deepLink
        deepLinkHandler?.let(::handOver)
    }

    fun inject(handler: DeepLinkHandler) {
        deepLinkHandler = handler
        handOver(handler)
    }

    fun release(handler: DeepLinkHandler) {
        if (deepLinkHandler === handler) deepLinkHandler = null
    }

    private fun handOver(handler: DeepLinkHandler) {
        if (handler.handleDeepLink(pendingDeepLink)) pendingDeepLink = null
    }
}
