package viewmodels

import app.di.AppTest
import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import app.binding.ViewDrawerContentBinding
import app.di.startAppModules
import com.ralnetor.copenhagencard.R
import navigationdrawer.NavigationDrawerBuilder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import viewmodels.MenuViewModel.Event
import views.DrawerMenuView

@RunWith(RobolectricTestRunner::class)
class MenuViewModelTest : AppTest() {

    @After
    fun stop() = stopKoin()

    @Test
    fun eachDrawerItemGivesItsEvent() {
        val viewModel = startAppModules().get<MenuViewModel>()
        val events = mutableListOf<Event>()
        viewModel.events.observeForever { it.consume { event -> events += event } }

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity))
        val menu = DrawerMenuView(activity)
        val drawer = NavigationDrawerBuilder().gravity(GravityCompat.END).activity(activity).menu(menu).build()
        menu.setOnMenuItemsClickListener(object : DrawerMenuView.OnMenuItemsClickListener {
            override fun onMenuItem1() = viewModel.onMenuItem1()
            override fun onMenuItem2() = viewModel.onMenuItem2()
            override fun onMenuItem3() = viewModel.onMenuItem3()
            override fun onMenuItem4() = viewModel.onMenuItem4()
            override fun onMenuItem5() = viewModel.onMenuItem5()
            override fun onMenuItem6() = viewModel.onMenuItem6()
            override fun onMenuItem7() = viewModel.onMenuItem7()
            override fun onMenuItem8() = viewModel.onMenuItem8()
            override fun onMenuItem9() = viewModel.onMenuItem9()
            override fun onMenuItem10() = viewModel.onMenuItem10()
        })

        shadowOf(Looper.getMainLooper()).idle()
        drawer.open()
        assertTrue(drawer.isOpen())
        with(ViewDrawerContentBinding.bind(menu)) {
            listOf(myCardsButton, buyButton, redeemVoucherButton, receiveCardButton, transportButton, whatsIncludedButton,
                howItWorksButton, faqButton, conditionsButton, appInfoButton).forEach { it.performClick() }
        }
        drawer.close()
        assertFalse(drawer.isOpen())

        assertEquals(
            listOf(
                Event.NavigateToCards, Event.RestartWithCards, Event.OpenRedeem, Event.OpenReceiveCard,
                Event.ShowText(R.string.link_transport), Event.ShowText(R.string.link_whats_included),
                Event.ShowText(R.string.link_how_it_works), Event.ShowText(R.string.link_faq),
                Event.ShowText(R.string.link_conditions), Event.OpenAppInfo
            ),
            events
        )
    }
}
