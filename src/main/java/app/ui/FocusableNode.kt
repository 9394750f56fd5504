package app.ui

import kotlinx.coroutines.launch
import x0.v0_2
import x0.w0_2
import x0.x0_2

/**
 * Focusable node that delegates interaction handling, focus observation and position tracking
 * to child nodes and adds a focus target node.
 */
class FocusableNode(
    interactionSource: x.k_2
) : x0.m_2(), d0.c_2, w0_2, x0.u_2, d0.o_2 {

    private var focused = false

    // The interaction source.
    private val focusDelegateNode = J1(FocusInteractionNode(interactionSource))

    // Node for managing observer subscriber for focus change.
    private val focusChangeObserverNode = J1(FocusOwnerObserver())

    // Node for managing focus state tracker subscriber.
    private val focusStateNode = J1(FocusStateTracker())

    // Store the current FocusState.
    private var focusState: d0.p_2? = null

    init {
        J1(d0.s_2.a())
    }

    fun updateFocusProperties(focusKey: x.k_2) {
        focusDelegateNode.updateFocusProperties(focusKey)
    }

    override fun o1(): Boolean {
        return focused
    }

    override fun a1(): Boolean {
        return v0_2.b(this)
    }

    override fun k0(): Boolean {
        return v0_2.a(this)
    }


    /**
     * A repeat of the stored state does nothing. The new state is stored only after all three
     * delegates are updated, so each change reaches each of them once.
     */
    override fun E(focusState: d0.p_2) {
        if (this.focusState != focusState) {
            val isFocused = focusState.c()
            if (isFocused) {
                // A coroutine is launched only on gaining focus; losing focus launches nothing.
                j1().launch {
                    B.g_2.b(this@FocusableNode)
                }
            }
            // Called only while q1() is true.
            if (q1()) x0_2.b(this)
            focusDelegateNode.setFocused(isFocused)
            focusStateNode.setAttachedState(isFocused)
            focusChangeObserverNode.updateAttached(isFocused)
            this.focusState = focusState
        }
    }

    override fun r(state: v0.p_2) {
        focusStateNode.r(state)
    }

    override fun c0(semantics: C0.x_2) {
        val state = focusState
        // Before the first state arrives, focusState is null and is reported as not focused.
        C0.v_2.D(semantics, state != null && state.c())
        C0.v_2.u(semantics) { androidx.compose.ui.focus.l_2.a(this@FocusableNode) }
    }
}
