/*
 * A payment response parsed by Gson, with the order and transaction identifiers, a numeric status,
 * and the checkout, terms and return URLs as strings.
 */
package no.syrorix.visitoslo.oslopass.android.domain.model

import com.google.gson.annotations.SerializedName

data class PaymentData(
    @SerializedName("vobeOrderId") val vobeOrderId: Int,
    @SerializedName("dibsTransactionId") val dibsTransactionId: String,
    @SerializedName("status") val status: Int,
    @SerializedName("checkoutUrl") val checkoutUrl: String,
    @SerializedName("termsUrl") val termsUrl: String,
    @SerializedName("returnUrl") val returnUrl: String,
)
