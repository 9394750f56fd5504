/*
 * Public View extensions copy text to the clipboard with a long toast, add a copy gesture, and
 * play a context-click haptic; each one hands off to a private function. For the gesture, the
 * view's touch listener passes every event to a GestureDetector, and a double tap or long press
 * plays the haptic and then copies the text. Calling copyOnGesture sets the view's touch listener,
 * so it replaces any listener set before.
 */
package app.passes

import android.content.ClipData
import android.content.ClipboardManager
import android.view.GestureDetector
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.widget.Toast

fun View.copyText(text: String, message: String) = copyToClipboard(text, message)

fun View.copyOnGesture(text: String, message: String) = setupCopyGesture(text, message)

fun View.triggerHaptic() = performHapticFeedback()

private fun View.copyToClipboard(text: String, message: String) {
    val clipboard = this.context.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("label", text)
    clipboard.setPrimaryClip(clip)
    Toast.makeText(this.context, message, Toast.LENGTH_LONG).show()
}

private fun View.setupCopyGesture(text: String, message: String) {
    // The detector and its listener capture text and message, so a later call with new values
    // builds a new detector rather than changing this one.
    val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true from onDown lets the touch listener consume ACTION_DOWN, so the rest of
        // the gesture reaches the detector and taps and long presses can be recognised.
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            triggerHaptic()
            copyText(text, message)
            return super.onDoubleTap(e)
        }

        override fun onLongPress(e: MotionEvent) {
            triggerHaptic()
            copyText(text, message)
            super.onLongPress(e)
        }
    })

    this.setOnTouchListener { _, event ->
        gestureDetector.onTouchEvent(event)
    }
}

private fun View.performHapticFeedback() {
    // Haptic feedback is switched on for the view first, so the next call is not skipped on a view
    // where it was turned off.
    isHapticFeedbackEnabled = true
    // With a constant argument this call goes to View's own performHapticFeedback(Int), not back
    // into this extension.
    performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
}
