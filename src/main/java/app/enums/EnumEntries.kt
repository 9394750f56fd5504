package app.enums

/**
 * Returns a read-only list over the given enum entries.
 */
fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntries<E> = EnumEntryList(entries)
