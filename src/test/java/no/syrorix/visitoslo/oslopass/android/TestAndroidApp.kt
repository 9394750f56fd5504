/*
 * Prepares the host before the real start; all three steps must finish before super.onCreate runs.
 */
package no.syrorix.visitoslo.oslopass.android

import android.provider.Settings
import host.Host
import org.koin.core.context.stopKoin

/**
 * The host's part (Robolectric picks Test + the manifest's application class in its place): the
 * host device gets an ANDROID_ID, as every Android device has, the app gets a fresh backend
 * stand-in, and the Koin of the previous test's application is stopped before the app starts again
 * in the same process.
 */
class TestAndroidApp : AndroidApp() {
    override fun onCreate() {
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        Host.restartBackend()
        // Koin refuses to start while an instance is running, so the previous application's one is
        // stopped first.
        stopKoin()
        super.onCreate()
    }
}
