package app.ui.selection

import androidx.compose.ui.platform.o1_2
import r0.D_2
import r0.r_2

/**
 * Class used to keep track of number of taps a user makes on the same area of the screen both in
 * space and time.
 */
private class TapCounter(private val viewConfiguration: o1_2) {

    /**
     * Saving previous click position.
     */
    private var lastPosition: D_2? = null

    /**
     * Number of clicks consecutively performed on same area of the screen.
     */
    var count = 0
        private set

    /**
     * Check if two clicks happened under a certain timeout apart.
     */
    fun isWithinTapTimeout(last: D_2, current: D_2) =
        (current.o() - last.o()) < viewConfiguration.a()

    /**
     * Check if two clicks happened on the same position or not.
     */
    fun isSamePosition(lastPosition: D_2, position: D_2) =
        isWithinTouchSlop(viewConfiguration, lastPosition, position)

    /**
     * Counts the tap as a repeat of the previous one if it is close enough in time and space,
     * otherwise starts counting again.
     */
    fun onPointerEvent(pointerEvent: r_2) {
        // Only the first element of c() is compared. Any further elements are ignored.
        val currentPosition = pointerEvent.c()[0]

        // With no previous position, the tap always counts as a first tap.
        val secondTap =
            lastPosition?.let { last ->
                isWithinTapTimeout(last, currentPosition) &&
                    isSamePosition(last, currentPosition)
            } ?: false

        // Both the time and the position checks must pass. Failing either one restarts the count
        // at 1.
        if (secondTap) {
            count++
        } else {
            count = 1
        }

        // Stored even when the count restarts, so the next tap is compared with this one.
        lastPosition = currentPosition
    }
}
