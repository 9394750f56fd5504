/*
 * Loads the user's passes on a background dispatcher, publishes them through LiveData and posts
 * one-off UI events for loading and navigation. While any loaded pass reports ActivationPending, a
 * timer fetches the passes again every three seconds without posting the loading event. Polling
 * stops once no pass is pending. Activating a pass swaps that pass into the cached list by id and
 * republishes the whole list, which can also start polling.
 */
package app.attraction.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ext.negate
import passes.ActivatePassUseCase
import passes.GetAllUserPassesUseCase
import params.NoParams
import app.log.AppLog
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import no.syrorix.visitoslo.oslopass.android.domain.model.Error
import no.syrorix.visitoslo.oslopass.android.domain.model.Pass
import no.syrorix.visitoslo.oslopass.android.domain.model.PassStatus
import no.syrorix.visitoslo.oslopass.android.domain.model.nullSafe
import java.util.Timer
import java.util.TimerTask

class PassesViewModel(
    private val getAllUserPasses: GetAllUserPassesUseCase,
    private val activatePass: ActivatePassUseCase,
    private val backgroundDispatcher: CoroutineDispatcher
) : EventViewModel<PassesViewModel.UiEvent>() {

    sealed class UiEvent {
        data object ShowPassesLoading: UiEvent()
        data object GoToBuyPass: UiEvent()
        data class GoToTransferPassScreen(val passId: Int) : UiEvent()
        data object GoToHomeScreen : UiEvent()
    }

    private var refreshTimer: Timer? = null
    private val passesLiveData = MutableLiveData<List<Pass>>()
    /**
     * Copy of the last published list, which updatePass edits in place by id before republishing.
     */
    private var passes: MutableList<Pass> = mutableListOf()

    fun refreshPasses() {
        fetchPasses(true)
    }

    fun getPasses(): LiveData<List<Pass>> {
        return passesLiveData
    }

    /**
     * showLoading only decides whether ShowPassesLoading is posted first; a successful result
     * replaces the whole list, and a failure goes to handleFailure.
     */
    private fun fetchPasses(showLoading: Boolean) {
        AppLog.debug("fetchPasses(showLoading = $showLoading)")

        if (showLoading) {
            postEvent(UiEvent.ShowPassesLoading)
        }

        viewModelScope.launch {
            withContext(backgroundDispatcher) { getAllUserPasses(NoParams) }
                .onSuccess { updatePasses(it) }
                .onFailure(::handleFailure)
        }
    }

    private fun startRefreshTimer() {
        AppLog.debug("Setting up refresh timer.")
        // Cancels any earlier timer so only one poller runs; a cancelled Timer cannot be scheduled
        // again, so a new one is built each time.
        refreshTimer?.cancel()
        val newTimer = Timer("Refresh activation passes", false)
        newTimer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // The task runs on the timer's own thread, and launching in viewModelScope moves
                // the fetch onto the main thread, where LiveData.value may be set.
                viewModelScope.launch {
                    fetchPasses(false)
                }
            }
        }, 3000L, 3000L)

        refreshTimer = newTimer
    }

    private fun updatePasses(updatedPasses: List<Pass>) {
        updatedPasses.forEach {
            AppLog.debug("Received pass: ${it.osloPassId} : ${it.activationStatus.nullSafe()}")
        }

        val anyPassPending = updatedPasses.any { pass ->
            pass.activationStatus.nullSafe() == PassStatus.ActivationPending
        }

        // With one pass pending, the first result starts the timer and later results keep it. When
        // a poll finds none pending, the timer is cancelled and set to null so a later pending
        // pass can start it again.
        if (anyPassPending.negate()) {
            refreshTimer?.cancel()
            refreshTimer = null
        } else if (refreshTimer == null) {
            startRefreshTimer()
        }

        this.passes = updatedPasses.toMutableList()
        passesLiveData.value = updatedPasses
    }

    private fun updatePass(pass: Pass) {
        if (pass.activationStatus.nullSafe() == PassStatus.ActivationPending) {
            startRefreshTimer()
        }

        // The pass must already be in the cached list, because indexOfFirst returns -1 when no id
        // matches.
        val index = passes.indexOfFirst { it.osloPassId == pass.osloPassId }
        passes.set(index, pass)

        updatePasses(passes)
    }


    override fun onCleared() {
        super.onCleared()
        // Stops polling once the ViewModel is discarded.
        refreshTimer?.cancel()
    }

    fun activatePass(pass: Pass) {
        viewModelScope.launch {
            withContext(backgroundDispatcher) { activatePass(pass.osloPassId) }
                .onSuccess { updatePass(it) }
                .onFailure {
                    handleFailure(it)
                    // Republishes the pass as it was before the request, so the list shows its
                    // unchanged state.
                    updatePass(pass)
                }
        }
    }

    fun goToBuyPass() {
        postEvent(UiEvent.GoToBuyPass)
    }

    fun goToHomeScreen() {
        postEvent(UiEvent.GoToHomeScreen)
    }

    fun reloadPasses() {
        fetchPasses(true)
    }
    fun goToTransferPassScreen(pass: Pass) {
        postEvent(UiEvent.GoToTransferPassScreen(pass.osloPassId))
    }

    fun refreshPassesOnResume() {
        fetchPasses(true)
    }
}
