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

/** The host's side of a run: the backend stand-in, the main looper and what the screen shows. */
object Host {

    /** Starts the backend stand-in and points the app at it; call before the app starts. */
    fun startBackend(): BackendServer = BackendServer.start().also { System.setProperty("api_base_url", it.url) }

    /** Runs the main looper until [done] holds (background work goes on meanwhile), for at most 10 s. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** Starts the activity the given one started last, as the system would. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        check(intent?.component?.className == type.name) { "expected ${type.simpleName}, got ${intent?.component}" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The texts of the visible views, each with its view id, one a line. */
    fun screen(activity: Activity): String = buildString { dump(activity.window.decorView, this) }

    private fun dump(view: View, out: StringBuilder) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) {
            val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("?") else "-"
            out.append(id).append(": ").append(view.text).append('\n')
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), out)
    }

    val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()
}
