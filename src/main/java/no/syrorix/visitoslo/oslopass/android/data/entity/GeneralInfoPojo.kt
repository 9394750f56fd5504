package no.syrorix.visitoslo.oslopass.android.data.entity

/**
 * All fields are nullable and default to null, so missing values stay null.
 */
data class GeneralInfoPojo(val shortInfo: String? = null, val title: String? = null, val about: String? = null)
