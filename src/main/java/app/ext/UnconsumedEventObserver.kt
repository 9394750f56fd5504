/*
 * Passes the callback to each observed event's consume method, which decides whether the content
 * reaches it.
 */
package app.ext

import androidx.lifecycle.Observer
import app.attraction.viewmodel.ConsumableEvent

class UnconsumedEventObserver<T>(
    private val onEventUnconsumedContent: (T) -> Unit
) : Observer<ConsumableEvent<out T>> {
    override fun onChanged(event: ConsumableEvent<out T>) {
        event.consume(onEventUnconsumedContent)
    }
}
