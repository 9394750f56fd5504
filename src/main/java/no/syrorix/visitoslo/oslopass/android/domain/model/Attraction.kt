/*
 * Bundles one attraction's category, benefit, contact, info, opening times, images and tags for
 * one language code.
 */
package no.syrorix.visitoslo.oslopass.android.domain.model

data class Attraction(
    val id:String,
    val category: AttractionCategory,
    val benefit: Benefit,
    val contact: Contact,
    val generalInfo: GeneralInfo,
    val images: List<String>,
    val languageCode: String,
    val openingInfo: OpeningInfo,
    val tags:List<String>
)
