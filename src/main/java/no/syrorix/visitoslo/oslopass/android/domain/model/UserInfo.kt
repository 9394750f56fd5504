/*
 * A plain holder for a user's name, email and language, none of which can be null.
 */
package no.syrorix.visitoslo.oslopass.android.domain.model

data class UserInfo(
    val name: String,
    val email: String,
    val language: String
)
