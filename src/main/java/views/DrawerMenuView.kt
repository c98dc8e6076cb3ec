package views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.ViewDrawerContentBinding

/** The drawer's content: ten items, each reported to the listener. */
class DrawerMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = ViewDrawerContentBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundColor(Color.WHITE)
    }

    fun setOnMenuItemsClickListener(listener: OnMenuItemsClickListener) {
        with(binding) {
            myCardsButton.setOnClickListener { listener.onMenuItem1() }
            buyButton.setOnClickListener { listener.onMenuItem2() }
            redeemVoucherButton.setOnClickListener { listener.onMenuItem3() }
            receiveCardButton.setOnClickListener { listener.onMenuItem4() }
            transportButton.setOnClickListener { listener.onMenuItem5() }
            whatsIncludedButton.setOnClickListener { listener.onMenuItem6() }
            howItWorksButton.setOnClickListener { listener.onMenuItem7() }
            faqButton.setOnClickListener { listener.onMenuItem8() }
            conditionsButton.setOnClickListener { listener.onMenuItem9() }
            appInfoButton.setOnClickListener { listener.onMenuItem10() }
        }
    }

    interface OnMenuItemsClickListener {
        fun onMenuItem1()
        fun onMenuItem2()
        fun onMenuItem3()
        fun onMenuItem4()
        fun onMenuItem5()
        fun onMenuItem6()
        fun onMenuItem7()
        fun onMenuItem8()
        fun onMenuItem9()
        fun onMenuItem10()
    }
}
