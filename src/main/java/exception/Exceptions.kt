package exception

import java.io.IOException

/** The device is offline. An IOException, since OkHttp interceptors may throw only those. */
class NoNetworkException : IOException()

/** The voucher was redeemed before (HTTP 409 on redeem). */
class OrderAlreadyRedeemedException : Exception()

/** The redeem service refused the call (HTTP 401 on redeem). */
class RedeemServiceUnavailableException : Exception()

/** The voucher code is unknown (HTTP 404 on redeem). */
class VoucherCodeNotFoundException : Exception()

/** The e-mail address belongs to another user. */
class UserEmailAlreadyInUseException : Exception()

/** The discount code was refused, with the server's phrase. */
class DiscountException(val errorPhrase: String) : Exception(errorPhrase)

/** A looked-up item (pass or attraction) does not exist. */
class PassNotFoundException : Exception()
