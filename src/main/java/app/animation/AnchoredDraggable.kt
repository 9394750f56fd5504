/*
 * Computes snap targets for a paged drag. The factory returns a SnapLayoutProvider with two
 * methods: calculateSnapOffset places the position between the nearest page distance on each side
 * and clamps into them, and calculateApproachOffset turns a fling velocity into an extra distance
 * counted in whole steps. computeSnapOffset chooses between two given bounds using the velocity,
 * the fractional page position and the layout direction. Every path reads its orientation, size
 * sign and reverse flag from the same C_2 state through the helpers at the top, so all paths agree
 * on direction.
 */
package app.animation

import A.A_2
import A.C_2
import A.n_2
import A.o_2
import P0.v_2
import e0.g_2
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.sign
import app.transform.r_2

/**
 * Passes state.Q() to g_2.m when the orientation from state.B().l() is Horizontal, and to g_2.n
 * otherwise. The sign of the result feeds the direction checks below.
 */
private fun measureLayoutSize(state: C_2): Float =
    if (state.B().l() == r_2.Horizontal) {
        g_2.m(state.Q())
    } else {
        g_2.n(state.Q())
    }

private fun hasPositiveSize(state: C_2) = measureLayoutSize(state) > 0f

/**
 * True when the size is positive and e() is set, or when the size is zero or negative and e() is
 * clear. For example, a size of 0 with e() false gives true.
 */
private fun isReversedDirection(state: C_2): Boolean {
    val reversed = state.B().e()
    return (hasPositiveSize(state) && reversed) ||
            (!hasPositiveSize(state) && !reversed)
}


fun createAnchoredDraggableState(
    state : C_2,
    anchors: A_2,
    clampOffset: (Float, Float, Float) -> Float
) : SnapLayoutProvider {
    return object : SnapLayoutProvider {

        override fun calculateSnapOffset(
            offset: Float
        ): Float {
            val bounds = computeBounds(state.B().p())
            val lowerBound = bounds.first
            val upperBound = bounds.second
            // clampOffset must return exactly one of the two bounds or 0, or the check below
            // throws.
            val finalOffset = clampOffset(offset, lowerBound, upperBound)

            if (finalOffset != lowerBound && finalOffset != upperBound && finalOffset != 0f) {
                throw IllegalStateException(
                    "Final Snapping Offset Should Be one of $lowerBound, $upperBound or 0.0"
                )
            }

            // With no pages, both bounds stay at positive infinity unless c() or b() reset them,
            // so an infinite result becomes 0 here.
            return if (isFinite(finalOffset)) finalOffset else 0f
        }
        val layoutInfo: n_2
            get() = state.B()

        override fun calculateApproachOffset(offset: Float, velocity: Float): Float {
            // This step is Int. A zero step returns 0 before the division below.
            val currentSize = state.F() + state.H()

            if (currentSize == 0) return 0f

            // A negative offset counts from the next anchor. Example: with a step of 100, x() of
            // 2, offset 50 and velocity 350, the index is 2, thresholdIndex is 3 and the target is
            // 5. If anchors.a returns 5, animateTo is 300 and the result is 200f.
            val currentAnchorIndex = if (offset < 0f) state.x() + 1 else state.x()
            val thresholdIndex = (velocity / currentSize).toInt()
            val threshold = currentAnchorIndex + thresholdIndex

            val animateToIndex = threshold.coerceIn(0, state.E())

            val animateToAnchorIndex =
                anchors.a(currentAnchorIndex, animateToIndex, offset, state.F(), state.H())

            val animateToAnchor = animateToAnchorIndex.coerceIn(0, state.E())

            val animateTo = abs((animateToAnchor - currentAnchorIndex) * currentSize)

            // One step is subtracted and negative results floor at 0. The sign of offset then
            // gives the direction, and an offset of 0 yields 0.
            return max(animateTo - currentSize, 0).let {
                if (it == 0) it.toFloat() else {
                    it * sign(offset)
                }
            }
        }

        private fun computeBounds(position: SnapPosition): Pair<Float, Float> {
            val pages = layoutInfo.g()
            var lowerBound = Float.NEGATIVE_INFINITY
            var upperBound = Float.POSITIVE_INFINITY

            for (index in pages.indices) {
                val page = pages[index]
                val distance = calculateDistanceToSnapPosition(
                    o_2.a(layoutInfo),
                    layoutInfo.o(),
                    layoutInfo.h(),
                    layoutInfo.j(),
                    page.a(),
                    page.index,
                    position,
                    state.E()
                )
                // lowerBound keeps the largest distance at or below 0 and upperBound keeps the
                // smallest at or above 0. For example, distances -120, 30 and 250 give -120 and
                // 30, and a distance of exactly 0 sets both.
                if (distance <= 0f && distance > lowerBound) lowerBound = distance
                if (distance >= 0f && distance < upperBound) upperBound = distance
            }

            // Without a page on one side, that side takes the bound of the other
            if (lowerBound == Float.NEGATIVE_INFINITY) lowerBound = upperBound
            if (upperBound == Float.POSITIVE_INFINITY) upperBound = lowerBound

            // True for any nonzero measured size, whatever its sign.
            val isDragging = measureLayoutSize(state) != 0f

            // When c() is false, the upper side closes, and with a reversed direction the lower
            // side closes too. The b() block mirrors this for the lower side.
            if (!state.c()) {
                upperBound = 0f
                if (isDragging && isReversedDirection(state)) lowerBound = 0f
            }
            if (!state.b()) {
                lowerBound = 0f
                if (isDragging && !isReversedDirection(state)) upperBound = 0f
            }

            return lowerBound to upperBound
        }

        fun isFinite(value: Float): Boolean =
            value != Float.POSITIVE_INFINITY && value != Float.NEGATIVE_INFINITY
    }
}

fun computeSnapOffset(
    state : C_2,
    layoutDirection: v_2,
    velocityThreshold: Float,
    targetValue: Float,
    lowerBound: Float,
    upperBound: Float
): Float {
    val reverseDirection = if (state.B().l() == r_2.Vertical) {
        isReversedDirection(state)
    } else {
        when (layoutDirection) {
            v_2.Ltr -> isReversedDirection(state)
            else -> !isReversedDirection(state)
        }
    }

    val pageSize = state.B().j()
    val currentValue = if (pageSize == 0) {
        0f
    } else {
        // A zero page size gives 0 here instead of dividing by zero.
        measureLayoutSize(state) / pageSize
    }
    // This keeps only the fraction, with the sign of currentValue, because toInt truncates toward
    // zero. For example, 2.3 gives about 0.3 and -1.75 gives -0.75.
    val snapOffset = currentValue - currentValue.toInt()
    // targetValue is passed as the velocity, so it decides between the start, center and end
    // targets.
    val absoluteMagneticDistance = calculateSnapTarget(state.w(), targetValue)

    return when (absoluteMagneticDistance) {
        SnapTarget.startTarget -> {
            when {
                (abs(snapOffset) > velocityThreshold) -> {
                    if (!reverseDirection) {
                        lowerBound
                    } else {
                        upperBound
                    }
                }
                (abs(currentValue) >= abs(state.K())) -> {
                    if (reverseDirection) {
                        lowerBound
                    } else {
                        upperBound
                    }
                }
                (abs(lowerBound) < abs(upperBound)) -> {
                    lowerBound
                }
                else -> {
                    upperBound
                }
            }
        }
        SnapTarget.centerTarget -> {
            upperBound
        }
        SnapTarget.endTarget -> {
            lowerBound
        }
        else -> {
            0f
        }
    }

}
