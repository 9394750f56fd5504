/*
 * Groups one category's attractions, which SectionsAdapter shows as a titled row with a nested
 * list.
 */
package app.attractions

import no.syrorix.visitoslo.oslopass.android.domain.model.Attraction
import no.syrorix.visitoslo.oslopass.android.domain.model.AttractionCategory

data class SectionsItem(val category: AttractionCategory, val items: List<Attraction>)
