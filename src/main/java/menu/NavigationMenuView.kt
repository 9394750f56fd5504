/*
 * A vertical drawer menu inflated from a button-grid layout, whose one listener gets a callback
 * per button. Until setOnMenuItemsClickListener runs, the buttons have no click handlers.
 */
package menu

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.binding.ButtonGridBinding
import no.syrorix.visitoslo.oslopass.android.R

/** The side drawer's menu: one button per entry, each told to the listener. */
class NavigationMenuView(context: Context) : LinearLayout(context) {

    interface OnMenuItemsClickListener {
        fun onPrivacyPolicyClicked()
        fun onRedeemVoucherClicked()
        fun onTermsClicked()
        fun onMyPassesClicked()
        fun onHowItWorksClicked()
        fun onReceiveClicked()
        fun onAppInfoClicked()
        fun onPurchaseClicked()
        fun onFaqClicked()
    }

    private val binding: ButtonGridBinding

    init {
        orientation = VERTICAL
        setBackgroundColor(ContextCompat.getColor(context, R.color.drawer_background))
        binding = ButtonGridBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Buttons map to callbacks by position, not in the interface's order: first is app info,
     * second purchase, third terms, fourth FAQ, and so on down to ninth for redeem voucher.
     * Calling this again replaces every handler with the new listener.
     */
    fun setOnMenuItemsClickListener(listener: OnMenuItemsClickListener) = with(binding) {
        firstButton.setOnClickListener { listener.onAppInfoClicked() }
        secondButton.setOnClickListener { listener.onPurchaseClicked() }
        thirdButton.setOnClickListener { listener.onTermsClicked() }
        fourthButton.setOnClickListener { listener.onFaqClicked() }
        fifthButton.setOnClickListener { listener.onHowItWorksClicked() }
        sixthButton.setOnClickListener { listener.onMyPassesClicked() }
        seventhButton.setOnClickListener { listener.onPrivacyPolicyClicked() }
        eighthButton.setOnClickListener { listener.onReceiveClicked() }
        ninthButton.setOnClickListener { listener.onRedeemVoucherClicked() }
    }
}
