/*
 * A ViewPager that ignores all touch input, so pages change only when code sets currentItem.
 */
package no.syrorix.visitoslo.oslopass.android.feature.purchase

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/** A pager the user cannot swipe: the purchase steps change only from the code. */
class SwipelessViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    /**
     * Returning false here and in onTouchEvent means a drag never moves the pager. Child views
     * still receive their own taps.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?) = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?) = false
}
