// Stand-in for the payment provider's checkout SDK (see MiASDK.kt): what goes in and what comes out.
package eu.nets.mia

import java.io.Serializable

data class MiAPaymentInfo(
    val paymentId: String,
    val checkoutUrl: String,
    val returnUrl: String
) : Serializable

enum class MiAResultCode { RESULT_PAYMENT_COMPLETED, RESULT_PAYMENT_CANCELLED, RESULT_PAYMENT_FAILED }

data class MiAError(val errorCode: Int, val errorMessage: String) : Serializable

data class MiAResult(val miaResultCode: MiAResultCode, val miaError: MiAError? = null) : Serializable
