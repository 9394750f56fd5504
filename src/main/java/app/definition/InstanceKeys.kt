/*
 * Builds a colon-joined key from a class, an optional qualifier's value, and a scope qualifier.
 */
package app.definition

import kotlin.reflect.KClass

fun key(
    clazz: KClass<*>,
    qualifier: Ja.a_2?,
    scopeQualifier: Ja.a_2
) = "${Na.a_2.a(clazz)}:${qualifier?.value ?: ""}:$scopeQualifier"
