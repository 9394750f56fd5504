/*
 * Extends the platform CountDownTimer: each tick turns the remaining milliseconds into h:mm:ss for
 * the tick lambda, and the end calls the finish lambda; both are read when the event fires, so an
 * unset one is skipped.
 */
package timer

import android.os.CountDownTimer
import java.util.Locale
import java.util.concurrent.TimeUnit

/** Counts a pass's time down, telling the remaining time as h:mm:ss on each tick and when it ends. */
class PassCountDownTimer(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
    private var onFinish: (() -> Unit)? = null
    private var onTick: ((String) -> Unit)? = null

    fun setOnFinishListener(listener: () -> Unit) {
        onFinish = listener
    }

    fun setOnTickListener(listener: (String) -> Unit) {
        onTick = listener
    }

    override fun onTick(millisUntilFinished: Long) {
        val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
        // Minutes and seconds wrap at 60 but hours don't: 3,723,000 ms gives 1, 2 and 3, shown as
        // 1:02:03, and 25 hours shows as 25:00:00.
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
        // Locale.ROOT keeps ASCII digits whatever the device language.
        onTick?.invoke(String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, seconds))
    }

    override fun onFinish() {
        onFinish?.invoke()
    }
}
