package app.callbacks

/**
 * A [Provider] whose value is read without arguments.
 *
 * @param V The type of the value returned.
 */
interface Getter<V> : Provider<V>, () -> V {
    /**
     * Separate from the inherited invoke(); implementers must provide both.
     */
    fun get(): V
}
