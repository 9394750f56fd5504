/*
 * A card header that shows a category's icon and title and, when asked, a duration line.
 * setCategory and the duration calls work independently of each other. The duration line shows
 * only after setDuration, and hideDuration hides it again.
 */
package no.syrorix.visitoslo.oslopass.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.CardHeaderBinding
import app.ext.getCardIconRes
import app.ext.getTitleRes
import app.ext.hide
import app.ext.show
import no.syrorix.visitoslo.oslopass.android.R
import no.syrorix.visitoslo.oslopass.android.domain.model.OsloCategory

/** A pass card's logo: the category's icon and name, and the pass's duration in hours. */
class CategoryLogoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = CardHeaderBinding.inflate(LayoutInflater.from(context), this)

    fun setCategory(category: OsloCategory) {
        binding.iconImage.setImageResource(category.getCardIconRes())
        binding.titleText.setText(category.getTitleRes())
    }

    fun setDuration(durationHours: Int) {
        // Each call rewrites the text and makes the line visible again, even after hideDuration.
        binding.subtitleText.text = context.getString(R.string.pass_duration_hours, durationHours)
        binding.subtitleText.show()
    }

    fun hideDuration() {
        binding.subtitleText.hide()
    }
}
