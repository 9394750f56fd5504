package app.callbacks

/**
 * A [Token] that is also a function yielding [R].
 */
interface Scope<R> : Token<R>, Function<R>
