package app.ext

import androidx.lifecycle.Observer
import app.attraction.viewmodel.NewConsumableEvent

class UnconsumedEventObserver<T>(
    private val onEventUnconsumedContent: (T) -> Unit
) : Observer<NewConsumableEvent<out T>> {
    /**
     * Whether the callback runs is left to consume; this observer never calls it directly.
     */
    override fun onChanged(event: NewConsumableEvent<out T>) {
        event.consume(onEventUnconsumedContent)
    }
}
