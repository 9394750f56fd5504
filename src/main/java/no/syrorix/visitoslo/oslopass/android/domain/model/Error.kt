/*
 * A sealed set of failure cases that can be passed through Java serialization; two of the cases
 * carry data.
 */
package no.syrorix.visitoslo.oslopass.android.domain.model

import java.io.Serializable

sealed class Error : Serializable {

    data object NoNetworkConnection : Error()
    /**
     * Keeps the caught Throwable as it is, so its type and cause can be checked later.
     */
    data class GeneralError(val exception: Throwable) : Error()
    data object VoucherCodeNotFound : Error()
    data object RedeemServiceNotAvailable : Error()
    data object OrderAlreadyRedeemed : Error()
    data object UserEmailAlreadyInUse : Error()
    data class MiaPaymentFailed(val message: String) : Error()
}
