/*
 * Test-side helpers shared by every test in the process: restartBackend swaps in a fresh
 * BackendServer and publishes its address before each app start, and waitFor drives the paused
 * main looper while background threads keep running. tap, next and screen act and look as a user
 * would, walking the activity's window plus any showing dialog fragments.
 */
package host

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

/** The host's side of a run: the backend stand-in, the main looper and what the screen shows. */
object Host {

    /** The backend stand-in of the running app: a fresh one for each app start (TestAndroidApp). */
    lateinit var backend: BackendServer
        private set

    /** Replaces the backend stand-in with an empty one and points the app at it; runs before the app starts. */
    fun restartBackend() {
        // Stops the previous server first; on the first call there is none yet.
        if (::backend.isInitialized) backend.stop()
        backend = BackendServer.start()
        System.setProperty("api_base_url", backend.url)
    }

    /** Runs the main looper until [done] holds (background work goes on meanwhile), for at most 10 s. */
    fun waitFor(activity: Activity? = null, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Each round advances the main looper's clock by 20 ms and runs what falls due, then
            // sleeps 10 ms of real time so background threads can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            // done is checked before the deadline, so a condition that already holds returns after
            // one round; a timeout throws IllegalStateException, with the screen dump when an
            // activity was given.
            check(System.currentTimeMillis() < end) { "timed out" + (activity?.let { "; the screen shows:\n" + screen(it) } ?: "") }
            Thread.sleep(10)
        }
    }

    /** Lets the app run on for a while (the main looper and background work), as a user pausing would. */
    fun pause(millis: Long = 500) {
        val end = System.currentTimeMillis() + millis
        waitFor { System.currentTimeMillis() >= end }
    }

    /** Taps the visible view that shows [text], as a user would. */
    fun tap(activity: Activity, text: String) {
        // A touch on the text reaches the nearest view that takes clicks: the text or a parent.
        fun target(view: View): View? = if (view.isClickable) view else (view.parent as? View)?.let(::target)
        // The match must be the whole text and the view must be shown; for a plain label inside a
        // clickable row, target climbs to the row.
        fun find() = roots(activity).flatMap(::views)
            .filter { it is TextView && it.text.toString() == text && it.isShown }
            .firstNotNullOfOrNull(::target)
        waitFor(activity) { find() != null }
        // find runs again after the wait; performClick returns false when nothing handles the
        // click, and that fails with the tapped text.
        check(find()!!.performClick()) { "'$text' did nothing" }
    }

    fun allViews(activity: Activity): List<View> = roots(activity).flatMap(::views)

    fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** Starts the activity the given one started last, as the system would. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        // Reading the started intent pops it; the activity is then built from that same intent, so
        // its extras arrive.
        val intent = shadowOf(from).nextStartedActivity
        check(intent?.component?.className == type.name) { "expected ${type.simpleName}, got ${intent?.component}" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The texts of the visible views, each with its view id, one a line. */
    fun screen(activity: Activity): String = buildString { roots(activity).forEach { dump(it, this) } }

    /** The activity's window and the dialog fragments (sheets) it shows. */
    private fun roots(activity: Activity): List<View> {
        // A showing dialog has its own window, whose decor view isn't under the activity's, so it
        // must be walked separately.
        val dialogs = (activity as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
            .filterIsInstance<androidx.fragment.app.DialogFragment>().mapNotNull { it.dialog?.takeIf { d -> d.isShowing }?.window?.decorView }
        return listOf(activity.window.decorView) + dialogs
    }

    private fun dump(view: View, out: StringBuilder) {
        // Returning here skips the whole subtree of an invisible or gone view.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) {
            // A line reads like "titleText17: text": the id's entry name, "?" when the id has no
            // entry, or "-" for a view without an id.
            val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("?") else "-"
            out.append(id).append(": ").append(view.text).append('\n')
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), out)
    }

    val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()
}
