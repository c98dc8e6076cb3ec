/*
 * Shows one attraction as a dialog built only from its arguments Bundle: newInstance writes the
 * values under the companion keys, and onViewCreated reads them back. onViewCreated wires the
 * clicks (close, details screen, favourite toggle, directions), then asks FavouritesViewModel for
 * the favourite status and renders each status event onto the button's selected state. When the
 * dialog is dismissed, the caller's onDismiss callback runs after the fragment's own handling.
 */
package app.favourites

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import app.binding.AttractionDetailBinding
import app.extensions.applyCategoryStyle
import app.extensions.loadImageWithPlaceholder
import app.extensions.observeInFragment
import app.extensions.openDirections
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralnetor.copenhagencard.R
import com.ralnetor.copenhagencard.domain.model.AttractionCategory
import com.ralnetor.copenhagencard.feature.main.attraction.detail.AttractionDetailsActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The tile a map marker opens: the attraction in short, with favourite, directions and details. */
class AttractionTileFragment : DialogFragment(R.layout.fragment_attraction_tile) {

    private val binding by viewBinding(AttractionDetailBinding::bind)
    private val favouritesViewModel: FavouritesViewModel by viewModel()

    /**
     * The caller sets this to learn when the tile closes. It lives only on this instance and not
     * in the arguments, so a recreated fragment starts again with the do-nothing default.
     */
    var onDismiss: () -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        val args = requireArguments()
        val id = args.getInt(ID)
        attractionTitle.text = args.getString(TITLE)
        attractionDescription.text = args.getString(TEASER)
        // A null or empty image string skips loading, so the image view keeps whatever the layout
        // gives it.
        args.getString(IMAGE).takeUnless { it.isNullOrEmpty() }?.let { attractionImage.loadImageWithPlaceholder(it) }
        AttractionCategory.forId(args.getInt(CATEGORY_ID)).applyCategoryStyle(categoryTitle)
        grayedLayer.setOnClickListener { dismiss() }
        clickCatcher.setOnClickListener { AttractionDetailsActivity.start(requireActivity(), id) }
        addRemoveFavoritesButton.setOnClickListener { favouritesViewModel.toggleFavourite() }
        directionsButton.setOnClickListener {
            favouritesViewModel.trackDirectionsClick(id)
            requireActivity().openDirections(args.getDouble(LATITUDE), args.getDouble(LONGITUDE))
        }
        // The cast assumes that every favouriteState event is a RenderFavourite; any other subtype
        // would throw ClassCastException here.
        observeInFragment(favouritesViewModel.favouriteState) { event ->
            event.consume { addRemoveFavoritesButton.isSelected = (it as FavouritesViewModel.FavouriteEvent.RenderFavourite).isInFavourites }
        }
        // This request comes after the observer is attached, so the status it produces has a
        // subscriber to render it.
        favouritesViewModel.loadFavouriteStatus(id)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The dialog's own dismissal handling runs first, then the caller's callback.
        super.onDismiss(dialog)
        onDismiss()
    }

    companion object {
        private const val ID = "id"
        private const val TITLE = "title"
        private const val TEASER = "teaser"
        private const val IMAGE = "image"
        private const val CATEGORY_ID = "category_id"
        private const val LATITUDE = "latitude"
        private const val LONGITUDE = "longitude"

        /**
         * Every value goes into the arguments Bundle, so it survives fragment recreation.
         * onViewCreated reads each value with the same key, so a key renamed here must also be
         * renamed there.
         */
        fun newInstance(id: Int, title: String, teaser: String, image: String, categoryId: Int, lat: Double, lng: Double) =
            AttractionTileFragment().apply {
                arguments = Bundle().apply {
                    putInt(ID, id)
                    putString(TITLE, title)
                    putString(TEASER, teaser)
                    putString(IMAGE, image)
                    putInt(CATEGORY_ID, categoryId)
                    putDouble(LATITUDE, lat)
                    putDouble(LONGITUDE, lng)
                }
            }
    }
}
