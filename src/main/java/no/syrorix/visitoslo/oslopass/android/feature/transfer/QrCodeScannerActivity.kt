/*
 * Scans one QR code with a journeyapps BarcodeView and passes its text, with the card id from the
 * start intent, to FinishTransferCardActivity. onCreate reads the id, sets up the toolbar, rounds
 * the preview's corners and starts decoding. The preview pauses and resumes with the activity.
 */
package no.syrorix.visitoslo.oslopass.android.feature.transfer

import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import android.content.Context
import android.content.Intent
import android.graphics.Outline
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewOutlineProvider
import app.base.BaseErrorActivity
import com.journeyapps.barcodescanner.BarcodeView
import app.binding.ScannerBinding
import no.syrorix.visitoslo.oslopass.android.R

class QrCodeScannerActivity : BaseErrorActivity() {

  companion object {

    fun start(context: Context, cardId: Int) {
      context.startActivity(
          Intent(context, QrCodeScannerActivity::class.java)
              .putExtra("card_id", cardId)
      )
    }
  }

  private lateinit var binding: ScannerBinding
  /**
   * -1 is also what getIntExtra returns when the extra is not an int.
   */
  private var cardId = -1

  /**
   * This outline only clips the preview because onCreate also sets clipToOutline.
   */
  private class RoundedOutlineProvider(
      private val barcodeView: BarcodeView
  ) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
      val borderRadius = barcodeView.resources.getDimensionPixelSize(R.dimen.transfer_card_scanner_border_radius)

      outline.setRoundRect(0, 0, view.width, view.height, borderRadius.toFloat())
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = ScannerBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // Only a missing card_id finishes the activity. A non-int extra gives -1, and scanning still
    // starts.
    cardId = intent?.takeIf { it.hasExtra("card_id") }
        ?.getIntExtra("card_id", -1) ?: run {
      finish()
      return
    }

    setupToolbar()

    binding.barcodeView.outlineProvider = RoundedOutlineProvider(binding.barcodeView)
    binding.barcodeView.clipToOutline = true

    startScanning()
  }

  private fun setupToolbar() {
    setSupportActionBar(binding.toolbar)

    title = ""

    supportActionBar?.apply {
      setDisplayHomeAsUpEnabled(true)
    }
  }

  private fun startScanning() {
    // The decoder is limited to QR codes.
    val formats = arrayListOf(BarcodeFormat.QR_CODE)

    with(binding.barcodeView) {
      decoderFactory = DefaultDecoderFactory(formats)

      // decodeSingle hands one result to the callback. Blank text starts nothing, and this
      // activity stays under the next screen.
      decodeSingle(object : BarcodeCallback {

        override fun barcodeResult(result: BarcodeResult) {
          if (result.text.isNotBlank()) {
            FinishTransferCardActivity.start(
                this@QrCodeScannerActivity,
                cardId,
                result.text
            )
          }
        }

        override fun possibleResultPoints(list: List<ResultPoint>) = Unit
      })
    }
  }

  /**
   * Up finishes the screen, but super still runs and its result is returned.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      android.R.id.home -> finish()
    }

    return super.onOptionsItemSelected(item)
  }

  /**
   * The camera preview follows the activity lifecycle: it is paused here and resumed in onResume.
   */
  override fun onPause() {
    super.onPause()
    binding.barcodeView.pause()
  }

  override fun onResume() {
    super.onResume()
    binding.barcodeView.resume()
  }
}
