/*
 * Lists the three definition kinds: Singleton, Factory and Scoped.
 */
package app.definition

enum class Kind {
    Singleton, Factory, Scoped
}
