package app.base

import errors.GeneralException
import errors.MiaPaymentFailedException
import errors.UserEmailAlreadyInUseException
import errors.VoucherCodeNotFoundException
import redeemerrors.NoNetworkException
import redeemerrors.OrderAlreadyRedeemedException
import redeemerrors.RedeemServiceUnavailableException
import no.syrorix.visitoslo.oslopass.android.domain.model.Error

class ErrorReporter(private val crashlytics: com.google.firebase.crashlytics.a_2) {


    fun logMessage(message: String) {
        crashlytics.c(message)
    }

    fun reportError(error: Error) {
        // Each case reports its own exception type, so reports can be told apart. Cases that carry
        // data are matched with is-checks, and the rest are matched by equality.
        when (error) {
            is Error.GeneralError -> crashlytics.d(GeneralException(error.exception))
            Error.VoucherCodeNotFound -> crashlytics.d(VoucherCodeNotFoundException())
            Error.OrderAlreadyRedeemed -> crashlytics.d(OrderAlreadyRedeemedException())
            Error.NoNetworkConnection -> crashlytics.d(NoNetworkException())
            Error.RedeemServiceNotAvailable -> crashlytics.d(RedeemServiceUnavailableException())
            is Error.UserEmailAlreadyInUse -> crashlytics.d(UserEmailAlreadyInUseException())
            is Error.MiaPaymentFailed -> crashlytics.d(MiaPaymentFailedException(error.message))
        }
    }
}
