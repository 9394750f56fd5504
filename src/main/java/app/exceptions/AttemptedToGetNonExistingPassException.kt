package app.exceptions

/** A pass id was asked for that the local store does not hold. */
class AttemptedToGetNonExistingPassException : Exception()
