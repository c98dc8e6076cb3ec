/*
 * Checks three things about AppComponent: it keeps a deep link until a DeepLinkHandler is
 * injected, it gives the link to that handler only once, and a released handler hears no later
 * link.
 */
package app.cards

import app.di.AppTest
import android.app.Application
import android.net.Uri
import app.di.startAppModules
import deeplink.DeepLinkHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class AppComponentTest : AppTest() {

    /**
     * Records every link it is handed, null included, and reports the link handled only when one
     * is given.
     */
    private class Handler : DeepLinkHandler {
        val links = mutableListOf<DeepLink?>()
        override fun handleDeepLink(deepLink: DeepLink?) = (deepLink != null).also { links += deepLink }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun aLinkWaitsForTheHandlerInjectedAfterIt() {
        val appComponent = startAppModules().get<AppComponent>()

        appComponent.onDeepLink(Uri.parse("https://cph.example/redeem?voucher=X1").parseDeepLink())
        val first = Handler()
        appComponent.inject(first)
        assertEquals("X1", (first.links.single() as RedeemDeepLink).code)
        appComponent.release(first)

        // This link arrives while no handler is injected. first was released, so it still holds
        // one link, and the new link waits for second.
        appComponent.onDeepLink(Uri.parse("https://cph.example/purchase_flow?affiliate_tracking_id=Y2").parseDeepLink())
        assertEquals(1, first.links.size)
        val second = Handler()
        appComponent.inject(second)
        assertEquals("Y2", (second.links.single() as PurchaseFlowDeepLink).affiliateTrackingId)

        // Handed over once: the next screen gets no link.
        val third = Handler()
        appComponent.inject(third)
        // With nothing pending, inject still calls the handler with null, so third records exactly
        // one null.
        assertNull(third.links.single())
    }
}
