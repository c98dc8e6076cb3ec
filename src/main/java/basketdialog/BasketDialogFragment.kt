/*
 * A bottom sheet over the shared checkout view model that lists the basket rows with remove
 * buttons. It closes itself once only the total row is left. Confirm records the start of
 * checkout, hands off to the view model, and dismisses.
 */
package basketdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PurchaseBasketBinding
import basket.CheckoutViewModel
import basketlist.BasketAdapter
import basketlist.BasketDivider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/** The basket: its rows with remove buttons and the total; Confirm goes on to the confirm step. */
class BasketDialogFragment : BottomSheetDialogFragment() {

    /**
     * Shared with the hosting activity, so removals and confirmations act on the same basket as
     * the rest of checkout.
     */
    private val viewModel: CheckoutViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        PurchaseBasketBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = PurchaseBasketBinding.bind(view)
        // true makes every item row show its remove button, which calls removeProduct with that
        // row's productId.
        val adapter = BasketAdapter(true).apply { onRemoveClicked = viewModel::removeProduct }
        binding.basketList.adapter = adapter
        binding.basketList.addItemDecoration(BasketDivider(view.context, RecyclerView.VERTICAL))
        viewModel.basketRows.observe(viewLifecycleOwner) { rows ->
            // Only the total row is left once the last item is removed.
            if (rows.size > 1) adapter.setItems(rows) else dismiss()
        }
        // Tracking and onConfirmClicked run before dismiss, while the view model is still in use.
        binding.confirmOrderButton.setOnClickListener {
            viewModel.trackBeginCheckout()
            viewModel.onConfirmClicked()
            dismiss()
        }
    }
}
