/*
 * A counter row for picking how many people a pass covers. It shows the count, the product type
 * label and the total, and passes clicks on two buttons and the label back to the caller. It keeps
 * no count of its own: the caller works out the number and whether each button is enabled, then
 * pushes them in through the setters.
 */
package no.syrorix.visitoslo.oslopass.android.feature.purchase.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ButtonTextBinding
import java.util.Locale

class PeopleSelectionView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attr, defStyleAttr) {

    private val binding: ButtonTextBinding = ButtonTextBinding.inflate(
        LayoutInflater.from(
            context
        ), this
    )

    /**
     * Each listener receives this view, so one handler can serve several rows and tell them apart;
     * setting a listener again replaces the earlier one.
     */
    fun setOnDecrementClickListener(listener: (PeopleSelectionView) -> Unit) {
        binding.primaryButton.setOnClickListener { listener(this@PeopleSelectionView) }
    }

    fun setOnIncrementClickListener(listener: (PeopleSelectionView) -> Unit) {
        binding.secondaryButton.setOnClickListener { listener(this@PeopleSelectionView) }
    }

    fun setOnProductTypeClickListener(listener: (PeopleSelectionView) -> Unit) {
        binding.bodyText.setOnClickListener { listener(this@PeopleSelectionView) }
    }

    fun setPeopleCount(count: Int) {
        binding.titleText.text = String.format(Locale.getDefault(), "%d", count)
    }

    fun setProductTypeValue(value: String) {
        binding.bodyText.text = value
    }

    fun setTotalSum(sum: String) {
        binding.footerText.text = sum
    }

    fun setDecrementEnabled(enabled: Boolean) {
        binding.primaryButton.isEnabled = enabled
    }

    fun setIncrementEnabled(enabled: Boolean) {
        binding.secondaryButton.isEnabled = enabled
    }
}
