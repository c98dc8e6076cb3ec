/*
 * Shows a list of attractions as RecyclerView rows, each with a title, an image, click handlers
 * and an optional overlay label. Callers set the two callbacks and productType, then pass data
 * through setItems. setItems replaces the list and redraws every row. Each bind reads productType,
 * so a change to it only shows once rows are bound again.
 */
package app.attractions3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemFavouriteBinding
import app.extensions.loadImageWithTransformations
import app.extensions.showPlaceholder
import com.bumptech.glide.request.RequestOptions
import com.ralnetor.copenhagencard.R
import com.ralnetor.copenhagencard.domain.model.Attraction
import com.ralnetor.copenhagencard.domain.model.ProductType
import com.ralnetor.copenhagencard.domain.model.shouldShowOverlayWithLabel

class AttractionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onOverlayClick: (Attraction) -> Unit = {}

    var onItemClick: (Attraction) -> Unit = {}

    var productType: ProductType = ProductType.Discovery

    /**
     * setItems keeps the given list as is, so it must not change afterwards without another
     * setItems call.
     */
    private var items: List<Attraction> = listOf()

    fun setItems(newItems: List<Attraction>) {
        items = newItems
        // No diff is computed, so every visible row is bound again, even when few items changed.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemFavouriteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AttractionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val attraction = items[position]
        (holder as AttractionViewHolder).bind(attraction)
    }

    /**
     * Declared inner so bind can read the adapter's callbacks and productType.
     */
    inner class AttractionViewHolder(private val binding: ItemFavouriteBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Attraction) {
            with(binding) {
                attractionTitle.text = item.title
                // An empty image string loads nothing and shows the placeholder in place of a
                // recycled row's picture.
                if (item.image.isNotEmpty()) {
                    attractionImage.loadImageWithTransformations(
                        item.image,
                        arrayOf(RequestOptions().placeholder(R.drawable.drawable_placeholder).error(R.drawable.drawable_placeholder))
                    )
                } else {
                    attractionImage.showPlaceholder()
                }

                // Listeners are set again on every bind so a recycled row acts on its current
                // item. The callback property is read at click time, so replacing onItemClick
                // takes effect at once.
                itemView.setOnClickListener {
                    onItemClick(item)
                }

                addRemoveFavoritesButton.setOnClickListener {
                    onOverlayClick(item)
                }

                with(overlayGroup) {
                    // The overlay shows only when shouldShowOverlayWithLabel returns true. Each of
                    // the two lambdas puts into overlayLabel the string for the resource id it is
                    // given.
                    visibility = if (productType.shouldShowOverlayWithLabel(
                            item,
                            { overlayLabel.text = overlayLabel.context.getString(it) },
                            { overlayLabel.text = overlayLabel.context.getString(it) }
                        )
                    ) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
