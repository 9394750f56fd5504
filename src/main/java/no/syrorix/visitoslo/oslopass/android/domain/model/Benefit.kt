/*
 * Benefit display text: a header, an optional subtitle and logo image URLs.
 */
package no.syrorix.visitoslo.oslopass.android.domain.model

data class Benefit(
    val displayHeader: String,
    val displaySubtitle: String?,
    val logoImagesUrl: List<String>
)
