/*
 * Feeds purchased cards into the pager, with diffing done by ListAdapter. Cards are matched by
 * cardId, and a matched card is redrawn only when its status or expiration date changes.
 */
package cards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemProductCardBinding
import com.ralnetor.copenhagencard.domain.model.PurchasedCard

/** The cards tab's pager: one product card view per purchased card. */
class CardsPagerAdapter : ListAdapter<PurchasedCard, CardsPagerAdapter.CardViewHolder>(CardDiff) {

    fun setItems(cards: List<PurchasedCard>) {
        // submitList computes the diff off the main thread and applies it afterwards, so the pager
        // updates slightly later.
        submitList(cards)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CardViewHolder(ItemProductCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        holder.binding.productCard.bindPurchasedCard(getItem(position))
    }

    class CardViewHolder(val binding: ItemProductCardBinding) : RecyclerView.ViewHolder(binding.root)

    private object CardDiff : DiffUtil.ItemCallback<PurchasedCard>() {
        override fun areItemsTheSame(oldItem: PurchasedCard, newItem: PurchasedCard) = oldItem.cardId == newItem.cardId

        override fun areContentsTheSame(oldItem: PurchasedCard, newItem: PurchasedCard) =
            oldItem.status == newItem.status && oldItem.expirationDate == newItem.expirationDate
    }
}
