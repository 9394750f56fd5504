package app.callbacks

/**
 * A [Resolver] that is also a [Provider] of the same value type.
 */
interface Mapper<T, V> : Resolver<T, V>, Provider<V>
