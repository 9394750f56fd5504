/*
 * Map helpers: one animates the camera to a marker by converting its position to a screen point
 * and back, the other adds one marker per attraction and tags it with that attraction.
 */
package app.ext

import android.graphics.Point
import app.attraction.AttractionMarkers
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import no.syrorix.visitoslo.oslopass.android.domain.model.Attraction

fun GoogleMap.centerCameraOn(marker: Marker) {
    val pointOfMarker = projection.toScreenLocation(marker.position)
    val pointToCenterMapOn = Point(pointOfMarker.x, pointOfMarker.y)
    val latLngToCenterMapOn = projection.fromScreenLocation(pointToCenterMapOn)
    // Animates over 500 milliseconds with no completion callback.
    animateCamera(CameraUpdateFactory.newLatLng(latLngToCenterMapOn), 500, null)
}

fun GoogleMap.createMarkers(
    attractions: List<Attraction>,
    markerCreator: AttractionMarkers
): List<Marker> {
    // Markers the map fails to add come back null and are dropped, so the result can be shorter
    // than the input.
    return attractions.map {
        this.addMarker(
            markerCreator.markerOptions(
                it.category,
                it.contact.address.geolocation
            )
        )?.apply {
            tag = it
        }
    }.filterNotNull()
}
