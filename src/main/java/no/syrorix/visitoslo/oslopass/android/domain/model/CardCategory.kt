/*
 * Card category that Gson reads from the JSON keys description and id, with a display label chosen
 * by id.
 */
package no.syrorix.visitoslo.oslopass.android.domain.model

import android.content.Context

import com.google.gson.annotations.SerializedName

data class CardCategory(

    @SerializedName(value = "description")
    val categoryDescription: String,

    @SerializedName(value = "id")
    val categoryId: Int

) {
    companion object {
        const val ADULT_CATEGORY_ID: Int = 1
        const val CHILD_CATEGORY_ID: Int = 2
    }

    /**
     * Returns a fixed English label for ids 1 and 2 only; any other id, for example 3, throws
     * IllegalStateException.
     */
    fun localizedName(context: Context): String {
        return when(this.categoryId) {
            ADULT_CATEGORY_ID -> "Adult"
            CHILD_CATEGORY_ID -> "Child"
            else -> throw IllegalStateException("CardCategory with id: $categoryId is not supported.")
        }
    }
}
