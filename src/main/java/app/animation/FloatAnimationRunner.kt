/*
 * Runs Float animations by delegating to TransferCardViewModel.runAnimation, and every call reuses
 * the stored spec.
 */
package app.animation

import t.m_2
import t.n_2
import t.z_2
import app.transform.v_2

/**
 * Animation runner for Float values, using the given [animationSpec].
 */
internal class FloatAnimationRunner(private val animationSpec: z_2<Float>) : AnimationRunner<Float, n_2> {
    /**
     * The end value goes into m_2.b with fixed zero and false arguments, while start is passed
     * separately.
     */
    override suspend fun animateTo(
        priority: v_2,
        start: Float,
        end: Float,
        onUpdate: (Float) -> Unit
    ): AnimationResult<Float, n_2> =
        TransferCardViewModel.runAnimation(
            priority,
            start,
            m_2.b(0f, end, 0L, 0L, false, 28, null),
            animationSpec,
            onUpdate
        )
}
