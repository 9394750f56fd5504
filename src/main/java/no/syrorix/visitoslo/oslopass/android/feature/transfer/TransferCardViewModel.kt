/*
 * Stores the card id and the scanned QR text for one transfer and runs the transfer use case on a
 * background dispatcher. setScannedCard must come first: it emits ShowReceiverDeviceId and saves
 * both values. transferCard then sends them to the use case and emits CardTransferred, or reports
 * the error and emits CardTransferFailed.
 */
package no.syrorix.visitoslo.oslopass.android.feature.transfer

import androidx.lifecycle.viewModelScope
import app.attraction.viewmodel.EventViewModel
import app.base.ErrorReporter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import no.syrorix.visitoslo.oslopass.android.domain.model.Error
import transfer.TransferPassUseCase

class TransferCardViewModel(
    private val transferUserCard: TransferPassUseCase,
    private val analyticsErrorHandler: ErrorReporter,
    private val backgroundDispatcher: CoroutineDispatcher
) : EventViewModel<TransferCardViewModel.TransferCardState>() {

    /**
     * These keep -1 and an empty text until setScannedCard runs, and transferCard sends whatever
     * is stored.
     */
    private var cardId = -1
    private var qrCodeText = ""

    fun setScannedCard(cardId: Int, qrCodeText: String) {
        // The QR text is shown as the receiving device id.
        postEvent(TransferCardState.ShowReceiverDeviceId(qrCodeText))
        this.cardId = cardId
        this.qrCodeText = qrCodeText
    }

    fun transferCard() {
        viewModelScope.launch {
            // Only the use case runs on the injected dispatcher. The result is handled back in the
            // viewModelScope context.
            val result = withContext(backgroundDispatcher) {
                transferUserCard.execute(TransferPassUseCase.Params(cardId, qrCodeText))
            }
            result.fold(
                { postEvent(TransferCardState.CardTransferred) },
                {
                    analyticsErrorHandler.reportError(it)
                    postEvent(TransferCardState.CardTransferFailed(it))
                }
            )
        }
    }

    sealed class TransferCardState {
        data class ShowReceiverDeviceId(val deviceId: String) : TransferCardState()
        data class CardTransferFailed(val error: Error) : TransferCardState()
        data object CardTransferred : TransferCardState()
    }
}
