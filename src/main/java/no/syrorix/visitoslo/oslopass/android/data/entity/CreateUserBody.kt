/*
 * Groups a name, email, Firebase UUID and consent flag into one value.
 */
package no.syrorix.visitoslo.oslopass.android.data.entity

data class CreateUserBody(
    val name: String,
    val email: String,
    val firebaseUUID: String,
    val consentGiven: Boolean
)
