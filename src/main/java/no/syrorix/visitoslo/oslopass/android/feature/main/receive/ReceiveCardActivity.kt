/*
 * Shows the device ID from DeviceIdViewModel as a QR code centred on an otherwise empty Compose
 * screen. The content collects the ID flow, turns the ID into a bitmap with ZXing inside a
 * launched effect, and keeps the bitmap in remembered state. It draws an Image only once that
 * state is non-null. start() is the entry point that opens the screen.
 */
package no.syrorix.visitoslo.oslopass.android.feature.main.receive

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.journeyapps.barcodescanner.BarcodeEncoder
import app.ui.devicepass.DeviceIdViewModel
import org.koin.androidx.compose.koinViewModel

class ReceiveCardActivity : ComponentActivity() {

    // region Methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            val viewModel: DeviceIdViewModel = koinViewModel()
            val deviceId by viewModel.deviceIdFlow.collectAsStateWithLifecycle()
            // Null until the effect below assigns it, and writing it triggers recomposition so
            // that the Image appears.
            var deviceIdBitmap: Bitmap? by remember { mutableStateOf(null) }

            // Keyed on Unit, this effect starts once when the content enters composition and is
            // not restarted by recomposition, so the bitmap is built from the device ID held at
            // that moment.
            LaunchedEffect(Unit) {
                deviceIdBitmap = createQrBitmap(deviceId)
            }

            MaterialTheme {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    // The QR code is shown once it has been generated
                    deviceIdBitmap?.let { bitmap ->
                        Image(
                            modifier = Modifier.size(260.dp),
                            bitmap = bitmap.asImageBitmap(),
                            contentDescription = deviceId,
                        )
                    }
                }
            }
        }
    }

    // endregion Methods

    // region Private Methods

    private fun createQrBitmap(data: String): Bitmap {
        // Encodes the string into a 260 by 260 pixel QR bit matrix, the same number used for the
        // Image size in dp; ZXing reports an encoding failure by throwing.
        val bitMatrix = MultiFormatWriter().encode(data, BarcodeFormat.QR_CODE, 260, 260)
        return BarcodeEncoder().createBitmap(bitMatrix)
    }

    // endregion Private Methods

    companion object {
        // region Methods

        fun start(context: Context) {
            // No extras are added, because the screen reads the device ID from the view model
            // rather than from the intent.
            val intent: Intent = Intent(context, ReceiveCardActivity::class.java)
            context.startActivity(intent)
        }

        // endregion Methods
    }
}
