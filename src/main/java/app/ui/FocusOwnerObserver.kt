package app.ui

import x0.f0_2
import x0.g0_2

/**
 * Node that holds a handle from the current [v0.O_2] while focused and renews it when the
 * observed value changes.
 */
internal class FocusOwnerObserver :
    Y.h_2.c_2(),
    x0.h_2,
    f0_2 {

    // Whether a handle should be held.
    private var attached = false
    private var observerHandle: v0.O_2.a_2? = null
    private var focused = false
    override fun o1(): Boolean = focused

    // Reads the current value from the composition locals while observing the read.
    private fun findObserver(): v0.O_2? {
        var owner: v0.O_2? = null

        g0_2.a(this) {
            owner = x0.i_2.a(this, v0.P_2.a())
        }

        return owner
    }

    /**
     * If no owner is found, the handle stays null. Releasing sets it to null, so a second release
     * does nothing.
     */
    fun updateAttached(isAttached: Boolean) {
        if (isAttached) {
            // Register for current focus owner.
            observerHandle = findObserver()?.b()
        } else {
            observerHandle?.a()
            observerHandle = null
        }
        attached = isAttached
    }

    /**
     * Drops any held handle; with none held this does nothing.
     */
    override fun v1() {
        observerHandle?.a()
        observerHandle = null
    }

    override fun L0() {
        // The observed value changed: release the old handle and take one from the new owner.
        val newFocusOwner = findObserver()
        if (attached) {
            observerHandle?.a()
            observerHandle = newFocusOwner?.b()
        }
    }
}
