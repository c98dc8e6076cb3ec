/*
 * Shows attraction sections in a list sorted by their localized category label, with a product
 * type selector above it. setupList wires the selector and the adapter's clicks to the shared view
 * model before observeViewModel subscribes, so the adapter already exists when events arrive. The
 * view model's attractions feed the adapter, and its favourite events drive toasts, the selected
 * product type and the viewing label. Its failures are passed to ErrorFragment's handleFailure.
 */
package attractions

import android.os.Bundle
import android.view.View
import app.error2.ErrorFragment
import app.extensions.getCategoryLabel
import app.extensions.observeInFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralnetor.copenhagencard.R
import app.binding.AttractionsBinding as FragmentAttractionsListBinding
import com.ralnetor.copenhagencard.domain.model.Attraction
import com.ralnetor.copenhagencard.domain.model.AttractionCategory
import com.ralnetor.copenhagencard.feature.base.viewmodel.ConsumableEvent
import com.ralnetor.copenhagencard.feature.main.attraction.detail.AttractionDetailsActivity
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AttractionsListFragment : ErrorFragment(R.layout.fragment_attractions_list) {

    private val binding by viewBinding(FragmentAttractionsListBinding::bind)

    // Resolved with the hosting activity as owner
    private val viewModel: AttractionsViewModel by sharedViewModel()

    /**
     * Created in setupList, so the safe calls below do nothing only if an event comes before
     * onViewCreated.
     */
    private var adapter: AttractionsAdapter? = null

    override fun onResume() {
        super.onResume()

        // Notifies the view model on every resume, not just the first one.
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
        observeViewModel()
    }

    private fun renderAttractions(attractionsEvent: ConsumableEvent<List<AttractionSection>>) {
        attractionsEvent.handle { sections ->
            val sorted = sections.sortedWith(CategoryComparator(this))
            adapter?.setItems(sorted)
            // The progress bar is hidden when a section list is delivered, even an empty one.
            binding.pbAttractionsProgressBar.visibility = View.GONE
            true
        }
    }

    private fun handleFavouriteEvent(event: ConsumableEvent<AttractionsViewModel.FavouriteState>) {
        event.handle { state: AttractionsViewModel.FavouriteState ->
            when (state) {
                is AttractionsViewModel.FavouriteState.AddFailure -> {
                    showToast(getString(R.string.failure_add_attraction_in_favourite))
                }
                is AttractionsViewModel.FavouriteState.RemoveFailure -> {
                    showToast(getString(R.string.failure_remove_attraction_from_favourite))
                }
                is AttractionsViewModel.FavouriteState.ProductTypeSelected -> {
                    // The selector and the adapter get the same product type so the highlighted
                    // option and the list stay in step.
                    binding.pcvProducts.setSelectedProductType(state.productType)
                    adapter?.setSelectedProductType(state.productType)
                }
                is AttractionsViewModel.FavouriteState.Viewing -> {
                    binding.tvViewing.text = getString(
                        R.string.label_viewing,
                        state.selectedProduct,
                        state.usedProduct
                    )
                }
            }
            true
        }
    }

    private fun setupList() {
        binding.pcvProducts.onProductTypeChanged = { viewModel.changeProductType(it) }

        adapter = AttractionsAdapter().apply {
            onAttractionClicked = { attraction -> openAttractionDetails(attraction) }
            onFavouriteClicked = { viewModel.toggleFavourite(it) }
        }

        binding.rvAttractionSections.adapter = adapter
    }

    private fun openAttractionDetails(attraction: Attraction) {
        // If the fragment is detached, activity is null and the click is ignored.
        activity?.also { AttractionDetailsActivity.start(it, attraction.id) }
    }

    private fun observeViewModel() {
        observeInFragment(viewModel.attractions) { renderAttractions(it) }
        observeInFragment(viewModel.favouriteState) { handleFavouriteEvent(it) }
        observeInFragment(viewModel.failures, ::handleFailure)
    }

    private class CategoryComparator(
        private val fragment: AttractionsListFragment,
    ) : Comparator<AttractionSection> {

        /**
         * Sorts sections by the text of their category labels, so "Castles" comes before "Museums"
         * whatever the ids are.
         */
        override fun compare(o1: AttractionSection, o2: AttractionSection): Int {
            // requireContext throws if the fragment is not attached to a context when sorting
            // runs.
            val first = AttractionCategory.forId(o1.categoryId).getCategoryLabel(fragment.requireContext())
            val second = AttractionCategory.forId(o2.categoryId).getCategoryLabel(fragment.requireContext())
            // String.compareTo compares UTF-16 code units, so the order is case-sensitive and not
            // locale-aware.
            return first.compareTo(second)
        }
    }
}
