/*
 * Pairs a user id, held as a String unlike the Int User.id, with a Firebase UUID.
 */
package no.syrorix.visitoslo.oslopass.android.domain.model

data class UserIds(
    val userId: String,
    val firebaseUuid: String
)
