/*
 * Contact details, with every field nullable and null by default.
 */
package no.syrorix.visitoslo.oslopass.android.data.entity

data class ContactPojo(
        var email: String? = null,
        var phone: String? = null,
        var address: AddressPojo? = null,
        var web: String? = null
)
