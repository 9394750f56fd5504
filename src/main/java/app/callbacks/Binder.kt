package app.callbacks

/**
 * A [Provider] whose value [V] is read from a [D] and an [E].
 *
 * @param D The type of the first input.
 * @param E The type of the second input.
 * @param V The type of the value returned.
 */
interface Binder<D, E, V> : Provider<V>, (D, E) -> V {
    fun getStep(): Step<D, E, V>

    /**
     * Separate from the inherited invoke(D, E); implementers must provide both methods.
     */
    fun get(first: D, other: E): V

    interface Step<D, E, V> : Scope<V>, (D, E) -> V
}
