/*
 * Loads one pass, lets the user refresh its transport part, and posts each result as a RenderPass
 * event. The last rendered pass is kept so that a refresh knows which pass to fetch. The use cases
 * run on the injected background dispatcher, and events are posted from viewModelScope.
 */
package app.attraction.viewmodel

import androidx.lifecycle.viewModelScope
import app.ext.dailyImageValidToTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import no.syrorix.visitoslo.oslopass.android.domain.model.Pass
import passdetails.GetPassByIdUseCase
import passes.RefreshPassUseCase

class PassDetailsViewModel(
    private val getPassById: GetPassByIdUseCase,
    private val refreshPass: RefreshPassUseCase,
    private val backgroundDispatcher: CoroutineDispatcher,
) : EventViewModel<PassDetailsViewModel.ViewState>() {

    /**
     * This stays null until a pass has been rendered, so a refresh click before then does nothing.
     */
    private var pass: Pass? = null

    sealed class ViewState {
        data class ShowLoading(val isLoading: Boolean) : ViewState()
        data class RenderPass(val pass: Pass, val transportPassExpired: Boolean) : ViewState()
    }

    fun initialize(passId: Int) {
        viewModelScope.launch {
            withContext(backgroundDispatcher) {
                getPassById(passId)
            }.fold({ renderPass(it) }, ::handleFailure)
        }
    }

    fun onRefreshTransportPassClicked() {
        pass?.let { current ->
            postEvent(ViewState.ShowLoading(isLoading = true))
            viewModelScope.launch {
                withContext(backgroundDispatcher) {
                    refreshPass(current.osloPassId)
                }.fold({ renderPass(it) }) { error ->
                    renderPass(current)
                    handleFailure(error)
                }
                // This follows both fold branches, so the loading indicator set above is turned
                // off whether the refresh succeeded or failed.
                postEvent(ViewState.ShowLoading(isLoading = false))
            }
        }
    }

    private fun renderPass(pass: Pass) {
        this.pass = pass
        // A missing transport pass or valid-to time counts as expired
        val transportPassExpired =
            pass.transportPass?.dailyImageValidToTime()?.isBeforeNow ?: true
        ViewState.RenderPass(
            pass = pass,
            transportPassExpired = transportPassExpired
        ).let(this::postEvent)
    }
}
