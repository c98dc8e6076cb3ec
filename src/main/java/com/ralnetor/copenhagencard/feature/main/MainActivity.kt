/*
 * Hosts one content container whose fragment is swapped in response to events from MainViewModel
 * and MenuViewModel. The bottom bar, the cards button and a drawer menu only forward clicks to
 * those view models. Replacing fragments, setting button state and starting other activities
 * happen in the event handlers. Deep links and the launch intent's "navigate_to_cards" and
 * "should_navigate_to_buy_card_key" extras are handed to MainViewModel.
 */
package com.ralnetor.copenhagencard.feature.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import attractions.AttractionsListFragment
import app.error2.ErrorActivity
import app.error2.ErrorFragment
import cards.CardsFragment
import com.ralnetor.copenhagencard.AndroidApp
import com.ralnetor.copenhagencard.R
import com.ralnetor.copenhagencard.feature.main.info.AppInfoActivity
import com.ralnetor.copenhagencard.feature.main.receive.ReceiveCardActivity
import com.ralnetor.copenhagencard.feature.redeem.RedeemActivity
import app.binding.MainActivityBinding
import app.cards.DeepLink
import deeplink.DeepLinkHandler
import app.cards.PurchaseFlowDeepLink
import app.cards.RedeemDeepLink
import app.extensions.deselect
import app.extensions.disable
import app.extensions.enable
import app.extensions.observeInLifecycleOwner
import app.extensions.openUrl
import app.extensions.select
import app.extensions.showCoronaMessage
import favourites.FavouritesFragment
import com.ralnetor.copenhagencard.feature.base.viewmodel.Event
import app.favourites.MapFragment
import navigationdrawer.NavigationDrawer
import navigationdrawer.NavigationDrawerBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.products.ProductsOverviewFragment
import viewmodels.MainViewModel
import viewmodels.MenuViewModel
import views.DrawerMenuView

class MainActivity : ErrorActivity(), DeepLinkHandler {

    private val mainViewModel by viewModel<MainViewModel>()

    private val menuViewModel by viewModel<MenuViewModel>()

    private lateinit var binding: MainActivityBinding

    /**
     * Casts the application context, so this throws ClassCastException if the application class is
     * not AndroidApp.
     */
    private val androidApp
        get() = applicationContext as AndroidApp

    /**
     * Assigned only in setupDrawer; onBackPressed and the drawer event branches throw
     * UninitializedPropertyAccessException if they run before that.
     */
    private lateinit var drawer: NavigationDrawer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with release in onDestroy; injection runs before the layout is inflated and
        // before any view model event is observed.
        androidApp.appComponent.inject(this)
        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        observeViewModels()
        setupClickListeners()
        showCoronaMessage()
    }

    override fun onDestroy() {
        // Released before super.onDestroy, the reverse of the order used in onCreate.
        androidApp.appComponent.release(this)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // With the CLEAR_TOP and SINGLE_TOP flags from createIntent, an existing instance gets the
        // intent here instead of being recreated. A missing extra reads as false. setIntent is not
        // called, so getIntent still returns the original launch intent.
        val navigateToCards = intent.getBooleanExtra("navigate_to_cards", false)
        mainViewModel.handleNavigateToCards(navigateToCards)
    }

    override fun onBackPressed() {
        // Back first closes an open drawer and only leaves the screen when the drawer is already
        // closed.
        if (drawer.isOpen()) {
            drawer.close()
        } else {
            super.onBackPressed()
        }
    }

    private fun setupClickListeners() {
        binding.vNavigationBottom.btnNavigationMap.setOnClickListener { mainViewModel.onMapClick() }
        binding.vNavigationBottom.btnNavigationAttractions.setOnClickListener { mainViewModel.onAttractionsClick() }
        binding.vNavigationBottom.btnNavigationFavourites.setOnClickListener { mainViewModel.onFavouritesClick() }
        binding.vNavigationBottom.btnNavigationExtra.setOnClickListener { mainViewModel.onExtraClick() }
        binding.btnNavigationCards.setOnClickListener { mainViewModel.onCardsClick() }
        setupDrawer()
    }

    /**
     * Clears the three tab buttons and re-enables the cards button, then selects the given view.
     * The extra button is never selected here, and ShowCards disables the cards button again after
     * this call.
     */
    private fun updateNavigationSelection(view: View) {
        with(binding) {
            vNavigationBottom.btnNavigationMap.deselect()
            vNavigationBottom.btnNavigationAttractions.deselect()
            vNavigationBottom.btnNavigationFavourites.deselect()
            btnNavigationCards.enable()
        }
        view.select()
    }

    private fun setupDrawer() {
        val menuView = DrawerMenuView(this)
        drawer = NavigationDrawerBuilder()
            .gravity(GravityCompat.END)
            .activity(this)
            .menu(menuView)
            .build()
        // Locked closed, the drawer cannot be swiped open and only opens through the OpenDrawer
        // event calling drawer.open().
        drawer.layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        drawer.layout.isFocusableInTouchMode = false
        menuView.setOnMenuItemsClickListener(DrawerItemsClickListener())
    }

    private fun observeViewModels() {
        observeInLifecycleOwner(mainViewModel.events) { handleMainEvent(it) }
        observeInLifecycleOwner(menuViewModel.events) { handleMenuEvent(it) }
    }

    private fun handleMenuEvent(event: Event<MenuViewModel.Event>) {
        // Every branch falls through to the true result of the handle lambda.
        event.handle {
            when (it) {
                is MenuViewModel.Event.ShowText -> openUrl(getString(it.textId))
                is MenuViewModel.Event.OpenAppInfo -> AppInfoActivity.start(this)
                is MenuViewModel.Event.OpenReceiveCard -> ReceiveCardActivity.start(this)
                is MenuViewModel.Event.NavigateToCards -> navigateToCards()
                is MenuViewModel.Event.OpenRedeem -> {
                    RedeemActivity.start(this)
                    drawer.close()
                }
                is MenuViewModel.Event.RestartWithCards -> start(this, launchCards = true)
            }
            true
        }
    }

    private fun handleMainEvent(event: Event<MainViewModel.Event>) {
        event.handle {
            when (it) {
                is MainViewModel.Event.ShowMapTab -> {
                    // Shows the products overview while the map tab stays selected
                    showFragment(4)
                    updateNavigationSelection(binding.vNavigationBottom.btnNavigationMap)
                }
                is MainViewModel.Event.ShowMap -> {
                    showFragment(0)
                    updateNavigationSelection(binding.vNavigationBottom.btnNavigationMap)
                }
                is MainViewModel.Event.ShowAttractions -> {
                    showFragment(1)
                    updateNavigationSelection(binding.vNavigationBottom.btnNavigationAttractions)
                }
                is MainViewModel.Event.ShowCards -> {
                    showFragment(2)
                    updateNavigationSelection(binding.btnNavigationCards)
                    // Runs after updateNavigationSelection has enabled the button, so the cards
                    // button stays disabled while cards are shown until another tab re-enables it.
                    binding.btnNavigationCards.disable()
                }
                is MainViewModel.Event.ShowFavourites -> {
                    showFragment(3)
                    updateNavigationSelection(binding.vNavigationBottom.btnNavigationFavourites)
                }
                is MainViewModel.Event.OpenDrawer -> drawer.open()
            }
            true
        }
    }

    /**
     * Maps 0 to map, 1 to attractions, 2 to cards, 3 to favourites and 4 to products overview. Any
     * other index, such as 5, throws IllegalArgumentException.
     */
    private fun createFragment(index: Int): ErrorFragment {
        return when (index) {
            0 -> MapFragment()
            1 -> AttractionsListFragment()
            2 -> CardsFragment()
            3 -> FavouritesFragment()
            4 -> ProductsOverviewFragment()
            else -> throw IllegalArgumentException("Index $index is not supported.")
        }
    }

    /**
     * A new fragment instance is created on each call and replaces whatever is in contentFragment.
     * commit schedules the transaction rather than running it immediately.
     */
    private fun showFragment(index: Int) {
        val fragment = createFragment(index)
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.contentFragment, fragment)
            .commit()
    }

    /**
     * Returns false only for a null link; every other link counts as handled. MainViewModel is
     * told about the intent extras in every case, including null. Only PurchaseFlowDeepLink
     * supplies an affiliate tracking id, so a RedeemDeepLink starts RedeemActivity and passes
     * null.
     */
    override fun handleDeepLink(deepLink: DeepLink?): Boolean {
        var affiliateTrackingId: String? = null
        val handled = when (deepLink) {
            null -> false
            is RedeemDeepLink -> {
                RedeemActivity.startWithVoucher(this, deepLink.code)
                true
            }
            is PurchaseFlowDeepLink -> {
                affiliateTrackingId = deepLink.affiliateTrackingId
                true
            }
            else -> true
        }

        // Both flags default to false when absent; startWithBuyCard is the only shown caller that
        // sets the buy-card extra.
        val navigateToCards = intent.getBooleanExtra("navigate_to_cards", false)
        val navigateToBuyCard = intent.getBooleanExtra("should_navigate_to_buy_card_key", false)
        mainViewModel.handleDeepLink(affiliateTrackingId, navigateToCards, navigateToBuyCard)
        return handled
    }

    fun navigateToCards() {
        mainViewModel.navigateToCards()
    }

    /**
     * Declared inner so each click can reach menuViewModel and drawer. The order of notifying the
     * view model and closing the drawer differs between items.
     */
    inner class DrawerItemsClickListener : DrawerMenuView.OnMenuItemsClickListener {

        override fun onMyCardsClick() {
            menuViewModel.onMyCardsClick()
            drawer.close()
        }

        override fun onBuyCardClick() {
            drawer.close()
            menuViewModel.onBuyCardClick()
        }

        override fun onRedeemVoucherClick() {
            drawer.close()
            menuViewModel.onRedeemVoucherClick()
        }

        override fun onReceiveCardClick() {
            drawer.close()
            menuViewModel.onReceiveCardClick()
        }

        override fun onTransportClick() {
            menuViewModel.onTransportClick()
            drawer.close()
        }

        override fun onWhatsIncludedClick() {
            // Unlike the other items, this one leaves the drawer open.
            menuViewModel.onWhatsIncludedClick()
        }

        override fun onHowItWorksClick() {
            menuViewModel.onHowItWorksClick()
            drawer.close()
        }

        override fun onFaqClick() {
            menuViewModel.onFaqClick()
            drawer.close()
        }

        override fun onConditionsClick() {
            menuViewModel.onConditionsClick()
            drawer.close()
        }

        override fun onAppInfoClick() {
            menuViewModel.onAppInfoClick()
            drawer.close()
        }
    }

    companion object {

        /**
         * launchCards becomes the navigate_to_cards extra, for example start(ctx, true) puts
         * navigate_to_cards = true.
         */
        fun start(context: Context, launchCards: Boolean = false) {
            val intent = createIntent(context = context, navigateToCards = launchCards)
            context.startActivity(intent)
        }

        /**
         * CLEAR_TOP removes activities stacked above an existing MainActivity, and SINGLE_TOP lets
         * that instance receive the intent in onNewIntent.
         */
        fun createIntent(context: Context, navigateToCards: Boolean): Intent =
            Intent(context, MainActivity::class.java)
                .putExtra("navigate_to_cards", navigateToCards)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

        fun startWithBuyCard(
            context: Context,
            navigateToCards: Boolean = false,
            buyCard: Boolean = false
        ) {
            // No flags are set, so this launch follows the default launch mode, unlike
            // createIntent.
            val intent = Intent(context, MainActivity::class.java).apply {
                putExtra("navigate_to_cards", navigateToCards)
                putExtra("should_navigate_to_buy_card_key", buyCard)
            }
            context.startActivity(intent)
        }
    }
}
