/*
 * Turns side-menu taps into one-shot navigation events posted through EventViewModel, and gates
 * purchase and voucher redemption behind a consent check. When consent is NotGiven or Undefined,
 * the requested screen key is parked in pendingScreen and a consent view is requested.
 * onConsentStateChanged later opens that screen only if the new state is Given. A collector
 * started by startObservingPasses keeps passesAvailable current, which decides whether My Passes
 * opens directly or falls back to the purchase path.
 */
package app.attraction.viewmodel

import passes.GetPassesStateUseCase
import consent.GetConsentUseCase
import params.NoParams
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import no.syrorix.visitoslo.oslopass.android.domain.model.ConsentState

class SideMenuViewModel(
    private val getConsentState: GetConsentUseCase,
    private val passesStateFlow: GetPassesStateUseCase,
    private val backgroundDispatcher: CoroutineDispatcher
) : EventViewModel<SideMenuViewModel.NavigationEvent>() {

    sealed class NavigationEvent {
        data object OpenReceiveScreen : NavigationEvent()
        data object OpenPurchaseScreen : NavigationEvent()
        data object OpenRedeemVoucherScreen : NavigationEvent()
        data object OpenMyPassesScreen : NavigationEvent()
        data class OpenHelpSection(val contentTag: String) : NavigationEvent()
        data object OpenAppInfoScreen : NavigationEvent()
        data object ShowConsentView : NavigationEvent()
    }

    /**
     * Holds at most one screen key waiting for consent; a later consent-blocked tap overwrites it.
     */
    private var pendingScreen: String? = null
    /**
     * Stays false until the passes flow emits, so taps on My Passes before then go through the
     * purchase consent check.
     */
    private var passesAvailable: Boolean = false

    fun openReceive() {
        postEvent(NavigationEvent.OpenReceiveScreen)
    }

    fun onPurchaseClicked() {
        fetchConsentState(SCREEN_PURCHASE_PASSES)
    }

    fun onRedeemVoucherClicked() {
        fetchConsentState(SCREEN_REDEEM_VOUCHER)
    }

    fun onMyPassesClicked() {
        if (passesAvailable) {
            postEvent(NavigationEvent.OpenMyPassesScreen)
        } else {
            onPurchaseClicked()
        }
    }

    fun openFaq() {
        postEvent(NavigationEvent.OpenHelpSection("faq"))
    }

    fun openTerms() {
        postEvent(NavigationEvent.OpenHelpSection("terms"))
    }

    fun openPrivacyPolicy() {
        postEvent(NavigationEvent.OpenHelpSection("privacyPolicy"))
    }

    fun openHowItWorks() {
        postEvent(NavigationEvent.OpenHelpSection("how"))
    }

    fun openAppInfo() {
        postEvent(NavigationEvent.OpenAppInfoScreen)
    }

    /**
     * Each call launches a further collector in viewModelScope, and collection ends when that
     * scope is cancelled.
     */
    fun startObservingPasses() {
        viewModelScope.launch {
            passesStateFlow.passesStateFlow()
                .collect(PassesStateCollector())
        }
    }

    // Screens that need consent first are remembered and opened once consent is given.
    private fun fetchConsentState(screen: String) {
        viewModelScope.launch {
            // The consent lookup runs on backgroundDispatcher, while the fold and event posting
            // resume in viewModelScope; on failure pendingScreen is left unchanged.
            withContext(backgroundDispatcher) {
                getConsentState(NoParams)
            }.fold(
                onSuccess = { result ->
                    when (result) {
                        ConsentState.NotGiven,
                        ConsentState.Undefined -> {
                            pendingScreen = screen
                            postEvent(NavigationEvent.ShowConsentView)
                        }

                        else -> {
                            dispatchScreen(screen)
                        }
                    }
                },
                onFailure = ::handleFailure
            )
        }
    }

    /**
     * pendingScreen is cleared for every new state, so a refusal drops the parked screen instead
     * of replaying it on a later Given.
     */
    fun onConsentStateChanged(newState: ConsentState) {
        if (newState == ConsentState.Given) {
            pendingScreen?.let { dispatchScreen(it) }
        }
        pendingScreen = null
    }

    /**
     * A key matching neither constant falls through the when and posts nothing.
     */
    private fun dispatchScreen(screen: String) {
        when (screen) {
            SCREEN_PURCHASE_PASSES -> postEvent(NavigationEvent.OpenPurchaseScreen)
            SCREEN_REDEEM_VOUCHER -> postEvent(NavigationEvent.OpenRedeemVoucherScreen)
        }
    }

    companion object {
        private const val SCREEN_PURCHASE_PASSES = "purchase_screen"
        private const val SCREEN_REDEEM_VOUCHER = "redeem_screen"
    }

    private inner class PassesStateCollector : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // The latest emitted value replaces the previous one; onMyPassesClicked reads it at
            // tap time.
            passesAvailable = value
        }
    }
}
