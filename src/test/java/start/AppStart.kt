/*
 * Walks through the app's start from the launcher activity and prints each screen's text. When the
 * splash routes to consent, it agrees and hands the consent activity's result back to the splash,
 * which then goes on to MainActivity. The backend is stopped in a finally block, so a failed step
 * still ends with the server stopped.
 */
package start

import android.app.Activity
import host.Host
import no.syrorix.visitoslo.oslopass.android.feature.consent.ConsentActivity
import no.syrorix.visitoslo.oslopass.android.feature.main.MainActivity
import no.syrorix.visitoslo.oslopass.android.feature.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The README's start: the app in its host, Robolectric, with the backend stand-in. It launches the
 * launcher activity and prints what each screen shows, following the app: on a first run it agrees
 * on the consent screen, as a user would, and goes on to the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    private fun show(activity: Activity) {
        // Waits until the screen text has more than two lines, so that the print shows content and
        // not an empty layout.
        Host.waitFor { Host.screen(activity).lines().size > 2 }
        println("== ${activity.javaClass.simpleName}\n" + Host.screen(activity))
    }

    @Test
    fun start() {
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            println("== SplashActivity\n" + Host.screen(splash))
            Host.waitFor { shadowOf(splash).peekNextStartedActivity() != null }
            // Only peeks, so the started intent stays queued for Host.next.
            if (shadowOf(splash).peekNextStartedActivity().component!!.className == ConsentActivity::class.java.name) {
                val consent = Host.next(splash, ConsentActivity::class.java)
                show(consent)
                Host.tap(consent, "I agree")
                Host.waitFor { consent.isFinishing }
                // Robolectric does not pass the consent activity's result back to the splash, so
                // it is delivered here, after which the splash starts its next screen.
                shadowOf(splash).receiveResult(consent.intent, shadowOf(consent).resultCode, null)
                Host.waitFor { shadowOf(splash).peekNextStartedActivity() != null }
            }
            show(Host.next(splash, MainActivity::class.java))
        } finally {
            Host.backend.stop()
        }
    }
}
