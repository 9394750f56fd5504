/*
 * Gives each attraction category its icon and display label, as resources resolved through a
 * Context.
 */
package app.ext

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import no.syrorix.visitoslo.oslopass.android.R
import no.syrorix.visitoslo.oslopass.android.domain.model.AttractionCategory

/**
 * The when covers every category, so adding one fails to compile until it has an icon here.
 */
fun AttractionCategory.getCategoryIcon(context: Context): Drawable? = AppCompatResources.getDrawable(
    context, when (this) {
        // Each branch yields a drawable id; AppCompatResources turns it into a Drawable, which is
        // nullable as the return type shows.
        AttractionCategory.ArtDesign -> R.drawable.art
        AttractionCategory.FamilyFun -> R.drawable.familyfun
        AttractionCategory.Food -> R.drawable.food
        AttractionCategory.HistoryCulture -> R.drawable.history_culture
        AttractionCategory.SightSeeing -> R.drawable.sightseeing
        AttractionCategory.Shops -> R.drawable.shops
        AttractionCategory.Transport -> R.drawable.transport
    }
)

/**
 * Labels follow the same exhaustive mapping; keep this in step with the icons when categories
 * change.
 */
fun AttractionCategory.getCategoryLabel(context: Context): String = context.getString(
    when (this) {
        // context.getString resolves the text in the context's current locale, so the label
        // follows the app's language.
        AttractionCategory.ArtDesign -> R.string.attraction_map_category_art_design
        AttractionCategory.FamilyFun -> R.string.attraction_map_category_family
        AttractionCategory.Food -> R.string.attraction_map_category_food
        AttractionCategory.HistoryCulture -> R.string.attraction_map_category_history
        AttractionCategory.SightSeeing -> R.string.attraction_map_category_sightseeing
        AttractionCategory.Shops -> R.string.attraction_map_category_shops
        AttractionCategory.Transport -> R.string.attraction_map_category_transport
    }
)
