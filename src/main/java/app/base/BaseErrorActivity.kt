/*
 * A base activity for screens that show errors. On creation it lets Firebase In-App Messaging
 * display again and fires the "show_message" trigger. Screens pass error events to observeErrors,
 * which reports each error and shows a long toast for it once.
 */
package app.base

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.attraction.viewmodel.HandledEvent
import app.log.AppLog
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import no.syrorix.visitoslo.oslopass.android.R
import no.syrorix.visitoslo.oslopass.android.domain.model.Error
import org.koin.android.ext.android.inject

open class BaseErrorActivity : AppCompatActivity() {

    /**
     * Despite its name, this is the injected ErrorReporter, resolved lazily by Koin on first use.
     */
    private val viewModel by inject<ErrorReporter>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Suppression is lifted before the trigger fires, so a message for that trigger can be
        // shown.
        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(false)
        FirebaseInAppMessaging.getInstance().triggerEvent("show_message")
    }

    fun observeErrors(error: HandledEvent<out Error>) {
        // onError always returns true, so the first call marks the event handled and a later call
        // with the same event does nothing.
        error.consume { onError(it) }
    }

    private fun onError(error: Error): Boolean {
        // Every error is reported before any toast, including kinds that only get the general
        // message.
        viewModel.reportError(error)
        when (error) {
            is Error.NoNetworkConnection -> showToast(getString(R.string.error_no_connection))
            is Error.GeneralError -> {
                AppLog.error("Faced an error: ${error.exception}")
                // Only GeneralError carries an exception, so only this case logs and prints a
                // stack trace.
                error.exception.printStackTrace()
                showToast(getString(R.string.error_general))
            }
            else -> showToast(getString(R.string.error_general))
        }
        // Returns true for every error kind, and this value goes back to consume.
        return true
    }

    fun showToast(text: String) = Toast.makeText(this, text, Toast.LENGTH_LONG).show()
}
