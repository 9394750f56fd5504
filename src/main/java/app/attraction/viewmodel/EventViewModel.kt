/*
 * Base ViewModel that gives subclasses two LiveData streams: one-off events of a chosen type, and
 * errors. postEvent and handleFailure wrap each value in a new wrapper and assign it with value,
 * so both must be called on the main thread.
 */
package app.attraction.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import no.syrorix.visitoslo.oslopass.android.domain.model.Error

open class EventViewModel<EventType> : ViewModel() {

    private val _events = MutableLiveData<ConsumableEvent<EventType>>()
    val events: MutableLiveData<ConsumableEvent<EventType>>
        get() {
            return _events
        }

    private val _errors = MutableLiveData<HandledEvent<Error>>()
    val errors: MutableLiveData<HandledEvent<Error>>
        get() {
            return _errors
        }

    fun handleFailure(error: Error) {
        _errors.value = HandledEvent(error)
    }

    fun postEvent(event: EventType) {
        _events.value = ConsumableEvent(event)
    }
}
