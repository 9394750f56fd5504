// Stand-in for the payment provider's checkout SDK (see MiASDK.kt): its checkout screen, which
// answers at once with the outcome the SDK holds (cancelled unless a test set another).
package eu.nets.mia

import android.app.Activity
import android.content.Intent
import android.os.Bundle

class MiAPaymentActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_OK, Intent().putExtra(MiASDK.BUNDLE_COMPLETE_RESULT, MiASDK.getInstance().testOutcome))
        // A test outcome serves one checkout; later ones answer cancelled.
        MiASDK.getInstance().testOutcome = MiAResult(MiAResultCode.RESULT_PAYMENT_CANCELLED)
        finish()
    }
}
