package app.attractions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralnetor.copenhagencard.R
import com.ralnetor.copenhagencard.domain.model.Attraction
import com.ralnetor.copenhagencard.domain.model.ProductType
import com.ralnetor.copenhagencard.domain.model.shouldShowOverlayWithLabel
import app.binding.ItemFavouriteBinding
import app.extensions.loadImageWithTransformations
import app.extensions.showPlaceholder
import com.bumptech.glide.request.RequestOptions

/**
 * Adapter class for displaying a list of [Attraction] items in a RecyclerView.
 *
 * @param products The type of product associated with the attractions.
 * @param isViewAllState State indicating if all attractions are being displayed.
 */
class AttractionAdapter(
    private val products: ProductType,
    private val isViewAllState: Boolean
) : ListAdapter<Attraction, AttractionAdapter.AttractionViewHolder>(
    object : DiffUtil.ItemCallback<Attraction>() {
        /**
         * Identity is full equality, so an item with any changed field counts as removed and
         * reinserted, not updated in place.
         */
        override fun areItemsTheSame(oldItem: Attraction, newItem: Attraction): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: Attraction, newItem: Attraction): Boolean =
            oldItem == newItem
    }
) {
    override fun onBindViewHolder(holder: AttractionViewHolder, position: Int) {
        // isLast marks the final row of the submitted list. With a single item, that item is also
        // the last.
        holder.bind(getItem(position), position == currentList.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttractionViewHolder {
        val binding = ItemFavouriteBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AttractionViewHolder(binding, products, isViewAllState)
    }

    /**
     * ViewHolder class for binding [Attraction] data to the views in each item layout.
     *
     * @param binding View binding for the item layout.
     * @param productType The type of product associated with the attraction.
     * @param isViewAllState State indicating if all attractions are being displayed.
     */
    class AttractionViewHolder(
        private val binding: ItemFavouriteBinding,
        private val productType: ProductType,
        private val isViewAllState: Boolean
    ) : RecyclerView.ViewHolder(binding.root) {

        // The layout's values, given back to a recycled row that was the last one.
        private val layoutElevation = binding.cardView.cardElevation
        private val layoutGradientVisibility = binding.gradientOverlayForeground.visibility

        /**
         * Binds an [Attraction] to the item view.
         *
         * @param attraction The attraction data to bind.
         * @param isLast Indicates if this is the last item in the list.
         */
        fun bind(attraction: Attraction, isLast: Boolean) {
            with(binding) {
                attractionTitle.text = attraction.title
                // An empty image string loads nothing and shows the placeholder in place of a
                // recycled row's picture. Otherwise the image loads into this view with the given
                // request options.
                attractionImage.takeIf { attraction.image.isNotEmpty() }
                    ?.loadImageWithTransformations(
                        attraction.image,
                        arrayOf(RequestOptions().placeholder(R.drawable.drawable_placeholder).error(R.drawable.drawable_placeholder))
                    )
                    ?: attractionImage.showPlaceholder()

                // The favourites toggle is never shown in this list, whatever the attraction.
                addRemoveFavoritesButton.visibility = View.GONE

                // Either callback may set the label from a string resource. The overlay shows only
                // when the call returns true.
                overlayGroup.visibility =
                    if (productType.shouldShowOverlayWithLabel(
                            attraction,
                            { overlayLabel.text = overlayLabel.context.getString(it) },
                            { overlayLabel.text = overlayLabel.context.getString(it) }
                        )
                    ) View.VISIBLE else View.GONE

                // Show foreground only in preview mode
                if (isViewAllState.not() && isLast) {
                    // Only the last row in preview mode (isViewAllState false) gets a flat card
                    // and the gradient foreground. Other rows, recycled ones too, get their layout
                    // values.
                    cardView.cardElevation = 0f
                    gradientOverlayForeground.visibility = View.VISIBLE
                } else {
                    cardView.cardElevation = layoutElevation
                    gradientOverlayForeground.visibility = layoutGradientVisibility
                }
            }
        }
    }
}
