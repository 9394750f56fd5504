package no.syrorix.visitoslo.oslopass.android.data.entity

/**
 * An absent logo stays an empty list; absent headers stay null.
 */
data class BenefitPojo(
        val displayHeader: String? = null,
        val displaySubtitle: String? = null,
        val logo: List<String> = emptyList()
)
