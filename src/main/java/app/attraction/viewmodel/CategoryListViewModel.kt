/*
 * Groups attractions into sections, one per category in the order CategoryStyles.categories()
 * gives, and sorts each section by title. The result is published through groups as a
 * ConsumableEvent. Categories with no matching attraction are dropped, and attractions whose
 * category is not in that list appear in no section.
 */
package app.attraction.viewmodel

import androidx.lifecycle.MutableLiveData
import app.attractions.SectionsItem
import app.ui.styles.CategoryStyles
import no.syrorix.visitoslo.oslopass.android.domain.model.Attraction
import no.syrorix.visitoslo.oslopass.android.domain.model.AttractionCategory

class CategoryListViewModel : EventViewModel<Any>() {
    val groups = MutableLiveData<ConsumableEvent<List<SectionsItem>>>()

    private fun groupAttractionsByCategory(
        categories: List<AttractionCategory>,
        attractions: List<Attraction>
    ): List<SectionsItem> {
        // For example, categories [A, B] with attractions only in B yield a single section, B.
        return categories
            .map { category -> SectionsItem(category, filterAndSortByCategory(category, attractions)) }
            .filter { grouping -> grouping.items.isNotEmpty() }
    }

    private fun filterAndSortByCategory(
        category: AttractionCategory,
        attractions: List<Attraction>
    ) =
        attractions
            .filter { attraction -> attraction.category == category }
            .sortedWith(TitleComparator())

    fun loadAttractions(attractions: List<Attraction>) {
        val list = groupAttractionsByCategory(CategoryStyles.categories(), attractions)
        // LiveData.setValue must be called on the main thread.
        groups.value = ConsumableEvent(list)
    }

    companion object {
        /**
         * Orders attractions by the natural ordering of their titles.
         */
        class TitleComparator : java.util.Comparator<Attraction> {
            override fun compare(attraction1: Attraction, attraction2: Attraction): Int {
                return compareValues(
                    attraction1.generalInfo.title,
                    attraction2.generalInfo.title
                )
            }
        }
    }
}
