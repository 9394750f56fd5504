/*
 * Drives the purchase activity end to end: it fills a basket through the product cards and the
 * category dialog, checks the running totals, fills the checkout form, applies and removes a
 * discount code, and runs the payment provider's activity twice, first unpaid and then paid. The
 * helpers choose, remove, field and pay each perform one user step and wait on its effect. The
 * test calls them in a buyer's order, because each step needs the screen the previous one left.
 * After the paid run it reads the passes from the OrderRepository in the Koin global context, and
 * a fresh PurchaseActivity is expected to show an empty basket.
 */
package purchase

import android.app.AlertDialog
import android.widget.EditText
import app.content.OrderRepository
import com.google.android.material.textfield.TextInputLayout
import eu.nets.mia.MiAPaymentActivity
import eu.nets.mia.MiAResult
import eu.nets.mia.MiAResultCode
import eu.nets.mia.MiASDK
import host.Host
import kotlinx.coroutines.runBlocking
import no.syrorix.visitoslo.oslopass.android.R
import no.syrorix.visitoslo.oslopass.android.feature.main.MainActivity
import no.syrorix.visitoslo.oslopass.android.feature.purchase.PurchaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Every test in this class runs on a screen qualified as 411dp wide and 1600dp tall.
 */
@Config(qualifiers = "w411dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class PurchaseTest {

    /**
     * Adds one product: it opens the card, picks the category in the dialog, and presses
     * secondaryButton once per unit. The test's expectations ("2 × …" after two presses) show that
     * the count starts at zero.
     */
    private fun choose(purchase: PurchaseActivity, card: Int, category: String, quantity: Int) {
        val view = purchase.findViewById<android.view.View>(card)
        // The card only gets its tag some time after setup, so the click is held back until the
        // tag is set.
        Host.waitFor(purchase) { view.tag != null }
        view.performClick()
        Host.waitFor { purchase.findViewById<android.view.View>(R.id.peopleSelection).isShown }
        purchase.findViewById<android.view.View>(R.id.bodyText).performClick()
        Host.waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The item index comes from the fixed list Adult, Child, Senior, so that list must keep
        // the dialog's item order. A category outside the list gives indexOf -1.
        shadowOf(dialog).clickOnItem(listOf("Adult", "Child", "Senior").indexOf(category))
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The dialog has to be gone before the activity's own buttons are pressed.
        Host.waitFor { !dialog.isShowing }
        repeat(quantity) { purchase.findViewById<android.view.View>(R.id.secondaryButton).performClick() }
        Host.tap(purchase, "Add to basket")
    }

    /** Taps Remove on the basket row with the given title. */
    private fun remove(purchase: PurchaseActivity, title: String) {
        Host.waitFor(purchase) { Host.screen(purchase).contains(title) }
        // The row is the parent of the shown TextView whose text equals the title exactly; isShown
        // skips hidden views with the same text. The call to first throws NoSuchElementException
        // when no view matches.
        val row = Host.allViews(purchase).first { it is android.widget.TextView && it.text.toString() == title && it.isShown }.parent as android.view.ViewGroup
        // The first MaterialButton inside that row is taken to be its Remove button.
        Host.views(row).first { it is com.google.android.material.button.MaterialButton }.performClick()
    }

    private fun field(purchase: PurchaseActivity, id: Int, text: String) {
        purchase.findViewById<EditText>(id).setText(text)
        // The condition is true from the start, so this call returns at its first check. The
        // e-mail error is read straight after field, so it has to be set by setText itself.
        Host.waitFor { true }
    }

    /** Runs the payment provider's screen the purchase started and hands its answer back, as the system would. */
    private fun pay(purchase: PurchaseActivity) {
        // The provider is started for a result, so the test waits on the for-result queue.
        Host.waitFor { shadowOf(purchase).peekNextStartedActivityForResult() != null }
        val started = shadowOf(purchase).nextStartedActivityForResult
        // Also pops the same start from the plain started-activity queue. Without this, the later
        // peekNextStartedActivity checks would see the provider's intent instead of null or
        // MainActivity.
        shadowOf(purchase).nextStartedActivity
        // setup runs the provider activity through its lifecycle, and in doing so it sets its
        // result code and result intent.
        val provider = Robolectric.buildActivity(MiAPaymentActivity::class.java, started.intent).setup().get()
        // Robolectric does not deliver results between activities by itself, so the provider's
        // code and data are handed to the purchase activity here.
        shadowOf(purchase).receiveResult(started.intent, shadowOf(provider).resultCode, shadowOf(provider).resultIntent)
    }

    @Test
    fun basketOfTwoProductsWithADiscountIsPaidAndItsPassesAppear() {
        val purchase = Robolectric.buildActivity(PurchaseActivity::class.java).setup().get()
        // Two child passes for 48 hours make one basket line, "2 × City Pass 48 hours", and a
        // total of 720 NOK.
        choose(purchase, R.id.secondCard, "Child", 2)
        Host.waitFor(purchase) { Host.screen(purchase).contains("2 × City Pass 48 hours") }
        assertTrue(Host.screen(purchase).contains("720 NOK"))
        choose(purchase, R.id.firstCard, "Adult", 1)
        // Adding one adult 24-hour pass raises the total to 1215 NOK, so that pass alone counts
        // 1215 − 720 = 495 NOK.
        Host.waitFor(purchase) { Host.screen(purchase).contains("1215 NOK") }
        // Removing that line has to bring the total back to the 720 NOK of the child passes alone.
        remove(purchase, "1 × City Pass 24 hours")
        Host.waitFor(purchase) { !Host.screen(purchase).contains("1215 NOK") }
        assertTrue(Host.screen(purchase).contains("720 NOK"))
        // The adult pass is added again so that the checkout covers both products.
        choose(purchase, R.id.firstCard, "Adult", 1)
        Host.waitFor(purchase) { Host.screen(purchase).contains("1215 NOK") }
        Host.tap(purchase, "Continue to checkout")

        field(purchase, R.id.nameField, "Kari Nordmann")
        // An address with nothing after the at sign sets the error on formEmailLayout at once.
        field(purchase, R.id.formEmailField, "kari@")
        assertEquals("Enter a valid e-mail address.", purchase.findViewById<TextInputLayout>(R.id.formEmailLayout).error)
        field(purchase, R.id.formEmailField, "kari@example.no")
        field(purchase, R.id.phoneField, "+47 912 34 567")
        purchase.findViewById<android.widget.CheckBox>(R.id.termsCheckBox).isChecked = true
        // The discount code is typed into notesField. An unknown code shows the not-valid message
        // and leaves the total unchanged.
        field(purchase, R.id.notesField, "NOPE")
        Host.tap(purchase, "Apply code")
        Host.waitFor(purchase) { Host.screen(purchase).contains("This discount code is not valid.") }
        field(purchase, R.id.notesField, "WINTER10")
        Host.tap(purchase, "Apply code")
        Host.waitFor(purchase) { Host.screen(purchase).contains("Discount 10%") }
        // 10% off 1215 NOK is 1093.5, which the screen shows as 1094 NOK.
        assertTrue(Host.screen(purchase).contains("1094 NOK"))
        // The discount row is removed like any basket row, and then Apply code is tapped again
        // with the same text still in notesField.
        remove(purchase, "Discount 10%")
        Host.waitFor(purchase) { !Host.screen(purchase).contains("1094 NOK") }
        Host.tap(purchase, "Apply code")
        Host.waitFor(purchase) { Host.screen(purchase).contains("1094 NOK") }
        // Applying the code a second time must not repeat the percentage in the discount label.
        assertTrue(!Host.screen(purchase).contains("Discount 10% 10%"))

        // The provider answers "cancelled" (unpaid) unless this test says otherwise: back on the checkout.
        Host.tap(purchase, "Go to payment")
        // After the unpaid answer, the loading bar hides and no new activity is started.
        pay(purchase)
        Host.waitFor { !purchase.findViewById<android.view.View>(R.id.loadingBar).isShown }
        assertEquals(null, shadowOf(purchase).peekNextStartedActivity())

        // Sets the answer that the provider's next run returns, a completed payment.
        MiASDK.getInstance().setTestOutcome(MiAResult(MiAResultCode.RESULT_PAYMENT_COMPLETED))
        Host.tap(purchase, "Go to payment")
        pay(purchase)
        // After a completed payment, the purchase starts MainActivity.
        Host.waitFor { shadowOf(purchase).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(purchase).nextStartedActivity.component!!.className)
        // runBlocking waits for the suspend call. fold keeps one side of the result and turns the
        // other into a thrown error, which fails the test.
        val passes = runBlocking { GlobalContext.get().get<OrderRepository>().getAllPasses().fold({ it }, { error(it) }) }
        // There is one pass per unit bought. The names are sorted so that the order the repository
        // returns them in does not matter.
        assertEquals(listOf("Adult", "Child", "Child"), passes.map { it.category.name }.sorted())

        // The paid items are not in the next purchase's basket.
        val next = Robolectric.buildActivity(PurchaseActivity::class.java).setup().get()
        // A new purchase activity built after the payment has to open with an empty basket.
        Host.waitFor(next) { Host.screen(next).contains("The basket is empty") }
    }
}
