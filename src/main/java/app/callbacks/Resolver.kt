package app.callbacks

/**
 * A [Provider] whose value [V] is read from a [T].
 *
 * @param T The type of the input.
 * @param V The type of the value returned.
 */
interface Resolver<T, V> : Provider<V>, (T) -> V {
    fun getStep(): Step<T, V>

    fun get(receiver: T): V

    /**
     * A Step is both a Scope yielding V and a function from T.
     */
    interface Step<T, V> : Scope<V>, (T) -> V
}
