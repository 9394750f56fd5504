/*
 * Shows one pass duration as an image card whose drawable depends on both its product type and the
 * view's selected state. No image appears until a type is set; after that, every selection change
 * swaps between the selected and unselected drawable for that type.
 */
package no.syrorix.visitoslo.oslopass.android.feature.purchase.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ImageOnlyBinding
import no.syrorix.visitoslo.oslopass.android.R

class ProductCardView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attr, defStyleAttr) {

    enum class ProductType {
        Card24,
        Card48,
        Card72
    }

    /**
     * Stays null until setProductType is called; while it is null, selection changes update only
     * the base view's state.
     */
    private var productType: ProductType? = null

    private val binding: ImageOnlyBinding = ImageOnlyBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Cards start selected, but no type is set yet, so no image is shown; the first setProductType
     * call then applies the selected drawable.
     */
    init {
        isSelected = true
    }

    fun setProductType(type: ProductType) {
        this.productType = type
        // Re-apply the current selection so the image matches the new type
        isSelected = this@ProductCardView.isSelected
    }

    /**
     * For example, a Card48 card set to false shows unselected_card_48, and set back to true shows
     * selected_card_48.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        productType?.let {
            when {
                selected -> when (it) {
                    ProductType.Card24 -> binding.imageView.setImageResource(R.drawable.selected_card_24)
                    ProductType.Card48 -> binding.imageView.setImageResource(R.drawable.selected_card_48)
                    ProductType.Card72 -> binding.imageView.setImageResource(R.drawable.selected_card_72)
                }
                else -> when (it) {
                    ProductType.Card24 -> binding.imageView.setImageResource(R.drawable.unselected_card_24)
                    ProductType.Card48 -> binding.imageView.setImageResource(R.drawable.unselected_card_48)
                    ProductType.Card72 -> binding.imageView.setImageResource(R.drawable.unselected_card_72)
                }
            }
        }
    }
}
