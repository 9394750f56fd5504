package no.syrorix.visitoslo.oslopass.android.data.entity

/**
 * Both coordinates are nullable and default to null rather than zero.
 */
data class GeolocationPojo(val _latitude: Double? = null, val _longitude: Double? = null)
