/*
 * Replaces a missing category with OsloCategory.Unknown, so callers never handle null.
 */
@file:JvmName("OsloProductKt")

package no.syrorix.visitoslo.oslopass.android.domain.model

fun nullSafe(category: OsloCategory?): OsloCategory {
    return category ?: OsloCategory.Unknown
}
