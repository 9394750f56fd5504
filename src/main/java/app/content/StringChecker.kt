package app.content

/**
 * Checks String instances.
 */
interface StringChecker {
    /**
     * @return true if the [name] instance is accepted / passes the check.
     */
    fun accepts(name: String): Boolean
}
