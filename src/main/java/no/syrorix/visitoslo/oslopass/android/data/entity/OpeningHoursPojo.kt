package no.syrorix.visitoslo.oslopass.android.data.entity

/**
 * Period, days and times are kept as raw strings; nothing here parses them.
 */
data class OpeningHoursPojo(val periodStart: String? = null,
                            val periodEnd: String? = null,
                            val days : String? = null,
                            val opening : String? = null,
                            val closing : String? = null)
