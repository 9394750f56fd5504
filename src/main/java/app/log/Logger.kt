/*
 * Drops messages below the configured level and passes the rest to the subclass's write.
 */
package app.log

abstract class Logger constructor(private var level: LogLevel) {

    abstract fun write(level: LogLevel, msg: String)

    fun debug(msg: String) {
        log(LogLevel.DEBUG, msg)
    }

    fun error(msg: String) {
        log(LogLevel.ERROR, msg)
    }

    fun info(msg: String) {
        log(LogLevel.INFO, msg)
    }

    /**
     * Uses enum order: with level WARNING, ERROR passes but INFO is dropped.
     */
    fun isEnabled(lvl: LogLevel): Boolean = level <= lvl

    /**
     * The message is built only when its level passes.
     */
    fun logLazy(lvl: LogLevel, msg: () -> String) {
        if (isEnabled(lvl)) {
            write(lvl, msg())
        }
    }

    fun log(lvl: LogLevel, msg: String) {
        if (isEnabled(lvl)) {
            write(lvl, msg)
        }
    }

    fun warning(msg: String) {
        log(LogLevel.WARNING, msg)
    }
}
