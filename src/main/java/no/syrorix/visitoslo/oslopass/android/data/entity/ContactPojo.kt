package no.syrorix.visitoslo.oslopass.android.data.entity

/**
 * Every field defaults to null, so each may be absent.
 */
data class ContactPojo(
        val email: String? = null,
        val phone: String? = null,
        val address: AddressPojo? = null,
        val web: String? = null
)
