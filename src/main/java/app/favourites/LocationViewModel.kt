/*
 * Exposes the device position to observers through one LiveData stream of Event-wrapped
 * LocationState values. After initialize creates the fused location client and its callback,
 * requestLastLocation asks once for the last known fix, while startLocationUpdates begins a
 * repeating high-accuracy stream. Results, empty answers and failures are all posted to locations.
 * Clearing the view model removes the update callback, so the stream stops with it.
 */
package app.favourites

import android.content.Context
import android.location.Location
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import app.logging.Logger
import com.ralnetor.copenhagencard.feature.base.viewmodel.BaseViewModel
import com.ralnetor.copenhagencard.feature.base.viewmodel.Event

class LocationViewModel : BaseViewModel() {

    companion object {
        /**
         * Asks for a fix about every 10 s; the 5 s fastest interval caps delivery at one fix per 5
         * s even when positions arrive sooner.
         */
        const val UPDATE_INTERVAL_MS = 10_000L
        const val FASTEST_UPDATE_INTERVAL_MS = 5_000L
    }

    /**
     * initialize must run before the request methods, or this lateinit access throws
     * UninitializedPropertyAccessException; clearing checks for it.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationCallback: LocationCallback

    /**
     * postValue is used throughout so results can be posted from any thread.
     */
    val locations = MutableLiveData<Event<LocationState>>()

    // A null last location means no position is known yet
    private fun onLocation(location: Location?) {
        location?.let {
            locations.postValue(Event(LocationState.LocationRequest(it)))
        } ?: run {
            locations.postValue(Event(LocationState.Idle))
        }
    }

    private fun onLocationError(e: Exception) {
        locations.postValue(Event(LocationState.LocationError(e.localizedMessage)))
    }

    private fun stopLocationUpdates() {
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }


    sealed class LocationState {
        object Idle : LocationState()
        /**
         * A one-shot last known fix is LocationRequest and a fix from the running stream is
         * LocationUpdate, so observers can tell them apart.
         */
        data class LocationRequest(val location: Location) : LocationState()
        data class LocationUpdate(val location: Location) : LocationState()
        data class LocationError(
            val error: String
        ) : LocationState()
    }

    override fun onCleared() {
        super.onCleared()
        // Both lateinit fields are set together in initialize, so checking the client alone also
        // proves the callback is set.
        if (::fusedLocationClient.isInitialized) stopLocationUpdates()
    }

    fun initialize(context: Context) {

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)

        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // One result can carry several locations; each is posted as its own
                // LocationUpdate, in order.
                for (location in locationResult.locations) {
                    locations.postValue(Event(LocationState.LocationUpdate(location)))
                }
            }
        }
    }

    fun requestLastLocation(){
        try {
            // The answer arrives asynchronously; the catch covers only a SecurityException thrown
            // while making the request, such as when location permission is missing.
            fusedLocationClient.lastLocation
                .addOnSuccessListener(::onLocation)
                .addOnFailureListener(::onLocationError)
        } catch (e: SecurityException) {
            locations.postValue(Event(LocationState.LocationError(e.localizedMessage)))
        }
    }


    fun startLocationUpdates() {
        val locationRequest = LocationRequest.create().apply {
            setInterval(UPDATE_INTERVAL_MS)
            setFastestInterval(FASTEST_UPDATE_INTERVAL_MS)
            setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        }

        try {
            // Callbacks run on the main looper, and updates continue until stopLocationUpdates,
            // which only onCleared calls.
            fusedLocationClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.getMainLooper()
            )
        } catch (e: SecurityException) {
            // Unlike requestLastLocation, a missing permission here is only logged and nothing is
            // posted, so observers see no error state.
            Logger.log("Lost location permission. Could not request updates. $e")
        }
    }


}
