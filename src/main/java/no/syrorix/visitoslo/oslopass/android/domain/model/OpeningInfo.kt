/*
 * Pairs a general text note with a list of OpeningHours rows.
 */
package no.syrorix.visitoslo.oslopass.android.domain.model

data class OpeningInfo(
    val generalInfo:String,
    val openingHours:List<OpeningHours>
)
