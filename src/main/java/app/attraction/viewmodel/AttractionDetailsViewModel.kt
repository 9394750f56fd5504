/*
 * Loads one attraction on a background dispatcher and turns the outcome into view events for the
 * screen. On success it caches the attraction, posts it, then posts one of two benefit header
 * events. On failure it posts an error-specific event and then CloseScreen. Call initialize first:
 * openWebUrl reads the cached attraction and posts nothing until a load has succeeded.
 */
package app.attraction.viewmodel

import androidx.lifecycle.viewModelScope
import exception.PassNotFoundException
import request.AttractionRequest
import app.usecase.AttractionLoader
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import no.syrorix.visitoslo.oslopass.android.domain.model.Attraction
import no.syrorix.visitoslo.oslopass.android.domain.model.AttractionCategory
import no.syrorix.visitoslo.oslopass.android.domain.model.Error

class AttractionDetailsViewModel(
        private val getAttractionById: AttractionLoader,
        private val backgroundDispatcher: CoroutineDispatcher
) : EventViewModel<AttractionDetailsViewModel.ViewEvent>() {

    sealed class ViewEvent {
        data object CloseScreen : ViewEvent()
        data class RenderAttraction(val attraction: Attraction) : ViewEvent()
        data class RenderBenefitHeader(val header: String, val logos: List<String>) : ViewEvent()
        data class RenderBenefitHeaderAndSubtitle(
                val header: String,
                val subtitle: String,
                val logos: List<String>
        ) : ViewEvent()

        data class ShowAttractionNotFoundMessage(val attractionId: String) : ViewEvent()
        data class OpenUrl(val url: String) : ViewEvent()
    }

    private var attraction: Attraction? = null

    /**
     * The cache is set before the event is posted, so an openWebUrl call that the render triggers
     * already finds the attraction.
     */
    private fun renderAttraction(attraction: Attraction) {
        this.attraction = attraction
        postEvent(ViewEvent.RenderAttraction(attraction))
    }

    /**
     * A GeneralError wrapping PassNotFoundException yields a not-found message carrying the
     * requested id. Every other error, including other GeneralErrors, goes to handleFailure. Both
     * paths then close the screen.
     */
    private fun handleError(error: Error, attractionId: String) {
        when (error) {
            is Error.GeneralError -> when (error.exception) {
                is PassNotFoundException -> postEvent(ViewEvent.ShowAttractionNotFoundMessage(attractionId))
                else -> handleFailure(error)
            }
            else -> handleFailure(error)
        }
        postEvent(ViewEvent.CloseScreen)
    }

    fun initialize(attractionCategory: AttractionCategory, attractionId: String) {
        viewModelScope.launch {
            // Only the load runs on backgroundDispatcher; fold and the posting of events run back
            // in viewModelScope's context.
            val attractionResult = withContext(backgroundDispatcher) {
                getAttractionById.loadAttraction(
                        AttractionRequest(attractionId, attractionCategory))
            }
            attractionResult.fold({ attraction ->
                renderAttraction(attraction)
                // A null or empty subtitle picks the header-only event, while a subtitle such as
                // "Free entry" picks the header-and-subtitle event.
                if (attraction.benefit.displaySubtitle.isNullOrEmpty()) {
                    postEvent(ViewEvent.RenderBenefitHeader(attraction.benefit.displayHeader, attraction.benefit.logoImagesUrl))
                } else {
                    postEvent(ViewEvent.RenderBenefitHeaderAndSubtitle(attraction.benefit.displayHeader, attraction.benefit.displaySubtitle, attraction.benefit.logoImagesUrl))
                }
            }, { error ->
                handleError(error, attractionId)
            })
        }
    }

    /**
     * Posts nothing if no load has succeeded yet.
     */
    fun openWebUrl() {
        attraction?.let { postEvent(ViewEvent.OpenUrl(it.contact.webUrl)) }
    }
}
