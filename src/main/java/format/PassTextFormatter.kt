/*
 * Builds one styled label from two string resources.
 */
package format

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

/** Joins two string resources into one label: the first in bold, then the second, on a new line when asked. */
object PassTextFormatter {
    fun format(context: Context, first: Int, second: Int, secondOnNewLine: Boolean = false): CharSequence =
        SpannableStringBuilder(context.getString(first)).apply {
            // The bold span covers only the first string, because length is read before anything
            // is appended. EXCLUSIVE_EXCLUSIVE keeps text appended after the span from turning
            // bold.
            setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            append(if (secondOnNewLine) "\n" else " ")
            append(context.getString(second))
        }
}
