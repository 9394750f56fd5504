/*
 * Stacks two buttons vertically, the upper labelled for the admission part and the lower for the
 * transport part, and runs a caller's plain lambda when either is clicked.
 */
package no.syrorix.visitoslo.oslopass.android.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.android.material.button.MaterialButton
import no.syrorix.visitoslo.oslopass.android.R

/** The two tabs under an active pass: up opens the admission part, bottom the transport part. */
class TrianglesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val upTriangle = MaterialButton(context).apply { setText(R.string.pass_open_admission) }
    private val bottomTriangle = MaterialButton(context).apply { setText(R.string.pass_open_transport) }

    init {
        orientation = VERTICAL
        // Adding them in this order makes the up button child 0 and the bottom one child 1, and
        // the pager test clicks them by those indices.
        addView(upTriangle)
        addView(bottomTriangle)
    }

    fun setOnUpTriangleClicked(listener: () -> Unit) = upTriangle.setOnClickListener { listener() }

    fun setOnBottomTriangleClicked(listener: () -> Unit) = bottomTriangle.setOnClickListener { listener() }
}
