/*
 * Shows attractions as a vertical list of category sections, each row holding its own horizontal
 * AttractionAdapter. Sections and the selected product type are swapped in whole, and each swap
 * redraws every row. Clicks from the inner rows are forwarded to the outer callbacks.
 */
package attractions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.attractions3.AttractionAdapter
import app.binding.ItemContentSectionBinding
import app.extensions.getCategoryLabel
import com.ralnetor.copenhagencard.domain.model.Attraction
import com.ralnetor.copenhagencard.domain.model.AttractionCategory
import com.ralnetor.copenhagencard.domain.model.ProductType

/** The attractions of one category. */
data class AttractionSection(val categoryId: Int, val attractions: List<Attraction>)

/** One row per section: its category label over a horizontal list of its attractions. */
class AttractionsAdapter : RecyclerView.Adapter<AttractionsAdapter.SectionViewHolder>() {

    /**
     * Read each time a click happens, so assigning a new lambda after rows exist still takes
     * effect.
     */
    var onAttractionClicked: (Attraction) -> Unit = {}

    var onFavouriteClicked: (Attraction) -> Unit = {}

    private var items: List<AttractionSection> = emptyList()

    /**
     * Pushed into every row adapter on bind; it starts as Discovery until setSelectedProductType
     * is called.
     */
    private var productType = ProductType.Discovery

    fun setItems(sections: List<AttractionSection>) {
        items = sections
        notifyDataSetChanged()
    }

    /**
     * notifyDataSetChanged rebinds the visible sections, and bind is what copies the new type into
     * each row adapter.
     */
    fun setSelectedProductType(productType: ProductType) {
        this.productType = productType
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SectionViewHolder(ItemContentSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) = holder.bind(items[position])

    /**
     * An inner class because it reads the outer adapter's callbacks and productType.
     */
    inner class SectionViewHolder(private val binding: ItemContentSectionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // One row adapter per holder, reused when the holder is recycled for another section.
        private val rowAdapter = AttractionAdapter().apply {
            onItemClick = { onAttractionClicked(it) }
            onOverlayClick = { onFavouriteClicked(it) }
        }

        init {
            binding.cardsRecycler.layoutManager =
                LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            binding.cardsRecycler.adapter = rowAdapter
        }

        fun bind(section: AttractionSection) {
            binding.sectionTitle.text = AttractionCategory.forId(section.categoryId).getCategoryLabel(binding.root.context)
            rowAdapter.productType = productType
            // Called after productType is set, so the row adapter has the current type when it
            // receives the attractions.
            rowAdapter.setItems(section.attractions)
        }
    }
}
