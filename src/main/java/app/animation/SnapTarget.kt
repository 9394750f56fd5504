package app.animation

/**
 * Snapping target chosen from the velocity.
 */
@JvmInline
value class SnapTarget(val value: Int) {
    /**
     * calculateSnapTarget only returns these three values. Any other Int can still be wrapped.
     */
    companion object {
        /*
         * Velocity below the threshold
         */
        val startTarget = SnapTarget(0)

        /*
         * Positive velocity
         */
        val centerTarget = SnapTarget(1)

        /*
         * Negative velocity
         */
        val endTarget = SnapTarget(2)
    }
}
