// Stand-in for the one-shot start-up initialiser that AndroidApp calls between the Firestore and
// Realm set-up; the code does not name its library, and nothing it would prepare is used here.
package initializer

import android.app.Application

object AppInitializer {
    /**
     * Ignores the application and returns at once.
     */
    fun initialize(application: Application) = Unit
}
