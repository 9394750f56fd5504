/*
 * Benefit display data; the texts default to null and the logo list to empty.
 */
package no.syrorix.visitoslo.oslopass.android.data.entity

data class BenefitPojo(
        var displayHeader: String? = null,
        var displaySubtitle: String? = null,
        var logo: List<String> = emptyList()
)
