/*
 * A text label made clickable and focusable. Its colour comes from a colour state list, so it can
 * differ with the view's state.
 */
package no.syrorix.visitoslo.oslopass.android.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import no.syrorix.visitoslo.oslopass.android.R

/** An item of the header bar: a clickable label whose colour shows whether it is selected. */
class NavigationMenuItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        isClickable = true
        isFocusable = true
        // A state list rather than a single colour lets the text follow the view's state without
        // any further code here.
        setTextColor(ContextCompat.getColorStateList(context, R.color.navigation_item))
    }
}
