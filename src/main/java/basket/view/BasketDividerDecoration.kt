/*
 * Basket list divider that replaces the default divider drawable with the basket one. Construction
 * throws IllegalArgumentException when that drawable cannot be loaded.
 */
package basket.view

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import no.syrorix.visitoslo.oslopass.android.R

internal class BasketDividerDecoration(context: Context, orientation: Int) : DividerItemDecoration(context, orientation) {
  init {
    val drawable = ContextCompat.getDrawable(context, R.drawable.divider_basket)
    if (drawable != null) {
      setDrawable(drawable)
    } else {
      throw IllegalArgumentException("Failed to load drawable for item divider.")
    }
  }
}
