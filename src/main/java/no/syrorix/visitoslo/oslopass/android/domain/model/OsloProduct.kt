/*
 * A product with an hour-based duration, a price list, an optional category and a discount that
 * defaults to zero.
 */
package no.syrorix.visitoslo.oslopass.android.domain.model

data class OsloProduct(
    val id: Int,
    val name: String,
    val category: OsloCategory?,
    val durationHours: Int,
    val prices: List<OsloPrice>,
    val discountPercent: Int = 0,
)
