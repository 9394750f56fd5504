/*
 * Gives the attraction categories as a list in the enum's declaration order, and categories()
 * returns that same full list.
 */
package app.ui.styles

import no.syrorix.visitoslo.oslopass.android.domain.model.AttractionCategory

/** The attraction categories the list and the map show, in their order. */
object CategoryStyles {
    fun allCategories(): List<AttractionCategory> = AttractionCategory.entries.toList()

    fun categories(): List<AttractionCategory> = allCategories()
}
