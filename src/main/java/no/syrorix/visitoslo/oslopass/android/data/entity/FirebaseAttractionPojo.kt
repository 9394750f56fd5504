package no.syrorix.visitoslo.oslopass.android.data.entity

/**
 * Lists default to empty rather than null; other fields default to null when absent.
 */
data class FirebaseAttractionPojo(
        val attractionID: String? = null,
        val benefits: BenefitPojo? = null,
        val contact: ContactPojo? = null,
        val generalInfo: GeneralInfoPojo? = null,
        val images: List<String> = emptyList(),
        val languageCode: String? = null,
        val openingInfo: OpeningInfoPojo? = null,
        val tags: List<String> = emptyList()
)
