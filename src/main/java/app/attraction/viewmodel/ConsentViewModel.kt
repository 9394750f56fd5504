/*
 * Drives the consent screen: it loads the consent text and posts it to the view, and it stores the
 * user's choice before telling the view to close with a result code. Each call launches in
 * viewModelScope, so the work is cancelled along with the ViewModel. Each use case call runs on
 * backgroundDispatcher, and every event is posted back in the launching context.
 */
package app.attraction.viewmodel

import androidx.lifecycle.viewModelScope
import consent.GetConsentContent
import consent.SetConsentState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import no.syrorix.visitoslo.oslopass.android.domain.model.Content
import no.syrorix.visitoslo.oslopass.android.domain.model.ConsentState
import params.NoParams

class ConsentViewModel(private val setConsentState: SetConsentState,
                       private val getConsentContent: GetConsentContent,
                       private val backgroundDispatcher: CoroutineDispatcher) : EventViewModel<ConsentViewModel.ConsentViewEvent>() {

    /**
     * Events the view reacts to. CloseScreen carries 1 when consent was given and 2 when it was
     * declined, as set in the two handlers below.
     */
    sealed class ConsentViewEvent {
        data class CloseScreen(val responseCode: Int) : ConsentViewEvent()
        data object HideProgress : ConsentViewEvent()
        data class RenderConsentContent(val consentContent: Content) : ConsentViewEvent()
    }

    fun initialize() {
        viewModelScope.launch {
            val consentContentResult = withContext(backgroundDispatcher) {
                getConsentContent(NoParams)
            }
            // The first lambda receives the loaded content. RenderConsentContent is posted before
            // HideProgress, so the content is in place when progress is hidden. A failed result
            // goes to handleFailure instead.
            consentContentResult.fold(
                    { content ->
                        postEvent(ConsentViewEvent.RenderConsentContent(content))
                        postEvent(ConsentViewEvent.HideProgress)
                    },
                    ::handleFailure
            )
        }
    }

    fun onUserDoesntGiveConsent() {
        viewModelScope.launch {
            // The state is written before CloseScreen is posted, so the screen closes only after
            // the choice has been stored.
            withContext(backgroundDispatcher) {
                setConsentState(ConsentState.NotGiven)
            }
            // Response code for declined consent
            postEvent(ConsentViewEvent.CloseScreen(2))
        }
    }

    fun onUserGivesConsent() {
        viewModelScope.launch {
            withContext(backgroundDispatcher) {
                setConsentState(ConsentState.Given)
            }
            // Response code for given consent
            postEvent(ConsentViewEvent.CloseScreen(1))
        }
    }
}
