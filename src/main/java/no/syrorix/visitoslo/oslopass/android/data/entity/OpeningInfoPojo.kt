package no.syrorix.visitoslo.oslopass.android.data.entity

/**
 * openingHours defaults to an empty list, but its elements may be null.
 */
data class OpeningInfoPojo(val generalInfo: String? = null, val openingHours: List<OpeningHoursPojo?> = emptyList())
