/*
 * Holds an optional onClose handler that takes a T; null means no handler is set.
 */
package app.definition

data class Callbacks<T : Any>(
    val onClose: ((T) -> Unit)? = null
)
