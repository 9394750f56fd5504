package app.base

import Va.a_2
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.d_2
import app.attraction.viewmodel.ConsumableEvent2
import k5.q_2
import no.syrorix.visitoslo.oslopass.android.R
import no.syrorix.visitoslo.oslopass.android.domain.model.Error
import org.koin.android.ext.android.inject

open class ErrorActivity2 : d_2() {

    private val viewModel by inject<ErrorReporter>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        q_2.e().i(false)
        q_2.e().j("show_message")
    }

    fun observeErrors(error: ConsumableEvent2<out Error>) {
        error.consume { onError(it) }
    }

    private fun onError(error: Error): Boolean {
        // Every error is reported before any toast, including kinds that only get the general
        // message.
        viewModel.reportError(error)
        when (error) {
            is Error.NoNetworkConnection -> showToast(getString(R.string.error_no_connection))
            is Error.GeneralError -> {
                a_2.b("Faced an error: ${error.exception}")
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
