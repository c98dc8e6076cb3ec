/*
 * Shows a list of image URL strings in a RecyclerView, one inflated image view per item. The
 * adapter compares submitted lists by string equality, builds a holder around each inflated
 * binding, and on bind passes the URL to an image-loading extension with a placeholder for loading
 * and errors.
 */
package app.attractions2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.AttractionImageBinding
import app.extensions.loadImageWithTransformations
import com.bumptech.glide.request.RequestOptions
import com.ralnetor.copenhagencard.R

class AttractionImageAdapter :
    ListAdapter<String, AttractionImageAdapter.ImageViewHolder>(object : DiffUtil.ItemCallback<String>() {

        /**
         * Identity and content use the same equality check, so a changed URL counts as one item
         * removed and another inserted rather than an update.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String) =
            areContentsTheSame(oldItem, newItem)

        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }) {

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding = AttractionImageBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return ImageViewHolder(binding)
    }

    class ImageViewHolder(private val binding: AttractionImageBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(image: String) {
            // An empty string skips the load call, so this bind leaves the image view unchanged.
            if (image.isNotEmpty()) {
                val imageView = binding.attractionImage
                imageView.loadImageWithTransformations(
                    url = image,
                    transformations = arrayOf(
                        RequestOptions()
                            .placeholder(R.drawable.drawable_placeholder)
                            .error(R.drawable.drawable_placeholder)
                    )
                )
            }
        }
    }
}
