/*
 * Binds LiveData to a fragment's view lifecycle or to any lifecycle owner; plain values go through
 * NonNullObserver, and events go through UnconsumedEventObserver, which passes the body to each
 * event.
 */
package app.ext

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.attraction.viewmodel.ConsumableEvent

/**
 * Reads viewLifecycleOwner, so it must be called while the fragment's view exists.
 */
fun <T, L : LiveData<T>> Fragment.observeInFragment(liveData: L, body: (T) -> Unit) =
    liveData.observe(viewLifecycleOwner, NonNullObserver(body))

fun <T, L : LiveData<T>> LifecycleOwner.observeInLifecycleOwner(
    liveData: L,
    body: (T) -> Unit
) =
    liveData.observe(this, NonNullObserver(body))

fun <T, L : LiveData<ConsumableEvent<out T>>> Fragment.observeEventInFragment(
    liveData: L,
    body: (T) -> Unit
) =
    liveData.observe(viewLifecycleOwner, UnconsumedEventObserver<T> { body(it) })

fun <T, L : LiveData<ConsumableEvent<out T>>> LifecycleOwner.observeEventInLifecycleOwner(
    liveData: L,
    body: (T) -> Unit
) =
    liveData.observe(this, UnconsumedEventObserver<T> { body(it) })
