package app.ext

/**
 * A null error still yields a message, only without the error message and code.
 */
val q7.a_2?.paymentErrorMessage: String
    get() = this?.run {
        "MiaSDKPaymentFailed - Android. Error Message: ${c()}. Error Code: ${a()}"
    }
        ?: "MiaSDKPaymentFailed - Android"
