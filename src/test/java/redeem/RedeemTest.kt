/*
 * Redeems vouchers through the redeem screen and checks where each answer leads: a valid voucher
 * opens the main screen with its order, and each refusal opens the error screen with its own
 * message. The helper redeem types the code and address, then taps Redeem. errorScreenAfter checks
 * that the next started activity is ErrorActivity, builds it and returns its text. The steps
 * depend on their order, since the second redemption reuses the first voucher and the service is
 * switched off through Host.backend before the third refusal.
 */
package redeem

import android.content.Intent
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import host.Host
import no.syrorix.visitoslo.oslopass.android.R
import no.syrorix.visitoslo.oslopass.android.feature.error.ErrorActivity
import no.syrorix.visitoslo.oslopass.android.feature.main.MainActivity
import no.syrorix.visitoslo.oslopass.android.feature.redeem.RedeemActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RedeemTest {

    /**
     * Builds a new RedeemActivity for every attempt, so no field text carries over between
     * attempts.
     */
    private fun redeem(code: String, email: String): RedeemActivity {
        val activity = Robolectric.buildActivity(RedeemActivity::class.java).setup().get()
        // The voucher code goes into R.id.emailField and the address into R.id.passwordField. The
        // address check later reports its error on passwordLayout.
        activity.findViewById<EditText>(R.id.emailField).setText(code)
        activity.findViewById<EditText>(R.id.passwordField).setText(email)
        Host.tap(activity, "Redeem")
        return activity
    }

    private fun errorScreenAfter(activity: RedeemActivity): String {
        Host.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        // Pops the started intent, so the next attempt's peek only sees its own start.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ErrorActivity::class.java.name, intent.component!!.className)
        // The error screen is built from the very intent the redeem screen sent, so its text
        // reflects the extras that screen chose.
        return Host.screen(Robolectric.buildActivity(ErrorActivity::class.java, intent).setup().get())
    }

    @Test
    fun aVoucherGivesItsPassAtHomeAndEachRefusalHasItsOwnMessage() {
        val done = redeem("VOUCHER-ADULT-24", "traveller@example.no")
        Host.waitFor { shadowOf(done).peekNextStartedActivity() != null }
        val home = shadowOf(done).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        // MainActivity is built from the intent the redeem screen started, so any extras it
        // carries reach the main screen.
        val main = Robolectric.buildActivity(MainActivity::class.java, home).setup().get()
        Host.waitFor(main) { Host.screen(main).contains("Order number 5001") }

        // Redeeming the same voucher a second time is refused with a message of its own.
        assertTrue(errorScreenAfter(redeem("VOUCHER-ADULT-24", "traveller@example.no")).contains("This voucher has already been redeemed."))
        assertTrue(errorScreenAfter(redeem("NO-SUCH-CODE", "traveller@example.no")).contains("The order could not be made."))
        // Switching off the redeem service through Host.backend affects every redemption after it
        // in this test.
        Host.backend.redeemServiceEnabled = false
        assertTrue(errorScreenAfter(redeem("VOUCHER-CHILD-48", "traveller@example.no")).contains("Vouchers cannot be redeemed right now."))

        // An address that is not valid stops the flow on this screen. The error appears on
        // passwordLayout and no activity is started.
        val malformed = redeem("VOUCHER-CHILD-48", "not-an-email")
        Host.waitFor { malformed.findViewById<TextInputLayout>(R.id.passwordLayout).error != null }
        assertEquals("Enter a valid e-mail address.", malformed.findViewById<TextInputLayout>(R.id.passwordLayout).error)
        assertEquals(null, shadowOf(malformed).peekNextStartedActivity())
    }
}
