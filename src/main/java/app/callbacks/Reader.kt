package app.callbacks

/**
 * A [Getter] that is also a [Provider] of the same value type.
 */
interface Reader<V> : Getter<V>, Provider<V>
