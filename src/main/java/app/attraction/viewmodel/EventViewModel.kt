package app.attraction.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import no.syrorix.visitoslo.oslopass.android.domain.model.Error

open class EventViewModel<EventType> : ViewModel() {

    private val _events = MutableLiveData<NewConsumableEvent<EventType>>()
    val events: MutableLiveData<NewConsumableEvent<EventType>>
        get() {
            return _events
        }

    private val _errors = MutableLiveData<ConsumableEvent<Error>>()
    val errors: MutableLiveData<ConsumableEvent<Error>>
        get() {
            return _errors
        }

    /**
     * Both setters assign value directly, so they must run on the main thread; each call wraps the
     * payload in a new event.
     */
    fun handleFailure(error: Error) {
        _errors.value = ConsumableEvent(error)
    }

    fun postEvent(event: EventType) {
        _events.value = NewConsumableEvent(event)
    }
}
