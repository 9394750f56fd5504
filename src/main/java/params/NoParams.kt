package params

/** The argument of a use case that needs no input. */
object NoParams
