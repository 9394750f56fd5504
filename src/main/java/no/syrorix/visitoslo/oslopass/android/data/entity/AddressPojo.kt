package no.syrorix.visitoslo.oslopass.android.data.entity

/**
 * Defaults on every field give a no-argument constructor; missing fields stay null.
 */
data class AddressPojo(
        val zip: String? = null,
        val geolocation: GeolocationPojo? = null,
        val city: String? = null,
        val street: String? = null)
