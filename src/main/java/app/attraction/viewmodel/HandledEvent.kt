/*
 * Wraps a value so it is passed to handlers until one of them returns true; after that, consume
 * ignores every later block.
 */
package app.attraction.viewmodel

data class HandledEvent<T> constructor(private val content: T) {
    /**
     * Kept out of the constructor, so equals, hashCode and copy ignore it.
     */
    private var handled: Boolean = false

    /**
     * Passes the content to [block] until the block reports it as handled.
     */
    fun consume(block: (T) -> Boolean) {
        if (!handled) handled = block(content)
    }

    override fun toString(): String = "ConsumableEvent(content=$content)"
}
