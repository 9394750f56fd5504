/*
 * Purchased card with category, barcode, QR link, status and expiry, whose identity depends only
 * on id.
 */
package no.syrorix.visitoslo.oslopass.android.domain.model

data class PurchasedCard(
    val id: Int,
    val validationTime: Int,
    val category: CardCategory,
    val barcodeReference: String,
    val qrCodeUrl: String,
    val status: QrCodeStatus,
    val expirationDate: String,
    val orderReference: String = ""
) {

    /**
     * Cards with equal ids are equal even when their status or other fields differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PurchasedCard

        if (id != other.id) return false

        return true
    }

    /**
     * Uses the id itself as the hash, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        return id
    }
}
