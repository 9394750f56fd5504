/*
 * Reads and writes one consent string in shared preferences under a single key.
 */
package app.storage

import android.content.SharedPreferences

/** Where the consent state is kept as text; "" when nothing was written. */
interface ConsentStorage {
    fun read(): String

    fun write(value: String)
}

/** Keeps the consent state in the app's default preferences. */
class SharedPreferencesStorage(private val preferences: SharedPreferences) : ConsentStorage {

    override fun read(): String = preferences.getString(KEY_CONSENT, "").orEmpty()

    override fun write(value: String) {
        // apply writes to disk in the background, but a read right after it already sees the new
        // value.
        preferences.edit().putString(KEY_CONSENT, value).apply()
    }

    private companion object {
        const val KEY_CONSENT = "consent_state"
    }
}
