/*
 * Runs the splash screen's startup: initialize starts sign-in, the consent lookup, the passes
 * fetch and a one-second delay at once on the background dispatcher, waits for all four, then
 * passes the results to handleResults. handleResults turns them into SplashEvent values through
 * postEvent. On sign-in failure it posts an error pair; otherwise it starts content caching and
 * picks the consent or home screen. navigateToHome lets the UI skip straight to home.
 */
package app.attraction.viewmodel

import androidx.lifecycle.viewModelScope
import result.Result
import app.usecase.ContentLoader
import passes.GetAllUserPassesUseCase
import consent.GetConsentUseCase
import params.NoParams
import passes.SignInUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import no.syrorix.visitoslo.oslopass.android.domain.model.ConsentState
import no.syrorix.visitoslo.oslopass.android.domain.model.Error
import no.syrorix.visitoslo.oslopass.android.domain.model.Pass

class SplashViewModel(
    private val signInIfNeeded: SignInUseCase,
    private val getAllPasses: GetAllUserPassesUseCase,
    private val getConsentState: GetConsentUseCase,
    private val cacheContent: ContentLoader,
    private val backgroundDispatcher: CoroutineDispatcher
) : EventViewModel<SplashViewModel.SplashEvent>() {

    /**
     * Navigation outcomes posted through postEvent; GeneralError carries the failing Error
     * alongside the screen event.
     */
    sealed class SplashEvent {
        data object MoveToHomeScreen : SplashEvent()
        data object ShowConsentScreen : SplashEvent()
        data object ShowErrorScreen : SplashEvent()
        data class GeneralError(val error: Error) : SplashEvent()
    }

    private fun handleResults(
            signInResult: Result<Any, Error>,
            consentResult: Result<ConsentState, Error>,
            passesResult: Result<List<Pass>, Error>,
            splashDelayResult: Unit
    ) {
        // Sign-in failure takes priority: no content caching or consent check happens on that
        // path.
        when (signInResult) {
            is Result.Error -> {
                // GeneralError is posted before ShowErrorScreen, so observers get the error detail
                // first.
                postEvent(SplashEvent.GeneralError(signInResult.error))
                postEvent(SplashEvent.ShowErrorScreen)
            }
            else -> {
                // Warm the content cache in the background.
                cacheFirebaseContent()
                // Only a successful lookup returning Undefined opens the consent screen. A failed
                // lookup is treated like a decided consent.
                if (consentResult is Result.Success && consentResult.data == ConsentState.Undefined) {
                    postEvent(SplashEvent.ShowConsentScreen)
                } else {
                    // Consent already decided, or its lookup failed: move to home-screen.
                    postEvent(SplashEvent.MoveToHomeScreen)
                }
            }
        }
    }

    fun initialize() {
        viewModelScope.launch {
            val signInResultDeferred: Deferred<Result<Any, Error>>
            val splashDelayDeferred: Deferred<Unit>
            val getConsentStateDeferred: Deferred<Result<ConsentState, Error>>
            val getPassesDeferred: Deferred<Result<List<Pass>, Error>>

            // All four jobs start before any await, so the total wait is the longest one and never
            // under one second. For example, sign-in at 300 ms and passes at 1.5 s give about 1.5
            // s.
            signInResultDeferred = async(backgroundDispatcher) { signInIfNeeded(NoParams) }
            splashDelayDeferred = async(backgroundDispatcher) { delay(1_000) }
            getConsentStateDeferred = async(backgroundDispatcher) { getConsentState(NoParams) }
            getPassesDeferred = async(backgroundDispatcher) { getAllPasses(NoParams) }

            // The await order does not change timing, since every job is already running.
            val signInResult = signInResultDeferred.await()
            val consentResult = getConsentStateDeferred.await()
            val passesResult = getPassesDeferred.await()
            val splashDelayResult = splashDelayDeferred.await()

            handleResults(signInResult, consentResult, passesResult, splashDelayResult)
        }
    }

    /**
     * Navigate to home without requiring authentication.
     */
    fun navigateToHome() {
        postEvent(SplashEvent.MoveToHomeScreen)
    }

    // Fire-and-forget on the background dispatcher; handleResults() does not wait for it.
    private fun cacheFirebaseContent() {
        // GlobalScope keeps loading independent of viewModelScope, so it is not cancelled when the
        // view model is cleared.
        GlobalScope.launch {
            withContext(backgroundDispatcher) {
                cacheContent.loadContent(NoParams)
            }
        }
    }
}
