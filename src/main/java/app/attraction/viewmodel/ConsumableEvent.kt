/*
 * Wraps one value so it is delivered once: consume runs the callback only while consumed is false,
 * and equality, hashing and toString depend only on the content, never on the consumed flag.
 */
package app.attraction.viewmodel

import app.ext.negate

class ConsumableEvent<out T>(private val content: T) {
    private var consumed: Boolean = false

    // Hands the content to the consumer only on the first call
    fun consume(consumer: (T) -> Unit) {
        if (consumed.negate()) {
            consumer(content)
        }

        // This is set after the consumer returns, so a consumer that throws leaves the event
        // unconsumed.
        consumed = true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConsumableEvent<*>) return false

        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        return content?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "NewConsumableEvent(content=$content)"
    }
}
