package app.ui

import x0.B0_2
import x0.C0_2

/**
 * Node that passes dispatched layout coordinates to [onFocusChanged] and to its nearest
 * ancestor of the same kind.
 */
class FocusCallbackNode(
    private var onFocusChanged: (state: v0.p_2?) -> Unit
) : Y.h_2.c_2(), B0_2 {

    // We use modifierKey to find this node and dispatch focus state to the modifier.
    override fun P(): Any = modifierKey

    /**
     * The companion object is the key, shared by every instance, and matches the key
     * FocusStateTracker searches with.
     */
    private val modifierKey = FocusCallbackNode

    /**
     * Invokes the callback, then forwards the same value to the nearest ancestor of this kind.
     */
    fun dispatchFocusState(focusState: v0.p_2?) {
        // The callback runs before forwarding, so the innermost node sees the value first.
        onFocusChanged(focusState)
        C0_2.b(this)?.dispatchFocusState(focusState)
    }

    companion object
}
