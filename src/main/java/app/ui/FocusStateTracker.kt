/*
 * Keeps the latest focus state reported through r and forwards it to the nearest FocusCallbackNode
 * found by its traversal key. Null is sent instead when the tracker detaches or the state's H() is
 * false. Nothing is forwarded until setAttachedState(true) has been called.
 */
package app.ui

import x0.B0_2
import x0.C0_2

/**
 * Tracks the layout coordinates while focused and passes them to the nearest [FocusCallbackNode].
 */
class FocusStateTracker : Y.h_2.c_2(), B0_2, x0.u_2 {
    private var focusState: v0.p_2? = null
    private var focused = false

    // Traversal key that identifies nodes of this type.
    override fun P(): Any = FocusStateTracker
    override fun o1() = focused

    fun setAttachedState(isAttached: Boolean) {
        // Repeated calls with the same value do nothing, so a detach sends null at most once.
        if (isAttached == attached) {
            return
        }

        if (!isAttached) {
            val callbackNode = findCallbackNode()
            callbackNode?.dispatchFocusState(null)
        } else {
            notifyFocusState()
        }
        attached = isAttached
    }

    private fun findCallbackNode(): FocusCallbackNode? {
        var found: FocusCallbackNode? = null
        // The lookup runs only when q1() is true; otherwise the result is null and nothing is
        // dispatched.
        if (q1()) {
            val node = C0_2.a(this, FocusCallbackNode)
            if (node is FocusCallbackNode) {
                found = node
            }
        }
        return found
    }

    private fun notifyFocusState() {
        val state = focusState ?: return
        if (state.H()) {
            findCallbackNode()?.dispatchFocusState(state)
        }
    }

    override fun r(focusState: v0.p_2) {
        this.focusState = focusState
        // The state is stored even while detached, so a later attach replays it through
        // notifyFocusState.
        if (!attached) {
            return
        }
        if (focusState.H()) {
            notifyFocusState()
        } else {
            findCallbackNode()?.dispatchFocusState(null)
        }
    }

    private var attached: Boolean = false

    companion object
}
