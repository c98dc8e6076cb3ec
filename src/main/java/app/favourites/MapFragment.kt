/*
 * Hosts a Google MapView that shows attraction markers and the user's location, and hands every
 * fragment lifecycle callback to that MapView. The map arrives asynchronously in onMapReady, which
 * sets googleMap and markerCreator, attaches the map listeners, subscribes to the location and
 * attraction streams, and only then starts the requests that feed them. Tapping an attraction
 * marker highlights it and pans the camera so the marker sits above the centre; once the camera
 * stops, a detail tile opens, and dismissing the tile restores the icon. The search view and the
 * product picker send their selections back into AttractionViewModel, whose results return through
 * the observers.
 */
package app.favourites

import android.Manifest
import android.graphics.Point
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.ralnetor.copenhagencard.R
import com.ralnetor.copenhagencard.domain.model.Attraction
import com.ralnetor.copenhagencard.domain.model.AttractionCategory
import com.ralnetor.copenhagencard.view.SearchableView
import app.binding.FragmentMapBinding
import app.error2.ErrorFragment
import app.extensions.addAttractionMarkers
import app.extensions.animateCameraToMarker
import app.extensions.makeInvisible
import app.extensions.observeInFragment
import app.extensions.show
import by.kirich1409.viewbindingdelegate.viewBinding
import app.logging.Logger
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class MapFragment :
    ErrorFragment(R.layout.fragment_map),
    OnMapReadyCallback,
    EasyPermissions.PermissionCallbacks,
    SearchableView.OnSearchResultSelectedListener,
    GoogleMap.OnMarkerClickListener,
    SearchableView.OnSearchVisibleListener,
    SearchableView.OnCategoriesSelectedListener {

    private val binding by viewBinding(FragmentMapBinding::bind)
    /**
     * Marker tag value that onMarkerClick tells apart from an Attraction tag; the location marker
     * carries it, so tapping that marker zooms to it.
     */
    object ClusterMarker

    /**
     * Set only in onMapReady; any earlier access throws UninitializedPropertyAccessException.
     */
    private lateinit var googleMap: GoogleMap
    private lateinit var markerCreator: MarkerCreator

    /**
     * Created on the first location fix and then reused, so later fixes move one marker instead of
     * adding new ones.
     */
    private var locationMarker: Marker? = null
    /**
     * The marker that currently shows the selected icon, or null when none is highlighted.
     */
    private var selectedMarker: Marker? = null
    /**
     * Raised by onPermissionsDenied and read by onResume, which shows the denial dialog once and
     * then resets it.
     */
    private var permissionDenied = false
    /**
     * Replaced as a whole on each attractionState event, after the old markers have been removed
     * from the map.
     */
    private var markers = emptyList<Marker>()

    /**
     * Koin's sharedViewModel scopes these to the hosting activity, so other fragments of that
     * activity see the same instances.
     */
    private val locationViewModel: LocationViewModel by sharedViewModel()
    private val attractionViewModel: AttractionViewModel by sharedViewModel()

    /**
     * Controls whether enableLocation starts continuous location updates.
     */
    private var initialLocationPending = true

    /**
     * Search text goes to searchAttractions, and its results come back through the
     * searchResultsState observer in onMapReady.
     */
    private fun setupListeners() = binding.run {
        btnMyLocation.setOnClickListener {
            locationViewModel.requestLastLocation()
        }
        searchView.apply {
            setOnSearchTextChangeListener {
                attractionViewModel.searchAttractions(it)
            }
            setOnSearchResultSelected(this@MapFragment)
            setOnCategoriesSelected(this@MapFragment)
            setOnSearchVisible(this@MapFragment)
        }

        pcvProducts.onProductTypeChanged = {
            attractionViewModel.selectProduct(it)
        }
    }

    /**
     * Returns true; the callers in this class ignore the result.
     */
    private fun clearSearch(): Boolean {
        binding.searchView.clearSearch()
        return true
    }

    override fun onPause() {
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding.mapView.onStop()
        super.onStop()
    }

    /**
     * The denial dialog is shown here rather than in the permission callback, and the flag is
     * reset so each denial produces only one dialog.
     */
    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()

        // Show a dialog if denied.
        if (permissionDenied) {
            // With no activity attached, no dialog appears, but the flag is still cleared.
            activity?.let {
                AlertDialog.Builder(it).apply {
                    setPositiveButton(R.string.popup_text_ok, null)
                    setMessage(R.string.map_location_permission_denied)
                    create()
                }.show()
            }
            permissionDenied = false
        }
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onDestroyView() {
        binding.mapView.onDestroy()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A fragment kept without its view has no map state to save.
        if (view != null) binding.mapView.onSaveInstanceState(outState)
    }

    /**
     * Same guard as in onSaveInstanceState, because reading the binding needs a view.
     */
    override fun onLowMemory() {
        if (view != null) binding.mapView.onLowMemory()
        super.onLowMemory()
    }

    /**
     * MapView.onCreate must run before getMapAsync; nothing that touches googleMap is wired until
     * onMapReady.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = binding.run {
        mapView.apply {
            onCreate(savedInstanceState)
            getMapAsync(this@MapFragment)
        }
        setupListeners()
    }

    override fun onCategoriesSelected(categories: List<AttractionCategory>) {
        attractionViewModel.selectCategories(categories)
    }

    override fun onSearchVisible() {
        hideProducts()
    }

    private fun hideProducts() {
        binding.pcvProducts.visibility = View.GONE
    }

    override fun onSearchResultSelected(attraction: Attraction) {
        LatLng(attraction.latitude, attraction.longitude).also {
            // Zoom 16 is one step closer than the zoom of 15 used for the first location fix.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(it, 16F))
        }
    }

    /**
     * EasyPermissions calls this method again once request code RC_LOCATION_PERMISSION is granted,
     * so it must keep taking no arguments.
     */
    @AfterPermissionGranted(RC_LOCATION_PERMISSION)
    private fun enableLocation() {
        if (activity == null) return

        // Check for location permissions.
        if (EasyPermissions.hasPermissions(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            // The map's own location layer and button stay off; the position is drawn instead by
            // newLocation through markerCreator.
            try {
                googleMap.isMyLocationEnabled = false
            } catch (exception: SecurityException) {
                Logger.log("Lost location permission. Could not request updates. $exception")
            }
            googleMap.uiSettings.isZoomControlsEnabled = false
            googleMap.uiSettings.isMyLocationButtonEnabled = false
            if (initialLocationPending) locationViewModel.startLocationUpdates()
        } else {
            // Ask for permission.
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.map_permission_rationale_location),
                RC_LOCATION_PERMISSION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        permissionDenied = true
        // Without permission, the my-location button could only produce requests that fail.
        binding.btnMyLocation.makeInvisible()
    }

    /**
     * Nothing to do here, because the annotated enableLocation runs again after a grant.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) = Unit

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to EasyPermissions, which dispatches to onPermissionsGranted or
        // onPermissionsDenied and to the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * The location marker is created once and then moved to each new position. The camera only
     * moves for the initial fix.
     */
    private fun newLocation(location: Location, isInitial: Boolean = false) {
        val latLng = LatLng(location.latitude, location.longitude)
        if (locationMarker == null) {
            locationMarker = markerCreator.drawLocationMarker(googleMap, latLng)
            locationMarker?.tag = ClusterMarker
        }
        // On the first fix, the marker is created at latLng and then also moved to that same
        // position.
        locationMarker?.let { marker -> markerCreator.moveMarker(googleMap, marker, latLng, false) }
        if (isInitial) {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15F))
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        this.markerCreator = MarkerCreator(requireActivity())

        googleMap.setOnMapLongClickListener {
            clearSearch()
            clearSelectedMarker()
        }

        // The camera-move listener also fires during programmatic animations, so panning to a
        // search result or a marker clears the search as well.
        googleMap.setOnCameraMoveListener {
            clearSearch()
        }

        googleMap.setOnMarkerClickListener(this)

        // A LocationRequest, which comes from requestLastLocation, reveals the button and centres
        // the camera; a LocationUpdate only moves the marker.
        observeInFragment(locationViewModel.locations) { event ->
            event.consume { state ->
                when (state) {
                    is LocationViewModel.LocationState.LocationRequest -> {
                        binding.btnMyLocation.show()
                        newLocation(state.location, true)
                    }
                    is LocationViewModel.LocationState.LocationUpdate -> {
                        newLocation(state.location)
                    }
                    is LocationViewModel.LocationState.LocationError -> {
                        Logger.log("Location update error ${state.error}")
                    }
                    is LocationViewModel.LocationState.Idle -> {
                        val msg = getString(R.string.map_location_general_error)
                        showToast(msg)
                        Logger.log("Location general error")
                    }
                }
                true
            }
        }

        observeInFragment(attractionViewModel.productTypeState) { event ->
            event.consume { state ->
                when (state) {
                    is AttractionViewModel.ProductTypeState.Selected -> {
                        binding.pcvProducts.setSelectedProductType(state.productType)
                        showProducts()
                    }
                }
                true
            }
        }

        observeInFragment(attractionViewModel.attractionState) { event ->
            event.consume {
                // The old markers are removed first; otherwise each new attraction list would
                // stack duplicate markers on the map.
                markers.forEach { marker -> marker.remove() }
                markers = googleMap.addAttractionMarkers(it, markerCreator)
                preloadAttractionImages(it)
                true
            }
        }

        observeInFragment(attractionViewModel.categoriesState) { event ->
            event.consume { categories ->
                binding.searchView.setup(categories)
                true
            }
        }

        observeInFragment(attractionViewModel.searchResultsState) { event ->
            event.consume {
                binding.searchView.addResults(it)
                true
            }
        }

        observeInFragment(attractionViewModel.failures, ::handleFailure)

        observeInFragment(locationViewModel.failures, ::handleFailure)

        // The requests start after every observer is registered, so their first results have
        // somewhere to arrive.
        attractionViewModel.fetchProductTypes()
        locationViewModel.run { initialize(requireContext()); requestLastLocation() }
        enableLocation()
    }

    // Preloads the images of the attractions that have one.
    private fun preloadAttractionImages(attractions: List<Attraction>) {
        // Attractions with an empty image string are skipped, so Glide is never asked to load an
        // empty path.
        attractions.filter { it.image.isNotEmpty() }.forEach {
            Glide.with(requireContext()).load(it.image).preload()
        }
    }

    override fun onProductsShown() {
        showProducts()
    }

    /**
     * Returning true consumes the click, so the map's default centring and info window do not run.
     */
    override fun onMarkerClick(marker: Marker) = true.also {
        val tag = marker.tag
        when (tag) {
            is Attraction -> {
                selectMarker(marker)
                animateCameraAboveMarker(marker)
                // This idle listener is one-shot: it shows the detail tile when the pan ends and
                // then removes itself, so later camera stops do not reopen the tile.
                googleMap.setOnCameraIdleListener {
                    // The tag is read again at idle time instead of using the value captured at
                    // click time.
                    if (marker.tag is Attraction) showAttractionDetail(marker.tag as Attraction)
                    googleMap.setOnCameraIdleListener(null)
                }
            }
            is ClusterMarker -> {
                // Covers the location marker, which is tagged with ClusterMarker in newLocation.
                googleMap.animateCameraToMarker(marker)
            }
        }
    }

    private fun showAttractionDetail(attraction: Attraction) {
        val tile = AttractionTileFragment.newInstance(
            attraction.id,
            attraction.title,
            attraction.teaser,
            attraction.image,
            attraction.attractionCategory().id,
            attraction.latitude,
            attraction.longitude
        )
        tile.show(
            requireFragmentManager(),
            "fragment_attraction_tile"
        )

        // Dismissing the tile restores the marker's category icon and reloads the favourites.
        tile.onDismiss = {
            clearSelectedMarker()
            attractionViewModel.onAttractionTileClosed(attraction.id)
        }
    }

    private fun animateCameraAboveMarker(marker: Marker) {
        // Example: with a view height of 1000 px and the marker at screen y 400, the target point
        // is y 700. Centring the camera there puts the marker 300 px, or 30% of the height, above
        // the centre. The !! throws if the view is already gone.
        val markerCenterPoint = googleMap.projection.toScreenLocation(marker.position)
        val mapHeight = view?.height!!
        val targetPoint = Point(markerCenterPoint.x, (markerCenterPoint.y + mapHeight * 0.3).toInt())
        val targetPosition = googleMap.projection.fromScreenLocation(targetPoint)
        // Animates over ANIMATION_DURATION milliseconds with no completion callback; the idle
        // listener from onMarkerClick follows the end of the move.
        googleMap.animateCamera(CameraUpdateFactory.newLatLng(targetPosition), ANIMATION_DURATION, null)
    }

    private fun showProducts() {
        binding.pcvProducts.visibility = View.VISIBLE
    }

    private fun selectMarker(marker: Marker) {
        selectedMarker = marker
        val attraction = marker.tag as Attraction
        // The tag must be an Attraction, otherwise the cast throws; onMarkerClick calls this only
        // for that case.
        marker.setIcon(markerCreator.getSelectedIcon(attraction.attractionCategory().id))
    }

    private fun clearSelectedMarker() {
        // Swaps back the category icon and drops the reference; with no selection it does nothing,
        // which makes a long press on an empty map harmless.
        selectedMarker?.let {
            val attraction = it.tag as Attraction
            it.setIcon(markerCreator.getIconByCategory(attraction.attractionCategory().id))
            selectedMarker = null
        }
    }

    companion object {
        private const val RC_LOCATION_PERMISSION = 1
        private const val ANIMATION_DURATION = 500
    }
}
