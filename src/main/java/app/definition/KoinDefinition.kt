/*
 * Pairs a module with a factory for R; as a data class, equality compares both values.
 */
package app.definition

data class KoinDefinition<R>(
    val module: Ha.a_2,
    val factory: Fa.c_2<R>
)
