/*
 * Shows a Compose ErrorScreen with the message that start puts in the "error_message" extra.
 * Retry, cancel and back all do the same thing: they open MainActivity's home and call
 * finishAffinity.
 */
package no.syrorix.visitoslo.oslopass.android.feature.transfer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import no.syrorix.visitoslo.oslopass.android.feature.main.MainActivity
import ui.screens.ErrorScreen

class FailedTransferCardActivity : ComponentActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // A missing extra closes the activity before any content is set. An extra that is present but
    // null shows as an empty message.
    val error = intent?.takeIf { it.hasExtra("error_message") }
        ?.let { it.getStringExtra("error_message") ?: "" } ?: run {
      finish()
      return
    }
    setContent {
      MaterialTheme {
        ErrorScreen(
          errorMessage = error,
          onRetryClick = ::returnToMain,
          onCancelClick = ::returnToMainOnCancel,
          onBackClick = ::returnToMainOnBack
        )
      }
    }
  }

  /**
   * finishAffinity finishes this activity and those below it in the task that share its affinity,
   * so the user is left on the newly started home.
   */
  private fun returnToMain() {
    MainActivity.startHome(this)
    finishAffinity()
  }

  private fun returnToMainOnCancel() {
    MainActivity.startHome(this)
    finishAffinity()
  }

  private fun returnToMainOnBack() {
    MainActivity.startHome(this)
    finishAffinity()
  }

  companion object {

    fun start(context: Context, errorMessage: String) {
      context.startActivity(
        Intent(
          context,
          FailedTransferCardActivity::class.java
        ).putExtra("error_message", errorMessage)
      )
    }
  }
}
