/*
 * Attraction record with nested benefit, contact, general-info and opening pojos; every parameter
 * has a default, so Kotlin also generates a no-argument constructor.
 */
package no.syrorix.visitoslo.oslopass.android.data.entity

data class FirebaseAttractionPojo(
        var attractionID: String? = null,
        var benefits: BenefitPojo? = null,
        var contact: ContactPojo? = null,
        var generalInfo: GeneralInfoPojo? = null,
        var images: List<String> = emptyList(),
        var languageCode: String? = null,
        var openingInfo: OpeningInfoPojo? = null,
        var tags: List<String> = emptyList()
)
