/*
 * Pairs optional general text with a list of opening-hour entries, which may be null and is empty
 * by default.
 */
package no.syrorix.visitoslo.oslopass.android.data.entity

data class OpeningInfoPojo(var generalInfo: String? = null, var openingHours: List<OpeningHoursPojo?> = emptyList())
