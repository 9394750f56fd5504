// Stand-in for the slide-to-act control (a library the registries don't serve): a plain button
// whose click completes the slide and tells the listener; resetSlider makes it slidable again.
package no.syrorix.visitoslo.oslopass.android.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class SlideToActView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatButton(context, attrs) {

    interface OnSlideCompleteListener {
        fun onSlideComplete(view: SlideToActView)
    }

    var onSlideCompleteListener: OnSlideCompleteListener? = null

    private var completed = false

    init {
        setOnClickListener {
            if (!completed) {
                completed = true
                onSlideCompleteListener?.onSlideComplete(this)
            }
        }
    }

    fun resetSlider() {
        completed = false
    }
}
