/*
 * Pairs an OsloProduct with how many of it are in the basket.
 */
package no.syrorix.visitoslo.oslopass.android.domain.model

data class BasketItem(
    val product: OsloProduct,
    val numberOfItems : Int
)
