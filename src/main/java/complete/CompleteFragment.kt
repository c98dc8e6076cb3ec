/*
 * Shows the order number from the activity-shared CheckoutViewModel's paymentResult and passes the
 * button press back to that view model.
 */
package complete

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import basket.CheckoutViewModel
import com.ralnetor.copenhagencard.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/** The checkout's Complete step: the paid order; the button goes on to the cards. */
class CompleteFragment : Fragment(R.layout.fragment_complete) {

    private val viewModel: CheckoutViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val orderNumber = ViewCompat.requireViewById<TextView>(view, R.id.tvOrderNumber)
        // Observing with the view's lifecycle drops the observer when the view is destroyed; a
        // result set earlier is still delivered on attach.
        viewModel.paymentResult.observe(viewLifecycleOwner) {
            orderNumber.text = getString(R.string.complete_order_number, it.orderNumber)
        }
        ViewCompat.requireViewById<View>(view, R.id.btnGoToCards).setOnClickListener { viewModel.onCompleteClicked() }
    }
}
