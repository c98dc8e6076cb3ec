/*
 * Shows the drawer content as a white FrameLayout and passes each of its ten button taps to one
 * method of an OnMenuItemsClickListener. The buttons get handlers only when
 * setOnMenuItemsClickListener runs, so taps before that do nothing. A second call replaces all ten
 * handlers.
 */
package views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.ViewDrawerContentBinding

/** The drawer's content: ten items, each reported to the listener. */
class DrawerMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Inflated with this view as its parent, so the buttons sit inside this FrameLayout and are
     * reached through the binding.
     */
    private val binding = ViewDrawerContentBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundColor(Color.WHITE)
    }

    /**
     * Each button is wired to exactly one method, so a new drawer item needs a button here and a
     * method in the interface.
     */
    fun setOnMenuItemsClickListener(listener: OnMenuItemsClickListener) {
        with(binding) {
            myCardsButton.setOnClickListener { listener.onMyCardsClick() }
            buyButton.setOnClickListener { listener.onBuyCardClick() }
            redeemVoucherButton.setOnClickListener { listener.onRedeemVoucherClick() }
            receiveCardButton.setOnClickListener { listener.onReceiveCardClick() }
            transportButton.setOnClickListener { listener.onTransportClick() }
            whatsIncludedButton.setOnClickListener { listener.onWhatsIncludedClick() }
            howItWorksButton.setOnClickListener { listener.onHowItWorksClick() }
            faqButton.setOnClickListener { listener.onFaqClick() }
            conditionsButton.setOnClickListener { listener.onConditionsClick() }
            appInfoButton.setOnClickListener { listener.onAppInfoClick() }
        }
    }

    interface OnMenuItemsClickListener {
        fun onMyCardsClick()
        fun onBuyCardClick()
        fun onRedeemVoucherClick()
        fun onReceiveCardClick()
        fun onTransportClick()
        fun onWhatsIncludedClick()
        fun onHowItWorksClick()
        fun onFaqClick()
        fun onConditionsClick()
        fun onAppInfoClick()
    }
}
