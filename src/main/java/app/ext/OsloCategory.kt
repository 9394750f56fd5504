/*
 * Maps an Oslo pass category to the resources that style its card: an icon, a background drawable,
 * symbol, label and subtitle colors, and a title string, all as resource ids. Each function uses
 * when without an else branch, so the compiler rejects a new category until every mapping names
 * it.
 */
package app.ext

import no.syrorix.visitoslo.oslopass.android.R
import no.syrorix.visitoslo.oslopass.android.domain.model.OsloCategory

/**
 * Every mapping in this file throws IllegalStateException for Unknown. Filter Unknown out before
 * reading any of them.
 */
fun OsloCategory.getCardIconRes(): Int = when (this) {
        // Adult, for example, gives adult_simple here, and adult_bg, adult_symbol, adult_label,
        // category_title_adult and adult_subtitle from the other mappings.
        OsloCategory.Child -> R.drawable.child_simple
        OsloCategory.Adult -> R.drawable.adult_simple
        OsloCategory.Senior -> R.drawable.senior_simple
        OsloCategory.Media -> R.drawable.media_simple
        OsloCategory.DigitalEvent -> R.drawable.digital_simple
        // error throws at run time as soon as an Unknown category is mapped; the exhaustive when
        // only checks that Unknown is named.
        OsloCategory.Unknown -> error("Category 'Unknown' is not supported")
    }

/**
 * All six mappings list the same five categories; a new category must be added to each one.
 */
fun OsloCategory.getCardBackgroundRes(): Int = when (this) {
        // Background drawable ids, named per category like the icons but with a _bg suffix.
        OsloCategory.Child -> R.drawable.child_bg
        OsloCategory.Adult -> R.drawable.adult_bg
        OsloCategory.Senior -> R.drawable.senior_bg
        OsloCategory.Media -> R.drawable.media_bg
        OsloCategory.DigitalEvent -> R.drawable.digital_bg
        OsloCategory.Unknown -> error("Category 'Unknown' is not supported")
    }

/**
 * Returns a color resource id, not a color value; resolve it with a Context first.
 */
fun OsloCategory.getSymbolColorRes(): Int = when (this) {
        OsloCategory.Child -> R.color.child_symbol
        OsloCategory.Adult -> R.color.adult_symbol
        OsloCategory.Senior -> R.color.senior_symbol
        OsloCategory.Media -> R.color.media_symbol
        OsloCategory.DigitalEvent -> R.color.digital_symbol
        OsloCategory.Unknown -> error("Category 'Unknown' is not supported")
    }

/**
 * Like the symbol color, this is a color resource id that must be resolved through a Context.
 */
fun OsloCategory.getLabelColorRes(): Int = when (this) {
        OsloCategory.Child -> R.color.child_label
        OsloCategory.Adult -> R.color.adult_label
        OsloCategory.Senior -> R.color.senior_label
        OsloCategory.Media -> R.color.media_label
        OsloCategory.DigitalEvent -> R.color.digital_label
        OsloCategory.Unknown -> error("Category 'Unknown' is not supported")
    }

/**
 * Returns a string resource id; resolve it with a Context to get the text.
 */
fun OsloCategory.getTitleRes(): Int = when (this) {
        OsloCategory.Child -> R.string.category_title_child
        OsloCategory.Adult -> R.string.category_title_adult
        OsloCategory.Senior -> R.string.category_title_senior
        OsloCategory.Media -> R.string.category_title_media
        OsloCategory.DigitalEvent -> R.string.category_title_digital
        OsloCategory.Unknown -> error("Category 'Unknown' is not supported")
    }

/**
 * Another color resource id; the three color mappings give a card its symbol, label and subtitle
 * shades.
 */
fun OsloCategory.getSubtitleColorRes(): Int = when (this) {
        OsloCategory.Child -> R.color.child_subtitle
        OsloCategory.Adult -> R.color.adult_subtitle
        OsloCategory.Senior -> R.color.senior_subtitle
        OsloCategory.Media -> R.color.media_subtitle
        OsloCategory.DigitalEvent -> R.color.digital_subtitle
        OsloCategory.Unknown -> error("Category 'Unknown' is not supported")
    }
