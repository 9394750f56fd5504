/*
 * Runs the first step of a card transfer. It needs a card id in the "card_id" intent extra, shows
 * the QR scanner intro screen in Compose, and passes the same id on to QrCodeScannerActivity when
 * the user chooses to scan.
 */
package no.syrorix.visitoslo.oslopass.android.feature.transfer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Scaffold
import androidx.compose.ui.platform.LocalContext
import ui.screens.QrScannerScreen

class StartTransferCardActivity : ComponentActivity() {

    companion object {
        fun start(context: Context, cardId: Int) {
            // The id travels as an Int extra under "card_id", which onCreate checks for and reads
            // back.
            context.startActivity(Intent(context, StartTransferCardActivity::class.java).putExtra("card_id", cardId))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no card id there is nothing to transfer, so the activity closes before any UI is
        // built.
        if (intent == null || !intent.hasExtra("card_id")) {
            finish()
            return
        }

        // The -1 default applies only if the extra is not stored as an Int.
        val cardId = intent.getIntExtra("card_id", -1)
        setContent {
            Scaffold {
                val context = LocalContext.current
                QrScannerScreen(
                    onGoToQrScannerClick = {
                        QrCodeScannerActivity.start(context, cardId)
                    },
                    onBackClick = {
                        finish()
                    }
                )
            }
        }
    }
}
