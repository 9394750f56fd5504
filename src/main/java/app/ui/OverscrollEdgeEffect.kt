/*
 * Sums the pull deltas passed to accumulatePull and releases the edge effect once the sum's
 * magnitude passes a threshold computed from the context; every pull, absorb or release resets the
 * sum.
 */
package app.ui

import android.content.Context
import android.widget.EdgeEffect
import kotlin.math.abs

/**
 * Edge effect that accumulates pull distance and releases itself when the accumulated
 * value exceeds a fixed threshold.
 */
internal class OverscrollEdgeEffect(context: Context) : EdgeEffect(context) {
    private val releaseThreshold = P0.a_2.a(context).E0(P0.i_2.n(1))
    private var accumulatedPull: Float = 0f

    fun accumulatePull(delta: Float) {
        accumulatedPull += delta
        // With a threshold of 10, deltas of -6 then -5 sum to -11, and abs gives 11, which
        // triggers onRelease and resets the sum to 0.
        if (abs(accumulatedPull) > releaseThreshold) {
            onRelease()
        }
    }

    override fun onAbsorb(velocity: Int) {
        accumulatedPull = 0f
        super.onAbsorb(velocity)
    }

    override fun onPull(deltaDistance: Float, displacement: Float) {
        accumulatedPull = 0f
        super.onPull(deltaDistance, displacement)
    }

    override fun onPull(deltaDistance: Float) {
        accumulatedPull = 0f
        super.onPull(deltaDistance)
    }

    override fun onRelease() {
        accumulatedPull = 0f
        super.onRelease()
    }
}
