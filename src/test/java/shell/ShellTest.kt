/*
 * Covers the shell around the features: splash routing, the consent screen, the main screen's
 * header tabs and side drawer, the drawer's menu entries, app info and licences, consent gating,
 * and the error screen. Consent lives in the default SharedPreferences under "consent_state".
 * consent writes it, and the tests that depend on it set it before building the activity. Started
 * activities are read by popping Robolectric's started-activity queue, through tapMenu and
 * splashLeadsTo. Results are handed back by hand with receiveResult.
 */
package shell

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.preference.PreferenceManager
import android.view.Gravity
import android.webkit.WebView
import androidx.drawerlayout.widget.DrawerLayout
import host.Host
import no.syrorix.visitoslo.oslopass.android.domain.model.Error
import no.syrorix.visitoslo.oslopass.android.feature.consent.ConsentActivity
import no.syrorix.visitoslo.oslopass.android.feature.error.ErrorActivity
import no.syrorix.visitoslo.oslopass.android.feature.help.HelpContentActivity
import no.syrorix.visitoslo.oslopass.android.feature.main.MainActivity
import no.syrorix.visitoslo.oslopass.android.feature.main.info.AppInfoActivity
import no.syrorix.visitoslo.oslopass.android.feature.main.info.AppLicensesActivity
import no.syrorix.visitoslo.oslopass.android.feature.main.receive.ReceiveCardActivity
import no.syrorix.visitoslo.oslopass.android.feature.purchase.PurchaseActivity
import no.syrorix.visitoslo.oslopass.android.feature.redeem.RedeemActivity
import no.syrorix.visitoslo.oslopass.android.feature.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShellTest {
    /**
     * commit writes the preference synchronously, so an activity built right after sees the new
     * state.
     */
    private fun consent(state: String) =
        PreferenceManager.getDefaultSharedPreferences(Host.app).edit().putString("consent_state", state).commit()

    private fun splashLeadsTo(): String {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        Host.waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        // shortClassName gives a class inside the app's package relative to that package, with a
        // leading dot, as in ".feature.main.MainActivity".
        return shadowOf(splash).nextStartedActivity.component!!.shortClassName
    }

    /**
     * Opens MainActivity with navigate_to_screen set to the Home destination.
     */
    private fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java, Intent(Host.app, MainActivity::class.java)
        .putExtra("navigate_to_screen", navigation.Destination.Home)).setup().get()

    @Test
    fun splashAsksForConsentFirstThenGoesHomeAndShowsTheErrorScreenOffline() {
        // The current network info is kept so that it can be restored after the offline case.
        val network = shadowOf(Host.app.getSystemService(ConnectivityManager::class.java))
        val online = Host.app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        // With no active network, the splash leads to the error screen whatever the consent state.
        network.setActiveNetworkInfo(null)
        assertEquals(".feature.error.ErrorActivity", splashLeadsTo())
        network.setActiveNetworkInfo(online)
        // Back online with no consent stored yet, the splash asks for consent. This relies on the
        // test starting with nothing saved under consent_state.
        assertEquals(".feature.consent.ConsentActivity", splashLeadsTo())
        consent("Given")
        assertEquals(".feature.main.MainActivity", splashLeadsTo())
    }

    @Test
    fun consentShowsItsTextAndAgreeOrDisagreeIsStoredAndReturned() {
        val agree = Robolectric.buildActivity(ConsentActivity::class.java).setup().get()
        Host.waitFor(agree) { Host.screen(agree).contains("Your data") }
        assertTrue(Host.screen(agree).contains("We store your passes"))
        // Back is ignored on the consent screen, so the user has to answer.
        agree.onBackPressed()
        assertFalse(agree.isFinishing)
        Host.tap(agree, "I agree")
        Host.waitFor { agree.isFinishing }
        // Agreeing finishes with result code 1 and stores "Given".
        assertEquals(1, shadowOf(agree).resultCode)
        assertEquals("Given", PreferenceManager.getDefaultSharedPreferences(Host.app).getString("consent_state", ""))

        val disagree = Robolectric.buildActivity(ConsentActivity::class.java).setup().get()
        Host.waitFor { Host.screen(disagree).contains("Your data") }
        Host.tap(disagree, "No, thanks")
        Host.waitFor { disagree.isFinishing }
        // Disagreeing finishes with result code 2.
        assertEquals(2, shadowOf(disagree).resultCode)
    }

    @Test
    fun headerTabsSwapTheScreenAndMoreOpensTheDrawerThatBackClosesFirst() {
        val main = main()
        Host.waitFor { main.supportFragmentManager.fragments.isNotEmpty() }
        // With the Home destination, the last fragment added is PurchasedPassesFragment.
        assertEquals("PurchasedPassesFragment", main.supportFragmentManager.fragments.last().javaClass.simpleName)
        main.findViewById<android.view.View>(no.syrorix.visitoslo.oslopass.android.R.id.firstItem).performClick()
        Host.waitFor { main.supportFragmentManager.fragments.last().javaClass.simpleName == "AttractionFragment" }
        main.findViewById<android.view.View>(no.syrorix.visitoslo.oslopass.android.R.id.thirdItem).performClick()
        Host.waitFor { main.supportFragmentManager.fragments.last().javaClass.simpleName == "AttractionMapFragment" }
        // The tapped tab stays marked as selected.
        assertTrue(main.findViewById<android.view.View>(no.syrorix.visitoslo.oslopass.android.R.id.thirdItem).isSelected)

        main.findViewById<android.view.View>(no.syrorix.visitoslo.oslopass.android.R.id.fourthItem).performClick()
        // The fourth header item opens the drawer at the END edge, not as a new screen.
        Host.waitFor { drawer(main).isDrawerOpen(Gravity.END) }
        // The first back press only closes the open drawer.
        main.onBackPressed()
        Host.waitFor { !drawer(main).isDrawerOpen(Gravity.END) }
        assertFalse(main.isFinishing)
        // With the drawer closed, a further back press finishes the activity.
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    /**
     * Assumes that the DrawerLayout is the first child of the content view; the cast throws
     * ClassCastException if not.
     */
    private fun drawer(main: MainActivity) = main.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as DrawerLayout

    private fun tapMenu(main: MainActivity, id: Int): Intent {
        main.findViewById<android.view.View>(id).performClick()
        Host.waitFor { shadowOf(main).peekNextStartedActivity() != null }
        // Pops the intent, so each tap is read from its own start and not from an earlier one.
        return shadowOf(main).nextStartedActivity
    }

    @Test
    fun drawerHelpEntriesOpenTheirContent() {
        val main = main()
        val faq = tapMenu(main, no.syrorix.visitoslo.oslopass.android.R.id.fourthButton)
        // Only the questions and answers entry is built and shown. The other entries are checked
        // by the content_tag_key extra they carry.
        val help = Robolectric.buildActivity(HelpContentActivity::class.java, faq).setup().get()
        Host.waitFor(help) { Host.screen(help).contains("Questions and answers") }
        assertTrue(Host.screen(help).contains("When does a pass start?"))
        assertEquals("terms", tapMenu(main, no.syrorix.visitoslo.oslopass.android.R.id.thirdButton).getStringExtra("content_tag_key"))
        assertEquals("privacyPolicy", tapMenu(main, no.syrorix.visitoslo.oslopass.android.R.id.seventhButton).getStringExtra("content_tag_key"))
        assertEquals("how", tapMenu(main, no.syrorix.visitoslo.oslopass.android.R.id.fifthButton).getStringExtra("content_tag_key"))
    }

    @Test
    fun appInfoShowsTheVersionAndOpensTheLicences() {
        val main = main()
        val info = Robolectric.buildActivity(AppInfoActivity::class.java, tapMenu(main, no.syrorix.visitoslo.oslopass.android.R.id.firstButton)).setup().get()
        // The info screen shows the version name.
        assertTrue(Host.screen(info).contains("v3.1.9"))
        Host.tap(info, "Open source licences")
        val licences = Host.next(info, AppLicensesActivity::class.java)
        // The licences screen loads its page from the app's assets into the WebView that is the
        // first child of the content view.
        assertEquals("file:///android_asset/android_license.html", shadowOf(firstWebView(licences)).lastLoadedUrl)
        // Reads the same asset directly to check that the page exists and has its title.
        assertTrue(licences.assets.open("android_license.html").reader().use { it.readText() }.contains("Open source licences"))
    }

    /**
     * Has the same layout assumption as drawer: the first child of the content view has to be a
     * WebView.
     */
    private fun firstWebView(activity: Activity): WebView = activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as WebView

    @Test
    fun purchaseAndRedeemWaitForConsentWhileMyPassesAndReceiveOpenAtOnce() {
        // With consent NotGiven, the purchase entry first starts ConsentActivity.
        consent("NotGiven")
        val main = main()
        assertEquals(ConsentActivity::class.java.name, tapMenu(main, no.syrorix.visitoslo.oslopass.android.R.id.secondButton).component!!.className)
        // Hands back result code 1, the agree answer, after which MainActivity goes on to the
        // purchase screen.
        shadowOf(main).receiveResult(Intent(main, ConsentActivity::class.java), 1, null)
        Host.waitFor { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(PurchaseActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // The redeem entry waits for consent in the same way before it starts RedeemActivity.
        assertEquals(ConsentActivity::class.java.name, tapMenu(main, no.syrorix.visitoslo.oslopass.android.R.id.ninthButton).component!!.className)
        shadowOf(main).receiveResult(Intent(main, ConsentActivity::class.java), 1, null)
        Host.waitFor { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(RedeemActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        consent("Given")
        // With consent given, the receive entry opens ReceiveCardActivity directly.
        assertEquals(ReceiveCardActivity::class.java.name, tapMenu(main, no.syrorix.visitoslo.oslopass.android.R.id.eighthButton).component!!.className)
        // Without passes, My passes falls through to the purchase flow, now with consent.
        assertEquals(PurchaseActivity::class.java.name, tapMenu(main, no.syrorix.visitoslo.oslopass.android.R.id.sixthButton).component!!.className)
    }

    @Test
    fun errorScreenTellsTheErrorAndItsButtonStartsTheFollowUp() {
        val followUp = Intent(Host.app, SplashActivity::class.java)
        // The follow-up intent is passed as the intent_data_key extra and the error itself as
        // error_key.
        val intent = Intent(Host.app, ErrorActivity::class.java).putExtra("intent_data_key", followUp).putExtra("error_key", Error.OrderAlreadyRedeemed)
        val error = Robolectric.buildActivity(ErrorActivity::class.java, intent).setup().get()
        assertTrue(Host.screen(error).contains("already been redeemed"))
        Host.tap(error, "Try again")
        // Try again starts the follow-up intent and finishes the error screen.
        assertEquals(SplashActivity::class.java.name, shadowOf(error).nextStartedActivity.component!!.className)
        assertTrue(error.isFinishing)
    }
}
