/*
 * A vertical search form with two TextRows lists: categories in the first and attraction results
 * in the second. Typing reports the trimmed term to an outside listener, which answers through
 * setSearchResults. Choosing a result clears the field and hides the list. Category taps toggle a
 * selection that is shown as chips and reported in full each time.
 */
package no.syrorix.visitoslo.oslopass.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import app.binding.SearchFormBinding
import app.binding.SimpleTextBinding
import app.ext.getCategoryLabel
import no.syrorix.visitoslo.oslopass.android.R
import no.syrorix.visitoslo.oslopass.android.domain.model.Attraction
import no.syrorix.visitoslo.oslopass.android.domain.model.AttractionCategory

/**
 * The map's search box: typed text asks for matching attractions, which are listed under it; the
 * filter button shows the categories, and the chosen ones are told to the listener.
 */
class SearchableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface SearchResultSelectedListener {
        fun onSearchResultSelected(attraction: Attraction)
    }

    interface CategoriesSelectedListener {
        fun onCategoriesSelected(categories: List<AttractionCategory>)
    }

    private val binding: SearchFormBinding
    private var resultSelected: SearchResultSelectedListener? = null
    private var categoriesSelected: CategoriesSelectedListener? = null
    /**
     * Kept in tap order, and both the chips and the list given to the listener follow that order.
     */
    private val selectedCategories = mutableListOf<AttractionCategory>()
    private val results = TextRows<Attraction>({ it.generalInfo.title }) { attraction ->
        binding.inputField.text = null
        showResults(emptyList())
        resultSelected?.onSearchResultSelected(attraction)
    }
    private val categories = TextRows<AttractionCategory>({ label(it) }, ::toggleCategory)

    init {
        orientation = VERTICAL
        binding = SearchFormBinding.inflate(LayoutInflater.from(context), this)
        binding.firstList.adapter = categories
        binding.secondList.adapter = results
        // The filter button only toggles the category list's visibility; it starts no search.
        binding.submitButton.setOnClickListener { binding.firstList.isVisible = !binding.firstList.isVisible }
    }

    fun setOnSearchTextChangeListener(listener: (String) -> Unit) {
        binding.inputField.doAfterTextChanged { text ->
            val term = text?.toString().orEmpty().trim()
            // A blank or whitespace-only entry hides the results instead of asking for a search,
            // so the listener never gets an empty term.
            if (term.isEmpty()) showResults(emptyList()) else listener(term)
        }
    }

    fun setOnSearchResultSelected(listener: SearchResultSelectedListener) {
        resultSelected = listener
    }

    fun setOnCategoriesSelected(listener: CategoriesSelectedListener) {
        categoriesSelected = listener
    }

    fun setSearchResults(attractions: List<Attraction>) {
        showResults(attractions)
        // showResults hides the no-results text first, and this line then shows it only for an
        // empty answer.
        binding.errorText.isVisible = attractions.isEmpty()
    }

    fun setCategories(categoryList: List<AttractionCategory>) {
        categories.items = categoryList
    }

    private fun showResults(attractions: List<Attraction>) {
        results.items = attractions
        binding.secondList.isVisible = attractions.isNotEmpty()
        binding.errorText.isVisible = false
    }

    private fun toggleCategory(category: AttractionCategory) {
        // remove returns false when the category was not selected, so one tap adds it and a second
        // tap removes it. For example, taps on A, B, A leave [B].
        if (!selectedCategories.remove(category)) selectedCategories += category
        // The whole category list is redrawn because each row's label depends on whether that
        // category is selected.
        categories.notifyDataSetChanged()
        binding.chipLayout.removeAllViews()
        selectedCategories.forEach { binding.chipLayout.addView(SimpleTextBinding.inflate(LayoutInflater.from(context), binding.chipLayout, false).root.apply { text = label(it) }) }
        categoriesSelected?.onCategoriesSelected(selectedCategories.toList())
    }

    private fun label(category: AttractionCategory): String {
        val name = category.getCategoryLabel(context)
        return if (category in selectedCategories) context.getString(R.string.search_category_selected, name) else name
    }
}
