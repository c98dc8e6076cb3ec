/*
 * Feeds a RecyclerView with product cards: each inflated row binding is wrapped in a
 * ProductViewHolder, and binding a position passes that product to the card view.
 */
package app.selectcard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemProductCardBinding
import com.ralnetor.copenhagencard.domain.model.Product

class ProductListAdapter :
  ListAdapter<Product, ProductListAdapter.ProductViewHolder>(object : DiffUtil.ItemCallback<Product>() {
    /**
     * Both callbacks compare whole products with equals, so a product whose fields changed counts
     * as a new item rather than an updated one.
     */
    override fun areItemsTheSame(
      oldItem: Product,
      newItem: Product
    ): Boolean = oldItem == newItem

    override fun areContentsTheSame(
      oldItem: Product,
      newItem: Product
    ): Boolean = oldItem == newItem
  }) {
  class ProductViewHolder(private val binding: ItemProductCardBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(product: Product) {
      binding.productCard.bindProduct(product)
    }
  }

  override fun onBindViewHolder(
    holder: ProductViewHolder,
    position: Int
  ) {
    holder.bind(getItem(position))
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ) = ProductViewHolder(
      ItemProductCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
  )
}
