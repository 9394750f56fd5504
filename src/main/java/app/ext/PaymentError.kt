/*
 * Builds a payment failure message; a null error yields only the prefix.
 */
package app.ext

val eu.nets.mia.MiAError?.paymentErrorMessage: String
    get() = this?.run {
        "MiaSDKPaymentFailed - Android. Error Message: ${errorMessage}. Error Code: ${errorCode}"
    }
        ?: "MiaSDKPaymentFailed - Android"
