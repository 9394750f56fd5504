/*
 * A suspending contract that animates from start to end at a priority and reports values through
 * onUpdate.
 */
package app.animation

import t.r_2
import app.transform.v_2

/**
 * Internal interface for running animations.
 */
internal interface AnimationRunner<T, V: r_2> {
    suspend fun animateTo(
        priority: v_2,
        start: T,
        end: T,
        onUpdate: (T) -> Unit
    ): AnimationResult<T, V>
}
