package auth

/** Sign-in was refused by the sign-in service. */
class AuthException(cause: Throwable) : Exception(cause)
