/*
 * Shows details for one transport pass, identified by an integer ID in the launching intent, with
 * its QR code, zones and daily image. onCreate binds the layout, subscribes to view model events
 * and errors, then gives the ID to the view model. handleState turns RenderPass into bound views
 * and ShowLoading into the pass view's loading indicator. bindPassInfo fills the validity text,
 * colours and title, then hands off to bindPassDetails, which sets up the pass view and its
 * refresh callback. For an active pass a one-second countdown updates the date text and closes the
 * screen when it ends.
 */
package no.syrorix.visitoslo.oslopass.android.feature.pass

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.base.BaseErrorActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.binding.TransportPassBinding
import app.ext.getLabelColorRes
import app.ext.getSymbolColorRes
import app.ext.getTitleRes
import app.ext.negate
import app.ext.observeEventInLifecycleOwner
import app.ext.observeInLifecycleOwner
import app.ext.setBackgroundColorRes
import app.ext.validToText
import app.ext.validToTime
import app.log.AppLog
import no.syrorix.visitoslo.oslopass.android.R
import app.attraction.viewmodel.PassDetailsViewModel
import app.attraction.viewmodel.PassDetailsViewModel.ViewState
import no.syrorix.visitoslo.oslopass.android.domain.model.Pass
import no.syrorix.visitoslo.oslopass.android.domain.model.PassStatus
import no.syrorix.visitoslo.oslopass.android.domain.model.nullSafe
import org.joda.time.DateTime
import org.joda.time.Duration
import org.koin.androidx.viewmodel.ext.android.viewModel
import timer.PassCountDownTimer

class TransportPassDetailsActivity : BaseErrorActivity() {

    // region Private Properties

    private lateinit var binding: TransportPassBinding
    private val viewModel: PassDetailsViewModel by viewModel()
    /**
     * Set on each RenderPass; being lateinit, reading it before the first render throws.
     */
    private lateinit var pass: Pass

    /**
     * Kept so that a later render can cancel the running countdown and onDestroy can stop it; it
     * stays null until an active pass is rendered.
     */
    private var countDownTimer: PassCountDownTimer? = null

    // endregion Private Properties

    // region Methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = TransportPassBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        // Subscriptions are made before initialize() below, so events sent in reply to it have a
        // listener.
        observeEventInLifecycleOwner(viewModel.events, ::handleState)
        observeInLifecycleOwner(viewModel.errors, ::observeErrors)

        // -1 is the fallback when the extra is absent; start() always supplies it, so this branch
        // runs only for a launch that skips start().
        val passId = intent.getIntExtra(PASS_ID_KEY, -1)
        if (passId == -1) {
            AppLog.error("'$PASS_ID_KEY' is not added to the intent.")
            finish()
        } else {
            viewModel.initialize(passId)
            // Attaches the pass ID to crash reports under the same key as the intent extra.
            logPassId(passId)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow closes the screen, and the item still goes to super, whose result is
            // returned.
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Cancels the countdown so that its listeners stop touching the views and calling finish()
        // after destruction.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    // endregion Methods

    // region Private Methods

    private fun handleState(state: ViewState) {
        // Only these two states are handled, and any other ViewState is ignored.
        when (state) {
            is ViewState.RenderPass -> {
                // The expiry flag comes with the state itself rather than from the pass object.
                pass = state.pass
                // If transport pass expired, than we don't show QR-code.
                bindPassInfo(pass, state.transportPassExpired)
            }
            is ViewState.ShowLoading -> binding.passView.setLoading(state.isLoading)
        }
    }

    private fun setupToolbar() {
        val toolbar: Toolbar = binding.toolbar
        setSupportActionBar(toolbar)
        title = ""

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun bindPassDetails(pass: Pass, isTransportPassExpired: Boolean) {
        binding.passView.apply {
            setBackgroundColorRes(pass.category.getLabelColorRes())
            // Refresh taps go straight to the view model, and the callback is reassigned on every
            // render.
            onRefreshClicked = viewModel::onRefreshTransportPassClicked
            // The expired flag reaches the view first, whatever the pass contains.
            setExpiredState(isTransportPassExpired)

            // QR code, zones and daily image are set only when isTransportPassExpired.negate() is
            // true and the pass has a transportPass; otherwise these views keep what they showed
            // before, if anything.
            if (isTransportPassExpired.negate()) {
                pass.transportPass?.let { transportPass ->
                    binding.passView.setTransportQrCode(transportPass.qrCode64)
                    binding.passView.setZones(transportPass.zones)
                    binding.passView.setDailyImage(transportPass.dailyImage)
                }
            }
        }
    }

    private fun bindPassInfo(pass: Pass, isTransportPassExpired: Boolean) {
        binding.priceView.text = pass.validToText(resources)

        // Only an active status starts a countdown; any other status, including whatever
        // nullSafe() yields for a missing one, shows the inactive message in the date view.
        if (pass.activationStatus.nullSafe() == PassStatus.Active) {
            pass.validToTime().let(::startCountdown)
        } else {
            binding.dateView.setText(R.string.pass_inactive_details)
        }

        binding.divider.setBackgroundColorRes(pass.category.getSymbolColorRes())
        binding.titleView.setText(pass.category.getTitleRes())

        // Runs last, after the shared header views are filled.
        bindPassDetails(pass, isTransportPassExpired)
    }

    private fun startCountdown(endTime: DateTime) {
        // Time left runs from now to the end time: with now at 14:00:00 and the end at 14:30:00
        // this is 1800000 ms, ticked down every 1000 ms.
        val duration = Duration(DateTime.now(), endTime)
        // Cancelling first means a repeated RenderPass, such as one after a refresh, never leaves
        // two timers that could each finish the screen.
        countDownTimer?.cancel()
        countDownTimer = PassCountDownTimer(duration.millis, 1000)
        // When the countdown completes, the screen is closed.
        countDownTimer?.setOnFinishListener {
            finish()
        }
        countDownTimer?.setOnTickListener {
            binding.dateView.text = it
        }
        countDownTimer?.start()
    }

    private fun logPassId(passId: Int) {
        FirebaseCrashlytics.getInstance().setCustomKey(PASS_ID_KEY, passId)
    }

    // endregion Private Methods

    companion object {
        // region Properties

        private const val PASS_ID_KEY = "pass_id"

        // endregion Properties

        // region Methods

        fun start(context: Context, passId: Int) {
            // The pass ID travels as an int extra under PASS_ID_KEY, which onCreate reads back.
            val intent = Intent(context, TransportPassDetailsActivity::class.java)
                .putExtra(PASS_ID_KEY, passId)

            context.startActivity(intent)
        }

        // endregion Methods
    }
}
