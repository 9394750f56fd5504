/*
 * Holds the loaded attractions for the UI and derives a category-filtered list and search results
 * from them. loadAttractions resets the categories and starts a background load. On success,
 * setAttractions stores the list, posts an event asking observers to cache every image, and
 * publishes the list; an Error goes to the inherited error stream. setCategories, reapplyFilter
 * and searchAttractions all read the stored list, so they yield nothing until a load has returned
 * data.
 */
package app.attraction.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.styles.CategoryStyles
import app.usecase.AttractionListLoader
import params.NoParams
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import no.syrorix.visitoslo.oslopass.android.domain.model.Attraction
import no.syrorix.visitoslo.oslopass.android.domain.model.AttractionCategory
import no.syrorix.visitoslo.oslopass.android.domain.model.GeneralInfo

class AttractionsViewModel(
    private val getAllAttractions: AttractionListLoader,
    private val backgroundDispatcher: CoroutineDispatcher
) : EventViewModel<AttractionsViewModel.CacheEvent>() {

    private val attractions: MutableLiveData<List<Attraction>> = MutableLiveData()
    private val filteredAttractions: MutableLiveData<List<Attraction>> = MutableLiveData()
    private val searchResults = MutableLiveData<ConsumableEvent<List<Attraction>>>()
    private val categories: MutableLiveData<List<AttractionCategory>> = MutableLiveData()

    /**
     * Last loaded list; filtering and search read this rather than the LiveData values.
     */
    private var attractionList: List<Attraction> = emptyList()
    private var selectedCategories: List<AttractionCategory> = emptyList()

    fun getAttractions(): MutableLiveData<List<Attraction>> = attractions

    fun getFilteredAttractions(): MutableLiveData<List<Attraction>> = filteredAttractions

    fun getCategories(): MutableLiveData<List<AttractionCategory>> = categories

    fun getSearchResults(): MutableLiveData<ConsumableEvent<List<Attraction>>> = searchResults

    fun setCategories(categories: List<AttractionCategory>) {
        this.selectedCategories = categories
        applyCategoryFilter()
    }

    fun loadAttractions() {
        // A load that returned an empty list leaves this empty, so the next call fetches again.
        if (attractionList.isEmpty()) {
            refreshCategories()
            fetchAttractions()
        }
    }

    fun searchAttractions(searchCriteria: String) {
        // Searches the full list and ignores the category selection; an empty criteria matches
        // every attraction, since every string contains the empty string.
        searchResults.value = ConsumableEvent(attractionList.filter {
            matchesSearch(
                it.generalInfo,
                it.tags,
                searchCriteria
            )
        })
    }

    fun reapplyFilter() {
        applyCategoryFilter()
    }

    private fun refreshCategories() {
        categories.value = CategoryStyles.allCategories()
    }

    private fun fetchAttractions() {
        viewModelScope.launch {
            // Only the loader runs on backgroundDispatcher; the fold runs back in viewModelScope,
            // so LiveData can be set with value. The list goes to setAttractions and an Error to
            // handleFailure.
            withContext(backgroundDispatcher) { getAllAttractions.loadAttractions(NoParams) }.fold(
                { setAttractions(it) },
                ::handleFailure)
        }
    }

    private fun applyCategoryFilter() {
        if (selectedCategories.isNotEmpty()) {
            // Results are grouped in selection order: selecting [B, A] over [a1(A), b1(B), a2(A)]
            // gives [b1, a1, a2]. A category listed twice repeats its attractions.
            filteredAttractions.value = selectedCategories.flatMap { category ->
                attractionList.filter {
                    it.category == category
                }
            }
        } else {
            filteredAttractions.value = attractionList
        }
    }

    private fun setAttractions(attractionList: List<Attraction>) {
        this.attractionList = attractionList
        val images = attractionList.flatMap { it.images }
        postEvent(CacheEvent.CacheImages(images))

        // Publishes the full list whatever selectedCategories holds; reapplyFilter narrows it
        // again.
        filteredAttractions.value = attractionList
        attractions.value = attractionList
    }

    private fun matchesSearch(
        generalInfo: GeneralInfo,
        tags: List<String>,
        searchCriteria: String
    ): Boolean {
        val locale = Locale.getDefault()

        val searchCritLower = searchCriteria.lowercase(locale)
        // Case-insensitive substring match on tags, short info or title, using the default locale;
        // the infix `or` evaluates all three checks.
        return tags.any { it.lowercase(locale).contains(searchCritLower) } or
                generalInfo.shortInfo.lowercase(locale).contains(searchCritLower) or
                generalInfo.title.lowercase(locale).contains(searchCritLower)
    }

    sealed class CacheEvent {
        data class CacheImages(val images: List<String>) : CacheEvent()
    }
}
