/*
 * Gets device locations from the fused location provider and posts each outcome as a LocationState
 * event. createLocationCallback must run first, because it sets the lateinit client and callback
 * that every other method reads. requestLastLocation posts one result, while
 * requestLocationUpdates streams repeated results through the stored callback. When the view model
 * is cleared, it removes that callback.
 */
package app.attraction.viewmodel

import app.log.AppLog
import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

class LocationViewModel : EventViewModel<LocationViewModel.LocationState>() {
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationCallback: LocationCallback

    override fun onCleared() {
        super.onCleared()
        removeLocationUpdates()
    }

    /**
     * Call this before the request methods or onCleared, or the lateinit fields are read
     * uninitialised.
     */
    fun createLocationCallback(context: Context) {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // One result can carry several locations, and each becomes its own LocationUpdate
                // event, in list order.
                locationResult.locations.forEach {
                    postEvent(LocationState.LocationUpdate(it))
                }
            }
        }
    }

    fun requestLastLocation() {
        try {
            fusedLocationClient.lastLocation
                .addOnSuccessListener { location -> handleLocationResult(location) }
                .addOnFailureListener { exception -> handleLocationError(exception) }

        } catch (e: SecurityException) {
            // A missing location permission is thrown at once rather than sent to the failure
            // listener, so it is reported here with its message or an empty string.
            postEvent(LocationState.LocationError(e.localizedMessage.orEmpty()))
        }
    }

    private fun handleLocationResult(location: Location?) {
        // A successful task can still give null, for example when no location is known yet, and
        // that case posts LocationGeneralError instead of an error message.
        location?.let {
            postEvent(LocationState.LocationRequest(it))
        } ?: postEvent(LocationState.LocationGeneralError)
    }

    private fun handleLocationError(exception: Exception) {
        postEvent(LocationState.LocationError(exception.localizedMessage.orEmpty()))
    }

    /**
     * LocationRequest answers the one-off last-location query, while LocationUpdate comes from the
     * continuous stream.
     */
    sealed class LocationState {
        data class LocationRequest(
            val location: Location
        ) : LocationState()

        data class LocationError(
            val error: String
        ) : LocationState()

        data object LocationGeneralError : LocationState()

        data class LocationUpdate(
            val location: Location
        ) : LocationState()
    }

    fun requestLocationUpdates() {
        // Intervals are in milliseconds: an update about every 10 seconds, accepted as often as
        // every 5 seconds.
        val locationRequest = LocationRequest().apply {
            interval = 10_000
            fastestInterval = 5_000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }

        try {
            // Results are delivered on the looper of the thread that calls this method.
            fusedLocationClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.myLooper()
            )
        } catch (e: SecurityException) {
            // Unlike requestLastLocation, a permission failure here is only logged and no event is
            // posted.
            AppLog.warn("Lost location permission. Could not request updates. $e")
        }
    }

    private fun removeLocationUpdates() {
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    companion object
}
