package app.animation

import t.l_2
import t.r_2

/**
 * Holds the value and the [l_2] that an [AnimationRunner] returns.
 */
internal class AnimationResult<T, V: r_2>(
    val value: T,
    val endState: l_2<T, V>
) {
    /**
     * An alias that returns the same object as endState.
     */
    val target: l_2<T, V>
        get() = endState
}
