package app.ext

/**
 * Function form of !this, usable inside call chains.
 */
fun Boolean.negate(): Boolean = !this
