/*
 * Tests moving a pass from this device to another. A receiving device shows its id as a QR code. A
 * sending device redeems a voucher for a pass and goes from the start screen through the QR
 * scanner to the finish screen, where the slider confirms the move. A confirmed transfer leads to
 * the success screen and marks the pass Transferred in the local store. A second transfer of the
 * same pass is refused and ends on the failure screen. Compose content is queried through an empty
 * compose rule, because the test builds every activity itself.
 */
package transfer

import android.Manifest
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.content.OrderRepository
import app.storage.LocalRealmPassStore
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import host.Host
import kotlinx.coroutines.runBlocking
import no.syrorix.visitoslo.oslopass.android.domain.model.PassStatus
import no.syrorix.visitoslo.oslopass.android.feature.main.receive.ReceiveCardActivity
import no.syrorix.visitoslo.oslopass.android.feature.transfer.FailedTransferCardActivity
import no.syrorix.visitoslo.oslopass.android.feature.transfer.FinishTransferCardActivity
import no.syrorix.visitoslo.oslopass.android.feature.transfer.QrCodeScannerActivity
import no.syrorix.visitoslo.oslopass.android.feature.transfer.StartTransferCardActivity
import no.syrorix.visitoslo.oslopass.android.feature.transfer.SuccessTransferCardActivity
import no.syrorix.visitoslo.oslopass.android.view.SlideToActView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TransferTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A getter, so every use reads the current global Koin context.
     */
    private val koin get() = GlobalContext.get()

    @Test
    fun receiveShowsThisDevicesIdAsAQrCode() {
        Robolectric.buildActivity(ReceiveCardActivity::class.java).setup()
        // The device id registered under the qualifier device_id has to be the content description
        // of a node on the receive screen.
        compose.onNodeWithContentDescription(koin.get<String>(named("device_id"))).assertExists()
    }

    /** The camera is a device: the scanned text is handed to the scanner's own result callback. */
    private fun scan(scanner: QrCodeScannerActivity, text: String) {
        val view = scanner.findViewById<BarcodeView>(no.syrorix.visitoslo.oslopass.android.R.id.barcodeView)
        // Reads the private field callback that the scanner activity set on its BarcodeView. The
        // cast throws if the field is null.
        val callback = BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }.get(view) as BarcodeCallback
        // The Result carries only the text and the QR format. The raw bytes, result points and
        // source are null.
        callback.barcodeResult(BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null))
    }

    private fun confirm(passId: Int, receiver: String): FinishTransferCardActivity {
        // The pass to send is passed as the card_id extra.
        val controller = Robolectric.buildActivity(StartTransferCardActivity::class.java, Intent(Host.app, StartTransferCardActivity::class.java).putExtra("card_id", passId)).setup()
        compose.onNodeWithText("Scan the code").performClick()
        // The scanner is the activity that the start screen started after the tap.
        val scanner = Host.next(controller.get(), QrCodeScannerActivity::class.java)
        controller.pause().stop().destroy()
        scan(scanner, receiver)
        val finish = Host.next(scanner, FinishTransferCardActivity::class.java)
        // The finish screen shows the receiver id taken from the scan.
        Host.waitFor(finish) { Host.screen(finish).contains(receiver) }
        // Confirms by clicking the first SlideToActView found under the window's decor view.
        Host.views(finish.window.decorView).filterIsInstance<SlideToActView>().first().performClick()
        return finish
    }

    @Test
    fun aScannedDeviceGetsThePassAndARefusedTransferEndsOnTheFailureScreen() {
        // The scanner activity is opened with the camera permission already granted.
        shadowOf(Host.app).grantPermissions(Manifest.permission.CAMERA)
        val pass = runBlocking {
            koin.get<OrderRepository>().redeemVoucher("VOUCHER-SENIOR-72", "a@b.no")
            // single() fails unless the repository holds exactly one pass, so the test needs an
            // empty pass store at its start.
            koin.get<OrderRepository>().getAllPasses().fold({ it }, { error(it) }).single()
        }

        val finish = confirm(pass.osloPassId, "receiver-device-1")
        Host.waitFor { shadowOf(finish).peekNextStartedActivity() != null }
        assertEquals(SuccessTransferCardActivity::class.java.name, shadowOf(finish).nextStartedActivity.component!!.className)
        // The local store has to record the sent pass as Transferred.
        assertEquals(PassStatus.Transferred, koin.get<LocalRealmPassStore>().getPass(pass.osloPassId)!!.activationStatus)

        // The same pass is sent again to another device, and this time the move is refused.
        val again = confirm(pass.osloPassId, "receiver-device-2")
        Host.waitFor { shadowOf(again).peekNextStartedActivity() != null }
        assertEquals(FailedTransferCardActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }
}
