/*
 * Sets up a ViewPager2 as a carousel. It sets the adapter and offscreen page limit, turns off
 * clipping so neighbouring pages can draw into the padding, and chains an offset transformer with
 * a scale transformer. Each selected position is passed to the caller's callback.
 */
package app.ext

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.pager.OffsetPageTransformer
import app.pager.ScalePageTransformer
import no.syrorix.visitoslo.oslopass.android.R

internal fun ViewPager2.setupPager(
  adapter: RecyclerView.Adapter<*>,
  offScreenPages: Int,
  scaleFraction: Float,
  onPageSelected: (Int) -> Unit
) {
  this.adapter = adapter
  clipToPadding = false
  clipChildren = false
  offscreenPageLimit = offScreenPages
  val horizontalPadding = resources.getDimensionPixelOffset(R.dimen.pager_horizontal_padding)
  val verticalPadding = resources.getDimensionPixelOffset(R.dimen.pager_vertical_padding)

  val transformer = CompositePageTransformer()
  // The offset transformer runs before the scale transformer, in the order they are added.
  transformer.addTransformer(OffsetPageTransformer(verticalPadding, horizontalPadding))
  transformer.addTransformer(ScalePageTransformer(scaleFraction))
  setPageTransformer(transformer)

  registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
      super.onPageSelected(position)
      // invoke the lambda parameter, not this override
      onPageSelected.invoke(position)
    }
  })
}
