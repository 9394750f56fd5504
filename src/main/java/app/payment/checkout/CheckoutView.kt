/*
 * Screen side of checkout: it exposes the layout, URLs and payment id, sets toolbar and progress
 * state, answers URL and back-navigation checks, and accepts close or reload requests.
 */
package app.payment.checkout

import android.os.Bundle
import android.widget.FrameLayout

interface CheckoutView {
    val baseLayout: FrameLayout
    val returnUrl: String
    val redirectUrl: String
    val paymentId: String

    fun setBackEnabled(enabled: Boolean)
    fun setForwardEnabled(enabled: Boolean)
    fun setActionIcon(iconResId: Int)
    fun setHeaderText(text: String)
    fun setProgressVisible(visible: Boolean)

    fun isAllowedUrl(url: String): Boolean
    fun isBackBlocked(backPressed: Boolean): Boolean

    fun initViews(savedInstanceState: Bundle?)
    fun onCloseRequested()
    fun onReloadRequested()
}
