/*
 * Wraps one user identifier string, uid, as a value type.
 */
package no.syrorix.visitoslo.oslopass.android.domain.model

data class FireUser(
    val uid: String
)
