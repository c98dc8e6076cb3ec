/*
 * Lists the favourite attractions from FavouritesViewModel, reloading on every resume, and shows a
 * placeholder when the list is empty. The adapter reports row taps and overlay presses back here.
 * The product chips switch which product type the adapter displays.
 */
package favourites

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.attractions3.AttractionAdapter
import app.binding.FavouritesBinding
import app.error2.ErrorFragment
import app.extensions.observeInFragment
import app.favourites.FavouritesViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralnetor.copenhagencard.R
import com.ralnetor.copenhagencard.feature.main.attraction.detail.AttractionDetailsActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The favourites tab: the favourite attractions; the heart removes one, a tap opens its details. */
class FavouritesFragment : ErrorFragment(R.layout.fragment_favourites) {

    private val binding by viewBinding(FavouritesBinding::bind)
    private val viewModel: FavouritesViewModel by viewModel()
    private val adapter = AttractionAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // activity?.also drops a tap that arrives while the fragment is detached.
        adapter.onItemClick = { attraction -> activity?.also { AttractionDetailsActivity.start(it, attraction.id) } }
        adapter.onOverlayClick = { viewModel.removeFavourite(it.id) }
        binding.favouriteList.layoutManager = LinearLayoutManager(requireContext())
        binding.favouriteList.adapter = adapter
        // Every row is rebound, since each one depends on the product type.
        binding.productChips.onProductTypeChanged = {
            adapter.productType = it
            adapter.notifyDataSetChanged()
        }
        // The first delivered list hides the progress bar for good; an empty list also shows the
        // no-favourites layout.
        observeInFragment(viewModel.favourites) { favourites ->
            binding.progressBar.visibility = View.GONE
            binding.noFavouritesLayout.visibility = if (favourites.isEmpty()) View.VISIBLE else View.GONE
            adapter.setItems(favourites)
        }
        observeInFragment(viewModel.failures, ::handleFailure)
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadFavourites()
    }
}
