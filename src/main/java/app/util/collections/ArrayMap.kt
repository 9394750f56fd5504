package app.util.collections

import java.util.ConcurrentModificationException

/**
 * Parallel storage: hashes is sorted ascending, and array holds each key at 2*i with its value at
 * 2*i+1. Lookups binary-search the hash, then scan the neighbours that have the same hash.
 */
class ArrayMap<K : Any?, V : Any?> @JvmOverloads constructor(capacity: Int = 0) {

    private var hashes: IntArray

    private var array: Array<Any?>

    private var size: Int

    /**
     * Capacity 0 shares the empty constants, so nothing is allocated until the first put.
     */
    init {
        if (capacity == 0) {
            hashes = EMPTY_INTS
            array = EMPTY_OBJECTS
        } else {
            hashes = IntArray(capacity)
            array = arrayOfNulls<Any?>(capacity shl 1)
        }
        size = 0
    }

    fun containsKey(key: K): Boolean {
        return indexOfKey(key) >= 0
    }

    operator fun get(key: K): V? {
        val index = indexOfKey(key)
        @Suppress("UNCHECKED_CAST")
        return if (index >= 0) array[(index shl 1) + 1] as V else null
    }

    /**
     * Returns the entry index, or a negative value when the key is absent. A negative value from
     * this scan is end.inv(), which places the new entry after the last one with the same hash.
     */
    protected fun indexOfKeyWithHash(key: Any?, hash: Int): Int {
        val n = size
        // -1 is 0.inv(), meaning insert at position 0.
        if (n == 0) return -1

        var index = binarySearch(hashes, n, hash)

        // If the hash code wasn't found, then we have no entry for this key.
        if (index < 0) {
            return index
        }

        // If the key at the returned index matches, that's what we want.
        if (key == array[index shl 1]) {
            return index
        }

        // Search for a matching key after the index.
        var end = index + 1
        while (end < n && hashes[end] == hash) {
            if (key == array[end shl 1]) return end
            end++
        }

        // Search for a matching key before the index.
        index -= 1
        while (index >= 0 && hashes[index] == hash) {
            if (key == array[index shl 1]) return index
            index--
        }

        // Key not found -- return negative value indicating where a
        // new entry for this key should go.
        return end.inv()
    }

    fun indexOfKey(key: Any?): Int {
        // A null key is stored with hash 0, the same as keys whose hashCode is 0. indexOfNull
        // tells them apart by comparing to null.
        return if (key == null) indexOfNull() else indexOfKeyWithHash(key, key.hashCode())
    }

    protected fun indexOfNull(): Int {
        val n = size
        if (n == 0) return -1

        var index = binarySearch(hashes, n, 0)

        if (index < 0) {
            return index
        }

        if (null == array[index shl 1]) {
            return index
        }

        var end = index + 1
        while (end < n && hashes[end] == 0) {
            if (null == array[end shl 1]) return end
            end++
        }

        index -= 1
        while (index >= 0 && hashes[index] == 0) {
            if (null == array[index shl 1]) return index
            index--
        }

        return end.inv()
    }

    /**
     * Compares mappings, not entry order. A null value matches only if the other map holds the key
     * with null. NullPointerException or ClassCastException from the other map counts as not
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        try {
            if (other is ArrayMap<*, *>) {
                @Suppress("UNCHECKED_CAST")
                other as ArrayMap<K, V>
                if (size != other.size) {
                    return false
                }
                for (i in 0 until size) {
                    val key = keyAt(i)
                    val mine = valueAt(i)
                    val theirs = other[key]
                    if (mine == null) {
                        if (theirs != null || !other.containsKey(key)) {
                            return false
                        }
                    } else if (mine != theirs) {
                        return false
                    }
                }
                return true
            } else if (other is Map<*, *>) {
                other as Map<K, V>
                if (size != other.size) {
                    return false
                }
                for (i in 0 until size) {
                    val key = keyAt(i)
                    val mine = valueAt(i)
                    val theirs = other[key]
                    if (mine == null) {
                        if (theirs != null || !other.containsKey(key)) {
                            return false
                        }
                    } else if (mine != theirs) {
                        return false
                    }
                }
                return true
            }
        } catch (ignored: NullPointerException) {
        } catch (ignored: ClassCastException) {
        }
        return false
    }

    /**
     * Sums key hash xor value hash over all entries, with a null key and null values counting as
     * 0. This is the java.util.Map formula, so equal maps hash alike.
     */
    override fun hashCode(): Int {
        val hashes = this.hashes
        val array = this.array
        var result = 0
        var i = 0
        var v = 1
        val s = size
        while (i < s) {
            val value = array[v]
            result += hashes[i].hashCode() xor (value?.hashCode() ?: 0)
            i++
            v += 2
        }
        return result
    }

    val isEmpty: Boolean
        get() = size <= 0

    /**
     * Not checked against size. An index between size and capacity reads an empty slot.
     */
    fun keyAt(index: Int): K {
        @Suppress("UNCHECKED_CAST")
        return array[index shl 1] as K
    }

    /**
     * Return the value of the item at the given index in the array.
     */
    fun valueAt(index: Int): V {
        @Suppress("UNCHECKED_CAST")
        return array[(index shl 1) + 1] as V
    }

    /**
     * Associate a key with a value.  If a mapping for <var>key</var> previously
     * existed, it is replaced.
     * @param key The key at which to insert or update the mapping.
     * @param value The new value to associate with <var>key></var>.
     */
    fun put(key: K, value: V): V? {
        // Snapshot of size, used to detect changes made while the arrays are grown.
        val osize = size
        val hash: Int
        var index: Int
        if (key == null) {
            hash = 0
            index = indexOfNull()
        } else {
            hash = key.hashCode()
            index = indexOfKeyWithHash(key, hash)
        }
        // Existing key: only the value slot is replaced, and hashes is left as is.
        if (index >= 0) {
            index = (index shl 1) + 1
            val old = array[index]
            array[index] = value
            @Suppress("UNCHECKED_CAST")
            return old as V?
        }

        index = index.inv()
        if (osize >= hashes.size) {
            // Growth sequence: 0 to 4, 4..7 to 8, then 1.5x, so 8 to 12 and 12 to 18.
            val n = if (osize >= 8) osize + (osize shr 1)
                else if (osize >= 4) 8 else 4

            val ohashes = hashes
            val oarray = array
            hashes = ohashes.copyOf(n)
            array = oarray.copyOf(n shl 1)
            // A size change during the copy means another writer interfered, so this throws
            // instead of storing into mixed arrays.
            if (osize != size) {
                throw ConcurrentModificationException()
            }
        }

        // Shifts entries from index onward right by one to keep hashes sorted. Inserting at 1
        // among 3 entries moves array slots 2..5 to 4..7.
        if (index < osize) {
            hashes.copyInto(hashes, index + 1, index, osize)
            array.copyInto(array, (index + 1) shl 1, index shl 1, size shl 1)
        }

        // Checks size once more before writing the new entry.
        if (osize == size && index < hashes.size) {
            hashes[index] = hash
            array[index shl 1] = key
            array[(index shl 1) + 1] = value
            size++
            return null
        }

        throw ConcurrentModificationException()
    }

    /**
     * {@inheritDoc}
     *
     * <p>This implementation composes a string by iterating over its mappings. If
     * this map contains itself as a key or a value, the string "(this Map)"
     * will appear in its place.
     */
    override fun toString(): String {
        if (isEmpty) {
            return "{}"
        }

        // 28 characters per entry is only an initial size for the buffer; the builder grows as
        // needed.
        val buffer = StringBuilder(size * 28)
        buffer.append('{')
        for (i in 0 until size) {
            if (i > 0) {
                buffer.append(", ")
            }
            val key = keyAt(i)
            if (key !== this) {
                buffer.append(key)
            } else {
                buffer.append("(this Map)")
            }
            buffer.append('=')
            val value = valueAt(i)
            if (value !== this) {
                buffer.append(value)
            } else {
                buffer.append("(this Map)")
            }
        }
        buffer.append('}')
        return buffer.toString()
    }
}
