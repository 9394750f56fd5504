package errors

/** Reported for Error.GeneralError, carrying the exception behind it. */
class GeneralException(cause: Throwable) : Exception(cause)

/** Reported for Error.MiaPaymentFailed, with the payment provider's message. */
class MiaPaymentFailedException(message: String) : Exception(message)
