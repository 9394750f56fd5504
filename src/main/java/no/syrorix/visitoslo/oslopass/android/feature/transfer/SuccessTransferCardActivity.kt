/*
 * Shows the closing screen of a card transfer. Both of its actions open the home screen through
 * MainActivity and then call finishAffinity, so the user cannot go back into the transfer flow.
 */
package no.syrorix.visitoslo.oslopass.android.feature.transfer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Scaffold
import no.syrorix.visitoslo.oslopass.android.feature.main.MainActivity
import ui.screens.SuccessScreen

class SuccessTransferCardActivity : ComponentActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SuccessTransferCardActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Scaffold {
                // Continue and close do the same thing. Home is started before finishAffinity so
                // the app still has a screen once the stack is cleared.
                SuccessScreen(
                    onContinue = {
                        MainActivity.startHome(this)
                        finishAffinity()
                    },
                    onClose = {
                        MainActivity.startHome(this)
                        finishAffinity()
                    }
                )
            }
        }
    }
}
