/*
 * Finishes a pass transfer. The launching intent carries the card id and the scanned code, which
 * go to the view model at creation. The view model's events first fill in the receiver's device
 * id, then report success or failure. Completing the slide shows progress and starts the transfer,
 * and either outcome opens a result screen and closes this one.
 */
package no.syrorix.visitoslo.oslopass.android.feature.transfer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.base.BaseErrorActivity
import app.binding.SlideToActBinding
import app.ext.makeInvisible
import app.ext.observeEventInLifecycleOwner
import app.ext.show
import no.syrorix.visitoslo.oslopass.android.R
import no.syrorix.visitoslo.oslopass.android.view.SlideToActView
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Confirms a transfer: shows the scanned receiver's device id, and a slide sends the pass there. */
class FinishTransferCardActivity : BaseErrorActivity() {

    private val viewModel by viewModel<TransferCardViewModel>()
    private lateinit var binding: SlideToActBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SlideToActBinding.inflate(layoutInflater)
        setContentView(binding.root)

        observeEventInLifecycleOwner(viewModel.events, ::handleState)

        // The button only closes the screen; no transfer is made.
        binding.button.setOnClickListener { finish() }
        binding.slider.onSlideCompleteListener = object : SlideToActView.OnSlideCompleteListener {
            override fun onSlideComplete(view: SlideToActView) {
                binding.progressBar.show()
                viewModel.transferCard()
            }
        }
        // A missing card id arrives as -1 and a missing code as an empty string; both are passed
        // on as they are.
        viewModel.setScannedCard(intent.getIntExtra(CARD_ID, -1), intent.getStringExtra(SCANNED_CODE).orEmpty())
    }

    private fun handleState(state: TransferCardViewModel.TransferCardState) {
        when (state) {
            is TransferCardViewModel.TransferCardState.ShowReceiverDeviceId -> binding.detailText.text = state.deviceId
            is TransferCardViewModel.TransferCardState.CardTransferred -> {
                SuccessTransferCardActivity.start(this)
                finish()
            }
            is TransferCardViewModel.TransferCardState.CardTransferFailed -> {
                binding.progressBar.makeInvisible()
                // The progress bar is hidden before the failure screen opens. That screen gets a
                // fixed message, not the error's own.
                FailedTransferCardActivity.start(this, getString(R.string.transfer_failed_message))
                finish()
            }
        }
    }

    companion object {
        private const val CARD_ID = "card_id"
        private const val SCANNED_CODE = "scanned_code"

        fun start(context: Context, cardId: Int, scannedCode: String) {
            context.startActivity(
                Intent(context, FinishTransferCardActivity::class.java)
                    .putExtra(CARD_ID, cardId)
                    .putExtra(SCANNED_CODE, scannedCode)
            )
        }
    }
}
