package app.callbacks

/**
 * A [Named] element with a label and a description that can test whether a value belongs to it.
 *
 * @param T The type of the values this Labeled describes.
 */
interface Labeled<T> : Named {
    val label: String
    /**
     * Nullable, so a label may have no description at all.
     */
    val description: String?

    /**
     * Tests whether [index] belongs to this label.
     */
    fun matches(index: Any): Boolean
}
