/*
 * Builds a Koin factory from the class, scope, qualifier and parameters, wraps the store and
 * extras in a provider, and fetches the ViewModel by a derived key or by class.
 */
@file:JvmName("ViewModelResolver")

package app.viewmodel2

import androidx.lifecycle.Q_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass

fun <T : ViewModel> createViewModel(
    vmClass: KClass<T>,
    viewModelStore: ViewModelStore,
    key: String? = null,
    extras: D1.a_2,
    qualifier: Ja.a_2? = null,
    scope: La.a_2,
    parameters: (() -> Ia.a_2)? = null,
): T {
    val modelClass = vmClass.java
    val factory = wa.a_2(vmClass, scope, qualifier, parameters)
    val provider = Q_2(viewModelStore, factory, extras)
    // A qualifier takes priority, and its value is joined to the key with an underscore. For
    // example, value q with key k gives "q_k", and q alone gives "q". Without a qualifier the key
    // is used, and with neither the class-only b call is made.
    return qualifier?.let { provider.c("${it.value}${key?.let { "_$it" }.orEmpty()}", modelClass) } ?: key?.let { provider.c(key, modelClass) } ?: provider.b(modelClass)
}
