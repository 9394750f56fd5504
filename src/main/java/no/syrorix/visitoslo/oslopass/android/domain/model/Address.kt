/*
 * Holds a street address with its geolocation and joins street, zip and city into one line of
 * text.
 */
package no.syrorix.visitoslo.oslopass.android.domain.model

data class Address (
    val zip : String,
    val geolocation: Geolocation,
    val city: String,
    val street: String
) {
    fun getFullAddress(): String {
        return "$street, $zip $city"
    }
}
