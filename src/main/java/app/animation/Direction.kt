package app.animation

import P0.e_2
import kotlin.math.abs

/**
 * Calculates which snapping target should be selected based on the [velocity]
 */
fun calculateSnapTarget(density : e_2, velocity : Float) : SnapTarget {
    // A velocity exactly equal to the converted threshold is not below it. A velocity of zero
    // always gives startTarget.
    return if (abs(velocity) < density.E0(TransferCardViewModel.velocityThreshold())) {
        SnapTarget.startTarget
    } else if (velocity > 0)  {
        SnapTarget.centerTarget
    } else {
        SnapTarget.endTarget
    }
}
