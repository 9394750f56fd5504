/*
 * Wraps an enum entry array as a list whose membership and position are read from the element's
 * ordinal instead of by scanning; get passes the index and size to an external check before
 * reading the array.
 */
package app.enums

import java.io.Serializable
import o8.l_2

internal class EnumEntryList<T : Enum<T>>(private val entries: Array<T>) :
    o8.c_2<T>(),
    EnumEntries<T>,
    Serializable {
    override val size: Int get() = entries.size

    override fun get(index: Int): T {
        o8.c_2.a.b(index, entries.size)
        return entries[index]
    }

    override fun contains(element: T): Boolean = l_2.I(entries, element.ordinal) === element

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (l_2.I(
                entries,
                ordinal
            ) == element
        ) {
            ordinal
        } else {
            -1
        }
    }

    /**
     * Every entry has exactly one ordinal, so indexOf already yields the only possible position.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)
}
