package app.callbacks

/**
 * Root of the callback hierarchy, typed by the value [R] it yields.
 */
interface Token<R>
