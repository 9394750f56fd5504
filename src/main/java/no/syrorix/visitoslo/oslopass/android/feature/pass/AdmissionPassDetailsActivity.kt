/*
 * Shows details for one admission pass, identified by an integer ID in the launching intent.
 * onCreate inflates the toolbar layout, subscribes to the view model's events and errors, then
 * hands the ID to the view model. Each RenderPass event fills the footer, subtitle, colours and QR
 * image. For an active pass it also starts a one-second countdown that writes into the detail text
 * and closes the screen when it ends. The timer is the only state kept across renders: each render
 * replaces it, and onDestroy cancels it.
 */
package no.syrorix.visitoslo.oslopass.android.feature.pass

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.base.BaseErrorActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.binding.ToolbarLayoutBinding
import app.ext.getSubtitleColorRes
import app.ext.getSymbolColorRes
import app.ext.getTitleRes
import app.ext.loadBase64Image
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
import format.PassTextFormatter
import timer.PassCountDownTimer

class AdmissionPassDetailsActivity : BaseErrorActivity() {

    // region Private Properties

    private lateinit var binding: ToolbarLayoutBinding
    private val viewModel: PassDetailsViewModel by viewModel()
    /**
     * Set on each RenderPass; being lateinit, reading it before the first render throws.
     */
    private lateinit var pass: Pass
    /**
     * Kept so that a later render can cancel the running timer and onDestroy can stop it; it stays
     * null until an active pass is rendered.
     */
    private var countDownTimer: PassCountDownTimer? = null

    // endregion Private Properties

    // region Methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ToolbarLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        // Both subscriptions are made before initialize() runs, so something is already listening
        // when the view model is asked for the pass.
        observeEventInLifecycleOwner(viewModel.events, ::handleState)
        observeInLifecycleOwner(viewModel.errors, ::observeErrors)

        // -1 is the fallback for a missing extra and is treated as no ID; start() always puts the
        // extra, so this branch is reached only when the activity is launched without it.
        val passId = intent.getIntExtra(PASS_ID_KEY, -1)
        if (passId == -1) {
            AppLog.error("'$PASS_ID_KEY' is not added to the intent.")
            finish()
        } else {
            viewModel.initialize(passId)
            // Tags later crash reports with the pass ID under the same "pass_id" key used for the
            // intent extra.
            logPassId(passId)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow closes the screen, and the item is still passed to super, whose
            // return value is used.
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Stops the countdown so that its tick and finish listeners no longer fire against this
        // activity after it is destroyed.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    // endregion Methods

    // region Private Methods

    private fun handleState(state: ViewState) {
        // Any other ViewState is ignored by this screen.
        if (state is ViewState.RenderPass) {
            pass = state.pass
            renderPass(pass)
        }
    }

    private fun setupToolbar() {
        val toolbar: Toolbar = binding.toolbar
        setSupportActionBar(toolbar)
        title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun renderPass(pass: Pass) {
        binding.footerText.text = pass.validToText(resources)

        // Only an active status gets a live countdown; every other status, including whatever
        // nullSafe() yields for a missing one, shows the fixed inactive message instead.
        if (pass.activationStatus.nullSafe() == PassStatus.Active) {
            pass.validToTime().let(::startCountdown)
        } else {
            binding.detailText.setText(R.string.pass_inactive_details)
        }

        binding.dividerView.setBackgroundColorRes(pass.category.getSymbolColorRes())
        binding.subtitleText.setText(pass.category.getTitleRes())
        bindAdmissionDetails(pass)
    }

    private fun startCountdown(endTime: DateTime) {
        // Time left is measured from now: a pass valid until 90 seconds from now gives 90000 ms,
        // which the timer counts down in 1000 ms steps.
        val duration = Duration(DateTime.now(), endTime)
        // Cancelling first keeps a repeated RenderPass from leaving two timers running, each able
        // to finish the activity.
        countDownTimer?.cancel()
        countDownTimer = PassCountDownTimer(duration.millis, 1000)
        // When the countdown completes, the details screen closes.
        countDownTimer?.setOnFinishListener {
            finish()
        }
        countDownTimer?.setOnTickListener {
            binding.detailText.text = it
        }
        countDownTimer?.start()
    }

    private fun bindAdmissionDetails(pass: Pass) {
        // The QR image is loaded only when the pass has a leasurePass; otherwise iconImage keeps
        // what the layout gave it.
        pass.leasurePass?.let { leasurePass ->
            binding.iconImage.loadBase64Image(leasurePass.qrCode64)
        }
        // The title is built only from fixed string resources, so it is the same for every
        // admission pass.
        binding.titleText.setText(PassTextFormatter.format(this, R.string.pass_admission_title, R.string.admission_pass_hint, false))
        binding.contentLayout.setBackgroundColorRes(pass.category.getSubtitleColorRes())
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
            val intent = Intent(context, AdmissionPassDetailsActivity::class.java)
                .putExtra(PASS_ID_KEY, passId)
            context.startActivity(intent)
        }

        // endregion Methods
    }
}
