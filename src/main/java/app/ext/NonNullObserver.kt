/*
 * Forwards each LiveData value to body, throwing IllegalArgumentException on null first.
 */
package app.ext

import androidx.lifecycle.Observer

internal class NonNullObserver<T>(private val body: (T) -> Unit) : Observer<T> {

    override fun onChanged(value: T) {
        requireNotNull(value) { "Required value was null." }
        body(value)
    }
}
