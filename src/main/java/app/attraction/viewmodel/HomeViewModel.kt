/*
 * Loads the user's passes on a background dispatcher and publishes them through the passes
 * LiveData, with loading and empty-state signals sent on uiEvents. While any pass is Processing or
 * ActivationPending, a timer re-fetches the list every three seconds without the spinner. The
 * timer is cancelled once no pass is pending, the list is empty, or the view model is cleared.
 * Navigation actions go out through postEvent, and the transfer action needs selectPass to have
 * been called first.
 */
package app.attraction.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ext.negate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.log.log
import no.syrorix.visitoslo.oslopass.android.domain.model.Pass
import no.syrorix.visitoslo.oslopass.android.domain.model.PassStatus
import no.syrorix.visitoslo.oslopass.android.domain.model.nullSafe
import params.NoParams
import passes.GetAllUserPassesUseCase
import java.util.ArrayList
import java.util.Timer
import kotlin.concurrent.fixedRateTimer

class HomeViewModel(
    private val getAllUserPasses: GetAllUserPassesUseCase,
    private val backgroundDispatcher: CoroutineDispatcher
) : EventViewModel<HomeViewModel.UiEvent>() {

    sealed class UiEvent {
        data object GoToPurchaseScreen : UiEvent()
        data object HideLoading : UiEvent()
        data object ShowLoading : UiEvent()
        data object ShowEmptyPasses : UiEvent()
        data object GoToRedeemScreen : UiEvent()
        data class GoToPassesScreen(
            val position: Int
        ) : UiEvent()

        data class GoToTransferPassScreen(val passId: Int) : UiEvent()

    }

    private var refreshTimer: Timer? = null
    private var currentPasses: List<Pass> = ArrayList()

    var uiEvents = MutableLiveData<UiEvent>()
        private set

    val passes = MutableLiveData<List<Pass>>()


    fun refreshPasses() {
        fetchPasses()
    }


    /**
     * Timer refreshes pass false, so polling never shows the blocking spinner.
     */
    private fun fetchPasses(showLoading: Boolean = true) {
        log("fetchPasses(showLoading = $showLoading)")
        // display blocking spinner if necessary
        if (showLoading) {
            uiEvents.value = UiEvent.ShowLoading
        }
        viewModelScope.launch {
            withContext(backgroundDispatcher) { getAllUserPasses(NoParams) }
                .fold({ passes -> handlePasses(passes) }, ::handleFailure)
            // This runs after either fold branch, so HideLoading is sent on success and on failure
            // alike, even on silent refreshes that sent no ShowLoading.
            uiEvents.value = UiEvent.HideLoading
        }
    }


    private fun handlePasses(passes: List<Pass>) {
        if (passes.isNotEmpty()) {
            passes.forEach { log("Received pass: ${it.osloPassId} : ${it.activationStatus.nullSafe()}") }

            // For example, [Active, Processing] starts or keeps the timer, while [Active, Active]
            // stops it.
            val hasActivatingPasses =
                passes.any { it.activationStatus.nullSafe() == PassStatus.Processing || it.activationStatus.nullSafe() == PassStatus.ActivationPending }

            if (hasActivatingPasses.negate()) {
                refreshTimer?.cancel()
                refreshTimer = null
            } else if (refreshTimer == null) {
                setupActivationPendingTimer()
            }

            currentPasses = passes.toMutableList()
            this.passes.value = passes
        } else {
            // An empty list also stops polling, since no pass is left to activate.
            refreshTimer?.cancel()
            refreshTimer = null
            uiEvents.value = UiEvent.ShowEmptyPasses
        }
    }

    private fun setupActivationPendingTimer() {
        log("Setting up cards refresh timer.")
        refreshTimer?.cancel()
        // The timer is non-daemon and first fires after 3000 ms, then every 3000 ms. Each tick
        // runs on the timer's own thread, so the fetch is launched in viewModelScope, whose main
        // dispatcher is where the LiveData values are set.
        refreshTimer = fixedRateTimer("Refresh activation passes", false, 3000, 3000) {
            viewModelScope.launch {
                fetchPasses(false)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Without this, the timer thread would keep firing ticks after the view model is gone.
        refreshTimer?.cancel()
    }


    fun onPurchaseClicked() {
        postEvent(UiEvent.GoToPurchaseScreen)
    }

    fun onPassClicked(position: Int) {
        postEvent(UiEvent.GoToPassesScreen(position))
    }

    private var selectedPass: Pass? = null

    fun selectPass(pass: Pass) {
        selectedPass = pass
    }

    fun onRedeemClicked() {
        postEvent(UiEvent.GoToRedeemScreen)
    }

    fun onTransferClicked() {
        // Nothing is posted when no pass has been selected.
        selectedPass?.let { pass ->
            postEvent(UiEvent.GoToTransferPassScreen(pass.osloPassId))
        }
    }




}
