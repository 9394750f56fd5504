/*
 * Status helpers that map a null receiver to the enum's Unknown value.
 */
@file:JvmName("OsloOrderKt")

package no.syrorix.visitoslo.oslopass.android.domain.model

fun OsloOrderStatus?.nullSafe(): OsloOrderStatus = this ?: OsloOrderStatus.Unknown

fun PassStatus?.nullSafe(): PassStatus = this ?: PassStatus.Unknown
