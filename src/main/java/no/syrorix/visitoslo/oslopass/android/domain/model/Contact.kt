/*
 * Email, phone, postal address and web URL grouped as one contact.
 */
package no.syrorix.visitoslo.oslopass.android.domain.model

data class Contact(
    val email: String,
    val phone:String,
    val address: Address,
    val webUrl:String
)
