// Stand-in for the payment provider's checkout SDK (a billing service the registries don't serve).
// startSDK opens its checkout screen for a result; the screen answers "cancelled" (unpaid), and only
// a test's own call of setTestOutcome makes it answer otherwise.
package eu.nets.mia

import android.app.Activity
import android.content.Intent

class MiASDK private constructor() {

    internal var testOutcome: MiAResult = MiAResult(MiAResultCode.RESULT_PAYMENT_CANCELLED)

    fun startSDK(activity: Activity, paymentInfo: MiAPaymentInfo) {
        require(paymentInfo.checkoutUrl.contains("http://") || paymentInfo.checkoutUrl.contains("https://")) { "Invalid checkout URL" }
        activity.startActivityForResult(
            Intent(activity, MiAPaymentActivity::class.java).putExtra(PAYMENT_INFO, paymentInfo),
            EASY_SDK_REQUEST_CODE
        )
    }

    /** For tests only: what the checkout screen answers next. */
    fun setTestOutcome(result: MiAResult) {
        testOutcome = result
    }

    companion object {
        const val EASY_SDK_REQUEST_CODE = 1001
        const val BUNDLE_COMPLETE_RESULT = "mia_complete_result"
        internal const val PAYMENT_INFO = "mia_payment_info"

        private val instance = MiASDK()

        @JvmStatic
        fun getInstance(): MiASDK = instance
    }
}
