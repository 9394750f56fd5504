/*
 * Returns its receiver unchanged, for use as a function reference.
 */
package app.ext

fun <T> T.identity(): T = this
