/*
 * Logger set to level NONE whose write discards everything.
 */
package app.log

class NoOpLogger : Logger(LogLevel.NONE) {
    override fun write(level: LogLevel, msg: String) {
    }
}
