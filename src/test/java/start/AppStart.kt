package start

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
 * launcher activity, prints what the screen shows, and follows the app to the next screen.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            println("== SplashActivity\n" + Host.screen(splash))
            Host.waitFor { shadowOf(splash).peekNextStartedActivity() != null }
            val next = shadowOf(splash).peekNextStartedActivity().component!!.className
            val screen = if (next == ConsentActivity::class.java.name) Host.next(splash, ConsentActivity::class.java)
                else Host.next(splash, MainActivity::class.java)
            Host.waitFor { Host.screen(screen).lines().size > 2 }
            println("== ${screen.javaClass.simpleName}\n" + Host.screen(screen))
        } finally {
            Host.backend.stop()
        }
    }
}
