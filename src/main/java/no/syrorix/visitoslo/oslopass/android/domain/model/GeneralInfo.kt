/*
 * Holds three plain strings, shortInfo, title and about, compared by value.
 */
package no.syrorix.visitoslo.oslopass.android.domain.model

data class GeneralInfo(
   val shortInfo:String,
    val title: String,
    val about: String,
)
