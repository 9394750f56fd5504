/*
 * Pairs an integer cost with its currency, kept as a plain String.
 */
package no.syrorix.visitoslo.oslopass.android.domain.model

data class OsloPrice(
    val cost: Int,
    val currency: String
)
