/*
 * Turns the payment provider's outcome into events. A completed payment commits the order on the
 * background dispatcher and posts OrderCommitted, and a cancellation posts PaymentCancelled at
 * once.
 */
package app.attraction.viewmodel

import androidx.lifecycle.viewModelScope
import app.base.ErrorReporter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import no.syrorix.visitoslo.oslopass.android.domain.model.Error
import passes.CommitOrderUseCase

/**
 * Takes the payment provider's answer: a completed payment commits the order, a cancelled one goes
 * back to the checkout, a failed one is reported.
 */
class PaymentViewModel(
    private val commitOrderUseCase: CommitOrderUseCase,
    private val reporter: ErrorReporter,
    private val backgroundDispatcher: CoroutineDispatcher
) : EventViewModel<PaymentViewModel.Event>() {

    sealed class Event {
        data object OrderCommitted : Event()
        data object PaymentCancelled : Event()
    }

    fun onPaymentCompleted() {
        viewModelScope.launch {
            // A failed commit goes to the reporter and then to handleFailure, and no
            // OrderCommitted is posted.
            withContext(backgroundDispatcher) { commitOrderUseCase() }.fold(
                { postEvent(Event.OrderCommitted) },
                { reporter.reportError(it); handleFailure(it) }
            )
        }
    }

    fun onPaymentCancelled() = postEvent(Event.PaymentCancelled)

    fun onPaymentFailed(message: String) {
        // The provider's message is wrapped as a MiaPaymentFailed error, and nothing is committed
        // on this path.
        val error = Error.MiaPaymentFailed(message)
        reporter.reportError(error)
        handleFailure(error)
    }
}
