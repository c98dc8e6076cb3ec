/*
 * Shows one attraction, chosen by the id in the launch intent. Two view models each observe the
 * screen: one loads the attraction and renders it, and the other tracks and toggles its favourite
 * status. The map view has no lifecycle owner, so every activity lifecycle step is forwarded to it
 * by hand. Failures from both view models go to the inherited handleFailure.
 */
package com.ralnetor.copenhagencard.feature.main.attraction.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import app.attractions2.AttractionImageAdapter
import app.binding.AttractionDetailsBinding
import app.error2.ErrorActivity
import app.extensions.applyCategoryStyle
import app.extensions.observeInLifecycleOwner
import app.extensions.openDirections
import app.extensions.openUrl
import app.favourites.AttractionViewModel
import app.favourites.FavouritesViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.ralnetor.copenhagencard.domain.model.Attraction
import org.koin.androidx.viewmodel.ext.android.viewModel

/** One attraction: images, texts, opening hours, the products it is included with, and a map. */
class AttractionDetailsActivity : ErrorActivity() {

    private lateinit var binding: AttractionDetailsBinding
    private val attractionViewModel: AttractionViewModel by viewModel()
    private val favouritesViewModel: FavouritesViewModel by viewModel()
    /**
     * Created with the activity, before onCreate, and attached to the pager there.
     */
    private val imageAdapter = AttractionImageAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AttractionDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.imagePager.adapter = imageAdapter
        // The dot indicator is attached to the image pager.
        binding.dotIndicator.attachToPager(binding.imagePager)
        // MapView must get onCreate with the saved state before getMapAsync is used in render.
        binding.staticMap.onCreate(savedInstanceState)

        // Without the extra, the id is 0 and both loads use it.
        val id = intent.getIntExtra(ATTRACTION_ID_KEY, 0)
        observeInLifecycleOwner(attractionViewModel.attractionDetails, ::render)
        observeInLifecycleOwner(attractionViewModel.failures, ::handleFailure)
        observeInLifecycleOwner(favouritesViewModel.favouriteState) { event ->
            event.consume { binding.addRemoveFavoritesButton.isSelected = (it as FavouritesViewModel.FavouriteEvent.RenderFavourite).isInFavourites }
        }
        observeInLifecycleOwner(favouritesViewModel.failures, ::handleFailure)
        binding.addRemoveFavoritesButton.setOnClickListener { favouritesViewModel.toggleFavourite() }
        // Both loads start after the observers are registered, so their first results are not
        // missed.
        attractionViewModel.loadAttraction(id)
        favouritesViewModel.loadFavouriteStatus(id)
    }

    /**
     * Can run again on redelivery; each time it rebinds the texts and listeners, and the map gets
     * another marker.
     */
    private fun render(attraction: Attraction) = with(binding) {
        toolbar.title = attraction.title
        title.text = attraction.title
        anotherTitle.text = attraction.teaser
        attraction.attractionCategory().applyCategoryStyle(categoryTitle)
        description.text = HtmlCompat.fromHtml(attraction.description, HtmlCompat.FROM_HTML_MODE_COMPACT)
        address.text = attraction.address
        link.text = attraction.web
        link.setOnClickListener { openUrl(attraction.web) }
        // With no gallery images, the single main image is shown instead.
        imageAdapter.submitList(attraction.images.ifEmpty { listOf(attraction.image) })
        openingHours.setOpeningHourItems(attraction.openingHours)
        // Discover is hidden only when Hopon is the sole product; for example, ["hopon"] hides it,
        // while ["hopon","discovery"] shows both.
        includedWithDiscover.visibility = if (attraction.isAllowedOnlyForHopon) View.GONE else View.VISIBLE
        includedWithHopon.visibility = if (attraction.isAllowedForHopon) View.VISIBLE else View.GONE
        val position = LatLng(attraction.latitude, attraction.longitude)
        staticMap.getMapAsync { map ->
            map.addMarker(MarkerOptions().position(position).title(attraction.title))
            // Zoom 15 on the attraction's position.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15f))
        }
        getDirectionsButton.setOnClickListener {
            // The click is tracked before the directions are opened.
            favouritesViewModel.trackDirectionsClick(attraction.id)
            openDirections(attraction.latitude, attraction.longitude)
        }
    }

    override fun onStart() {
        super.onStart()
        binding.staticMap.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.staticMap.onResume()
    }

    /**
     * The map is paused and stopped before the activity's super call, mirroring how onStart and
     * onResume forward after it.
     */
    override fun onPause() {
        binding.staticMap.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding.staticMap.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        binding.staticMap.onDestroy()
        super.onDestroy()
    }

    companion object {
        private const val ATTRACTION_ID_KEY = "attraction_id"

        /**
         * Use this to open the screen, so the id goes in under the key that onCreate reads.
         */
        fun start(activity: Activity, id: Int) {
            activity.startActivity(Intent(activity, AttractionDetailsActivity::class.java).putExtra(ATTRACTION_ID_KEY, id))
        }
    }
}
