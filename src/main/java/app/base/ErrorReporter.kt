/*
 * Records each domain Error as a non-fatal exception in Firebase Crashlytics, and forwards
 * free-text messages to the Crashlytics log. The error kind decides which exception type is built,
 * and one instance wraps the FirebaseCrashlytics passed to the constructor.
 */
package app.base

import com.google.firebase.crashlytics.FirebaseCrashlytics
import errors.GeneralException
import errors.MiaPaymentFailedException
import exception.UserEmailAlreadyInUseException
import exception.VoucherCodeNotFoundException
import exception.NoNetworkException
import exception.OrderAlreadyRedeemedException
import exception.RedeemServiceUnavailableException
import no.syrorix.visitoslo.oslopass.android.domain.model.Error

class ErrorReporter(private val crashlytics: FirebaseCrashlytics) {


    fun logMessage(message: String) {
        crashlytics.log(message)
    }

    fun reportError(error: Error) {
        // Only GeneralError and MiaPaymentFailed carry data into the recorded exception: the
        // wrapped exception and the message. Every other listed kind records a fresh exception
        // that takes no arguments.
        when (error) {
            is Error.GeneralError -> crashlytics.recordException(GeneralException(error.exception))
            Error.VoucherCodeNotFound -> crashlytics.recordException(VoucherCodeNotFoundException())
            Error.OrderAlreadyRedeemed -> crashlytics.recordException(OrderAlreadyRedeemedException())
            Error.NoNetworkConnection -> crashlytics.recordException(NoNetworkException())
            Error.RedeemServiceNotAvailable -> crashlytics.recordException(RedeemServiceUnavailableException())
            is Error.UserEmailAlreadyInUse -> crashlytics.recordException(UserEmailAlreadyInUseException())
            is Error.MiaPaymentFailed -> crashlytics.recordException(MiaPaymentFailedException(error.message))
        }
    }
}
