/*
 * Card view that shows one pass: bindPass fills in the status, category colour, icon and title.
 * For an active pass it also starts a once-per-second countdown whose text goes into priceText.
 * When the timer finishes, onPassExpired fires so the owner can react, and the owner calls
 * cancelCountdown to stop the ticks. Static labels are set once at construction, except in the
 * layout editor preview.
 */
package no.syrorix.visitoslo.oslopass.android.feature.main.pass

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.DetailCardBinding
import app.ext.getCardIconRes
import app.ext.getSymbolColorRes
import app.ext.getTitleRes
import app.ext.hide
import app.ext.setBackgroundColorRes
import app.ext.show
import app.ext.validToText
import app.ext.validToTime
import format.PassTextFormatter
import timer.PassCountDownTimer
import no.syrorix.visitoslo.oslopass.android.R
import no.syrorix.visitoslo.oslopass.android.domain.model.Pass
import no.syrorix.visitoslo.oslopass.android.domain.model.PassStatus
import no.syrorix.visitoslo.oslopass.android.domain.model.nullSafe
import org.joda.time.DateTime
import org.joda.time.Duration

class BasePassView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attr, defStyle) {

    private val binding: DetailCardBinding

    private var countDownTimer: PassCountDownTimer? = null

    /**
     * Set by the owner and invoked when the countdown reaches its end; while it is null, the end
     * is ignored.
     */
    var onPassExpired: (() -> Unit)? = null

    private fun onTimerFinished() {
        onPassExpired?.invoke()
    }

    private fun updateCountdown(text: String) {
        binding.priceText.text = text
    }

    fun cancelCountdown() {
        countDownTimer?.cancel()
    }

    /**
     * Only the divider's visibility changes; the rest of the card stays as it is.
     */
    fun setOverlayVisible(visible: Boolean) {
        if (visible) {
            binding.divider.show()
        } else {
            binding.divider.hide()
        }
    }

    private fun setupLabels() {
        binding.apply {
            titleText.text = PassTextFormatter.format(context,
                R.string.oslo_pass_copy,
                R.string.pass_creation_date
            )

            countText.text = PassTextFormatter.format(context,
                R.string.oslo_pass_copy,
                R.string.pass_time_left
            )
        }
    }



    fun bindPass(pass: Pass) {
        binding.statusText.text = pass.validToText(resources)

        // Only activated passes get a countdown
        val state = pass.activationStatus.nullSafe()
        if (state == PassStatus.Active) {
            startCountdown(pass, pass.validToTime())
        } else {
            // Any other status puts fixed not-activated text into the same field the countdown
            // would use.
            binding.priceText.setText(R.string.oslo_pass_copy_pass_not_activated)
        }

        // Update visuals according to pass category
        binding.actionView.setBackgroundColorRes(pass.category.getSymbolColorRes())
        binding.footerView.background = AppCompatResources.getDrawable(
            context,
            pass.category.getCardIconRes()
        )

        binding.dateText.setText(pass.category.getTitleRes())
    }

    private fun startCountdown(pass: Pass, time: DateTime) {
        val now = DateTime.now()
        // Remaining time is the gap from now to the validity end. For example, a validTo 90 s
        // ahead gives 90000 ms, which the timer counts down in 1000 ms steps.
        val millis = Duration(now, time).millis

        // Each tick hands a ready-made string to updateCountdown, and the finish listener forwards
        // to onTimerFinished.
        countDownTimer = PassCountDownTimer(millis, 1000)
            .apply {
                setOnFinishListener { onTimerFinished() }
                setOnTickListener { updateCountdown(it) }
            }

        countDownTimer?.start()
    }

    init {
        val inflater = LayoutInflater.from(context)
        binding = DetailCardBinding.inflate(inflater, this)

        // isInEditMode is true in the layout editor preview, where label formatting is skipped.
        if (!isInEditMode)
            setupLabels()
    }
}
