package app.callbacks

/**
 * A [Token] that provides a value of type [V].
 */
interface Provider<V> : Token<V>
