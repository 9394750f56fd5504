/*
 * A map position as a latitude and longitude pair, compared by value as a data class.
 */
package no.syrorix.visitoslo.oslopass.android.domain.model

data class Geolocation(
    val latitude: Double,
    val longitude: Double
)
