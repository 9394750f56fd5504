package app.ext

import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * Parses the [String] into a [Spanned] using [HtmlCompat].
 */
fun String.htmlToSpanned(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/**
 * Shared empty string, which the pass text helpers return when nothing should show.
 */
val String.Companion.EMPTY: String
  get() = ""
