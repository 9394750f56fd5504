/*
 * Severities ordered by declaration; NONE compares highest.
 */
package app.log

enum class LogLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    NONE
}
