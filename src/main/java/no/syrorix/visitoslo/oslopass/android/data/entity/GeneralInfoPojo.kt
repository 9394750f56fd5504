/*
 * Holds three optional, mutable text fields that all start as null.
 */
package no.syrorix.visitoslo.oslopass.android.data.entity

data class GeneralInfoPojo(var shortInfo: String? = null, var title: String? = null, var about: String? = null)
