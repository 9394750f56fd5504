/*
 * Holds five nullable strings: a period's start and end, its days, and its opening and closing
 * times.
 */
package no.syrorix.visitoslo.oslopass.android.data.entity

data class OpeningHoursPojo(var periodStart: String? = null,
                            var periodEnd: String? = null,
                            var days : String? = null,
                            var opening : String? = null,
                            var closing : String? = null)
