/*
 * Opens a web address through an ACTION_VIEW intent for whatever app handles it.
 */
package app.ext

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the web address in the browser. */
fun Context.openUrl(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
