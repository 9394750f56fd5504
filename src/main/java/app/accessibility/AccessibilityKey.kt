/*
 * Describes a named key with a fixed accessible flag and a rule for merging two T values; combine
 * applies that rule, and visit passes the key and a value to an AccessibilityVisitor.
 */
package app.accessibility

import kotlin.reflect.KProperty

class AccessibilityKey<T>(
    val name: String,
    // By default the first value wins unless it is null
    private val merge: (T, T) -> T = { value, other -> value ?: other }
) {
    // Stays false unless a secondary constructor sets it; the private setter means it cannot
    // change after construction.
    var accessible = false
        private set

    constructor(name: String, value: Boolean, merge: (T, T) -> T) : this(name, merge) {
        accessible = value
    }

    constructor(name: String, value: Boolean) : this(name) {
        this.accessible = value
    }

    fun combine(a: T, b: T) = merge(a, b)

    fun visit(
        visitor: AccessibilityVisitor,
        property: KProperty<*>,
        value: T
    ) {
        visitor.visit(this, value)
    }

    override fun toString() = "AccessibilityKey: $name"
}
