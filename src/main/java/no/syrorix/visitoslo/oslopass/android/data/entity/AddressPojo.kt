/*
 * Mutable address holder; every field is nullable and defaults to null.
 */
package no.syrorix.visitoslo.oslopass.android.data.entity

data class AddressPojo(
        var zip: String? = null,
        var geolocation: GeolocationPojo? = null,
        var city: String? = null,
        var street: String? = null)
