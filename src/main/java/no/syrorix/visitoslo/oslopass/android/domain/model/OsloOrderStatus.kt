/*
 * Order states; Unknown is declared first, so its ordinal is zero.
 */
package no.syrorix.visitoslo.oslopass.android.domain.model

enum class OsloOrderStatus {
    Unknown, Pending, Processing, Complete, PaymentCharged, PartialRefunded, RefundInitiated
}
