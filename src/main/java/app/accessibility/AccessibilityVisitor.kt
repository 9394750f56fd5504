/*
 * Receives a key together with a value whose type matches that key's T.
 */
package app.accessibility

interface AccessibilityVisitor {
    fun <T> visit(key: AccessibilityKey<T>, value: T)
}
