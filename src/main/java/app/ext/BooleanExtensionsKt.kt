package app.ext

/**
 * Property form of !this, usable inside call chains.
 */
val Boolean.negate: Boolean
    get() = !this
