/*
 * Loads content for a single tag and turns the outcome into view events. initialize posts
 * ShowProgress, then runs the loader on backgroundDispatcher. It posts either the content or a
 * failure through handleFailure, and then posts HideProgress in both cases.
 */
package app.attraction.viewmodel

import androidx.lifecycle.viewModelScope
import app.usecase.ContentByTagLoader
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import no.syrorix.visitoslo.oslopass.android.domain.model.Content

/**
 * ViewModel responsible for showing content for different tags.
 */
class HelpContentViewModel(private val getContentForTag: ContentByTagLoader,
                           private val backgroundDispatcher: CoroutineDispatcher) : EventViewModel<HelpContentViewModel.HelpContentViewEvent>() {

    /**
     * Events posted by this ViewModel.
     */
    sealed class HelpContentViewEvent {
        data object HideProgress : HelpContentViewEvent()
        data class RenderContent(val content: Content) : HelpContentViewEvent()
        data object ShowProgress : HelpContentViewEvent()
    }

    /**
     * contentTag is passed to the loader unchanged. Each call launches a new coroutine, so calling
     * this twice loads the content twice and posts two sets of events.
     */
    fun initialize(contentTag: String) {
        viewModelScope.launch {
            postEvent(HelpContentViewEvent.ShowProgress)
            val contentResult = withContext(backgroundDispatcher) {
                getContentForTag.loadContentByTag(contentTag)
            }

            contentResult.fold(
                    { postEvent(HelpContentViewEvent.RenderContent(it)) },
                    { handleFailure(it) }
            )
            // This is posted after fold returns, so progress is hidden whether loading succeeded
            // or failed.
            postEvent(HelpContentViewEvent.HideProgress)
        }
    }
}
