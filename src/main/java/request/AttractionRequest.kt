/*
 * Holds an attraction id and its category; the constructor checks nothing, so a caller must run
 * validate, which throws only when the id is empty.
 */
package request

import no.syrorix.visitoslo.oslopass.android.domain.model.AttractionCategory

/** Which attraction to load: its id within its category's collection. */
class AttractionRequest(private val attractionId: String, private val category: AttractionCategory) {

    fun validate() {
        if (attractionId.isEmpty()) {
            throw IllegalArgumentException("'attractionId' should not be empty.")
        }
    }

    fun attractionId(): String = attractionId

    fun category(): AttractionCategory = category
}
