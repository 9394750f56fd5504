/*
 * A base fragment that consumes one-shot error events. It reports each error through the injected
 * ErrorReporter, then shows a long toast chosen by the error kind. Subclasses pass their events to
 * observeErrors.
 */
package app.base

import android.widget.Toast
import androidx.fragment.app.Fragment
import app.log.AppLog
import app.attraction.viewmodel.HandledEvent
import no.syrorix.visitoslo.oslopass.android.R
import no.syrorix.visitoslo.oslopass.android.domain.model.Error
import org.koin.android.ext.android.inject

open class ErrorFragment : Fragment() {

    private val viewModel by inject<ErrorReporter>()

    fun observeErrors(error: HandledEvent<out Error>) {
        error.consume { onError(it) }
    }

    private fun onError(error: Error): Boolean {
        // Errors are reported first, for every kind, just as in BaseErrorActivity.
        viewModel.reportError(error)
        when (error) {
            is Error.NoNetworkConnection -> showToast(R.string.error_no_connection)
            is Error.GeneralError -> {
                AppLog.error("Faced an error: ${error.exception}")
                // GeneralError is also logged with its exception, and its stack trace is printed
                // before the general toast is shown.
                error.exception.printStackTrace()
                showToast(R.string.error_general)
            }
            else -> showToast(R.string.error_general)
        }
        return true
    }

    /**
     * requireContext throws when the fragment is not attached, so call this only while the
     * fragment is attached.
     */
    fun showToast(message: Int) =
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
}
