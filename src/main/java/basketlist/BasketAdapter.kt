/*
 * Adapts a list of BasketRow values into two row kinds: products and the total. The view type is
 * picked from the row class, and onBindViewHolder casts the holder back on the same basis. The
 * removable flag controls the remove buttons and the placeholder on the total row together.
 */
package basketlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.BasketProductBinding
import app.binding.BasketTotalBinding

/** Basket rows; with [removable] each item row has a remove button that calls [onRemoveClicked]. */
class BasketAdapter(private val removable: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var rows: List<BasketRow> = emptyList()
    var onRemoveClicked: (productId: Int) -> Unit = {}

    fun setItems(items: List<BasketRow>) {
        rows = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = rows.size

    /**
     * ITEM for BasketRow.Item and TOTAL for anything else; onCreateViewHolder makes the matching
     * holder.
     */
    override fun getItemViewType(position: Int) = if (rows[position] is BasketRow.Item) ITEM else TOTAL

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == ITEM) ItemHolder(BasketProductBinding.inflate(inflater, parent, false))
        else TotalHolder(BasketTotalBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because each holder was created for its row's view type.
        when (val row = rows[position]) {
            is BasketRow.Item -> with((holder as ItemHolder).binding) {
                tvProductName.text = row.title
                tvProductSum.text = row.sum
                fbRemoveItem.isVisible = removable
                // The listener is set on every bind, so a recycled holder removes the product it
                // currently shows.
                fbRemoveItem.setOnClickListener { onRemoveClicked(row.productId) }
            }
            is BasketRow.Total -> with((holder as TotalHolder).binding) {
                tvTotalSum.text = row.sum
                // Visible exactly when the item rows show their remove button.
                vRemoveButtonPlaceHolder.isVisible = removable
            }
        }
    }

    class ItemHolder(val binding: BasketProductBinding) : RecyclerView.ViewHolder(binding.root)

    class TotalHolder(val binding: BasketTotalBinding) : RecyclerView.ViewHolder(binding.root)

    private companion object {
        const val ITEM = 0
        const val TOTAL = 1
    }
}
