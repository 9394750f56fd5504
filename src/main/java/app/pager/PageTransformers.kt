/*
 * Page transformers for ViewPager2 that shift or shrink pages by their position, where 0 is the
 * current page and 1 or -1 a neighbour.
 */
package app.pager

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.min

/** Pulls the neighbour pages in by twice the horizontal padding, so they peek in beside the current one, and lowers them by the vertical padding. */
class OffsetPageTransformer(private val verticalOffset: Int, private val horizontalOffset: Int) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // With a horizontal padding of 20, the page at position 1 moves by -40 and the page at -1
        // moves by 40.
        page.translationX = -position * 2 * horizontalOffset
        page.translationY = min(abs(position), 1f) * verticalOffset
    }
}

/** Shrinks the neighbour pages to [scale] of their height; the current page keeps its size. */
class ScalePageTransformer(private val scale: Float = 0.85f) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // With the default 0.85, a page at position 0.5 gets 1 - 0.15 × 0.5 = 0.925, and from
        // position 1 outward it stays at 0.85.
        page.scaleY = 1 - (1 - scale) * min(abs(position), 1f)
    }
}

/** Moves the neighbour pages in so [peekOffset] of each shows, with [pageMargin] between pages. */
class PeekPageTransformer(private val peekOffset: Int, private val pageMargin: Int) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.translationX = -position * (2 * peekOffset + pageMargin)
    }
}
