/*
 * Exercises the passes screens under Robolectric with the real app code: issuePasses redeems
 * vouchers through the Koin-provided OrderRepository so the backend issues passes, then each test
 * opens an activity, drives it with taps, slides and looper waits, and checks the stored passes,
 * the clipboard, toasts or the intents recorded as started. Some tests change backend or stored
 * state behind the app's back to reach refused or expired cases, and private fields are read by
 * reflection.
 */
package passes

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.attraction.viewmodel.HomeViewModel
import app.content.OrderRepository
import app.passes.PurchasedPassesFragment
import app.storage.LocalRealmPassStore
import host.Host
import kotlinx.coroutines.runBlocking
import navigation.Destination
import network.ApiWrapper
import no.syrorix.visitoslo.oslopass.android.domain.model.PassStatus
import no.syrorix.visitoslo.oslopass.android.feature.main.MainActivity
import no.syrorix.visitoslo.oslopass.android.feature.main.pass.PassesActivity
import no.syrorix.visitoslo.oslopass.android.feature.main.pass.PassesFragment
import no.syrorix.visitoslo.oslopass.android.feature.pass.AdmissionPassDetailsActivity
import no.syrorix.visitoslo.oslopass.android.feature.pass.TransportPassDetailsActivity
import no.syrorix.visitoslo.oslopass.android.feature.transfer.StartTransferCardActivity
import no.syrorix.visitoslo.oslopass.android.view.SlideToActView
import no.syrorix.visitoslo.oslopass.android.view.TrianglesView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PassesTest {
    /**
     * A getter rather than a stored value, so each use reaches the Koin that the current test's
     * application started.
     */
    private val koin get() = GlobalContext.get()

    /** Two passes the backend issues to this device for vouchers: an adult 24 h and a child 48 h. */
    private fun issuePasses() = runBlocking {
        koin.get<OrderRepository>().redeemVoucher("VOUCHER-ADULT-24", "a@b.no")
        koin.get<OrderRepository>().redeemVoucher("VOUCHER-CHILD-48", "a@b.no")
        // fold hands back the list or, on failure, throws IllegalStateException through error, so
        // a setup problem fails the test at once.
        koin.get<OrderRepository>().getAllPasses().fold({ it }, { error(it) })
    }

    /**
     * ViewPager2 keeps its pages in an internal RecyclerView as child 0; the method waits for the
     * page to exist, jumps to it without animation, then waits until its holder is bound.
     */
    private fun page(activity: android.app.Activity, position: Int): View {
        val pager = activity.findViewById<ViewPager2>(no.syrorix.visitoslo.oslopass.android.R.id.viewPager)
        val list = pager.getChildAt(0) as RecyclerView
        Host.waitFor(activity) { (pager.adapter?.itemCount ?: 0) > position }
        pager.setCurrentItem(position, false)
        Host.waitFor(activity) { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun all(view: View): List<View> =
        listOf(view) + if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    /**
     * Returns the first T in depth-first order and throws NoSuchElementException when there is
     * none, which the polling further down relies on.
     */
    private inline fun <reified T : View> View.find(): T = all(this).filterIsInstance<T>().first()

    private fun doubleTap(view: View) {
        // Two down-up pairs at the same point, with the looper's clock moved 100 ms after each, so
        // the view receives a double tap.
        repeat(2) {
            val time = android.os.SystemClock.uptimeMillis()
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, 5f, 5f, 0))
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_UP, 5f, 5f, 0))
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        }
    }

    @Test
    fun homeShowsTheIssuedPassesTheirNumberAndTheirActions() {
        val passes = issuePasses()
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Host.app, MainActivity::class.java).putExtra("navigate_to_screen", Destination.Home)).setup()
        val main = controller.get()
        // The first issued pass's order number is the sign that the passes have loaded.
        Host.waitFor(main) { Host.screen(main).contains("Order number ${passes[0].osloOrderId}") }
        val screen = Host.screen(main)
        assertTrue(screen, screen.contains("Your passes") && screen.contains("Buy another pass") && screen.contains("Transfer this pass"))

        val number: View = main.findViewById(no.syrorix.visitoslo.oslopass.android.R.id.titleText17)
        doubleTap(number)
        // A double tap on the order number must put that number on the clipboard as text.
        assertEquals("${passes[0].osloOrderId}", Host.app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)

        Host.tap(main, "Transfer this pass")
        Host.waitFor { shadowOf(main).peekNextStartedActivity() != null }
        val transfer = shadowOf(main).nextStartedActivity
        assertEquals(StartTransferCardActivity::class.java.name, transfer.component!!.className)
        assertEquals(passes[0].osloPassId, transfer.getIntExtra("card_id", -1))

        // A tap on the second row of the pass list opens the pass pager at that position.
        main.findViewById<ViewPager2>(no.syrorix.visitoslo.oslopass.android.R.id.viewPager2).let { pager ->
            Host.waitFor { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1) != null }
            (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        }
        Host.waitFor { shadowOf(main).peekNextStartedActivity() != null }
        val pager = shadowOf(main).nextStartedActivity
        assertEquals(PassesActivity::class.java.name, pager.component!!.className)
        assertEquals(1, pager.getIntExtra("pass_position", -1))

        // A newer order puts its pass first; on return the spinner stays until the passes are in,
        // and a tap on a moved row opens that row's pass.
        Host.pause(1100)
        // Redeemed straight through the repository, so the screen learns of the new pass only when
        // it loads again.
        runBlocking { koin.get<OrderRepository>().redeemVoucher("VOUCHER-SENIOR-72", "a@b.no") }
        val fragment = main.supportFragmentManager.fragments.first { it is PurchasedPassesFragment }
        // Kotlin keeps a delegated property's delegate in a field named with a $delegate suffix;
        // reading it gives the fragment's own view model.
        @Suppress("UNCHECKED_CAST")
        val home = (PurchasedPassesFragment::class.java.getDeclaredField("passesViewModel\$delegate").apply { isAccessible = true }.get(fragment) as Lazy<HomeViewModel>).value
        var spinnerWhenPassesCame = -1
        // Records the spinner's visibility at the moment new passes are delivered; -1 means none
        // have come yet.
        home.passes.observeForever { spinnerWhenPassesCame = main.findViewById<View>(no.syrorix.visitoslo.oslopass.android.R.id.progressBar6).visibility }
        // Pausing and resuming stands for leaving the screen and returning, which makes the home
        // screen load the passes again.
        controller.pause().resume()
        main.findViewById<ViewPager2>(no.syrorix.visitoslo.oslopass.android.R.id.viewPager2).let { list ->
            Host.waitFor { (list.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(2) != null }
            // The list must have been filled while the spinner was still visible.
            assertEquals(View.VISIBLE, spinnerWhenPassesCame)
            (list.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        }
        Host.waitFor { shadowOf(main).peekNextStartedActivity() != null }
        // The pager must open at the tapped row's position, not the one that row had before the
        // new pass arrived.
        assertEquals(2, shadowOf(main).nextStartedActivity.getIntExtra("pass_position", -1))
    }

    @Test
    fun pagerActivatesASlidPassShowsARefusedOneAndOpensTheActivePassParts() {
        val passes = issuePasses()
        // A rotation brings back the one pager it had.
        val activity = Robolectric.buildActivity(PassesActivity::class.java, Intent(Host.app, PassesActivity::class.java).putExtra("pass_position", 0)).setup().recreate().get()
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is PassesFragment })
        val second = page(activity, 1)
        // Meanwhile the second pass is activated elsewhere, so the backend refuses the app's activation.
        runBlocking { koin.get<ApiWrapper>().activatePass(passes[1].osloPassId) }
        second.find<SlideToActView>().performClick()
        Host.waitFor { ShadowToast.getTextOfLatestToast() == "Something went wrong. Please try again." }
        // After the refusal the stored pass must keep its inactive status.
        assertEquals(PassStatus.NotActive, koin.get<LocalRealmPassStore>().getPass(passes[1].osloPassId)!!.activationStatus)

        page(activity, 0).find<SlideToActView>().performClick()
        Host.waitFor { koin.get<LocalRealmPassStore>().getPass(passes[0].osloPassId)?.activationStatus == PassStatus.Active }
        // runCatching turns the NoSuchElementException from find into a failure, so the wait polls
        // until the tabs appear on the active page.
        Host.waitFor(activity) { runCatching { page(activity, 0).find<TrianglesView>() }.isSuccess }
        // Child 1 is the bottom button and opens transport, child 0 the upper one and opens
        // admission, following the order in which TrianglesView adds them.
        val tabs = page(activity, 0).find<TrianglesView>()
        (tabs.getChildAt(1) as View).performClick()
        assertEquals(TransportPassDetailsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        (tabs.getChildAt(0) as View).performClick()
        assertEquals(AdmissionPassDetailsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /**
     * Issues passes, activates the first on the backend and saves the answer locally, so the
     * details screens start with an active pass and no UI steps.
     */
    private fun activated(): Int {
        val pass = issuePasses()[0]
        val active = runBlocking { koin.get<ApiWrapper>().activatePass(pass.osloPassId) }
        koin.get<LocalRealmPassStore>().savePass(active)
        return pass.osloPassId
    }

    @Test
    fun admissionDetailsShowTheQrTheTitleAndTheCountdown() {
        val id = activated()
        val details = Robolectric.buildActivity(AdmissionPassDetailsActivity::class.java, Intent(Host.app, AdmissionPassDetailsActivity::class.java).putExtra("pass_id", id)).setup().get()
        Host.waitFor(details) { Host.screen(details).contains("Admission Show this code at the entrance.") }
        // Matches the countdown text that the pass timer formats, such as 23:59:58.
        Host.waitFor(details) { Host.screen(details).contains(Regex("[0-9]+:[0-5][0-9]:[0-5][0-9]")) }
        // The QR code is drawn into this image view, so a drawable must be set.
        assertNotNull(details.findViewById<ImageView>(no.syrorix.visitoslo.oslopass.android.R.id.iconImage5).drawable)
    }

    @Test
    fun transportDetailsShowTheZonesAndRefreshAnExpiredDailyImage() {
        val id = activated()
        val store = koin.get<LocalRealmPassStore>()
        val pass = store.getPass(id)!!
        // A daily image valid only until a past instant makes the details screen treat it as
        // expired and offer Refresh.
        store.savePass(pass.copy(transportPass = pass.transportPass!!.copy(dailyImageValidTo = "2020-01-01T00:00:00Z")))
        val details = Robolectric.buildActivity(TransportPassDetailsActivity::class.java, Intent(Host.app, TransportPassDetailsActivity::class.java).putExtra("pass_id", id)).setup().get()
        Host.waitFor(details) { Host.screen(details).contains("Ticket image expired.") }
        Host.tap(details, "Refresh")
        Host.waitFor(details) { Host.screen(details).contains("Zone 1") }
        assertTrue(store.getPass(id)!!.transportPass!!.dailyImageValidTo!! > "2020-01-01")
    }
}
