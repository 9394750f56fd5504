/*
 * One row of opening hours; all five fields stay unparsed Strings.
 */
package no.syrorix.visitoslo.oslopass.android.domain.model

data class OpeningHours(
    val periodStart: String,
    val periodEnd: String,
    val days: String,
    val opening: String,
    val closing: String,
)
