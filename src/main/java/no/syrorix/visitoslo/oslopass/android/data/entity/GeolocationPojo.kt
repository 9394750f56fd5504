/*
 * Holds an optional latitude and longitude pair, both null by default.
 */
package no.syrorix.visitoslo.oslopass.android.data.entity

data class GeolocationPojo(var _latitude: Double? = null, var _longitude: Double? = null)
