/*
 * Sends the app's log calls to logcat by level under one tag, with shortcuts for warnings, errors
 * with stack traces, and debug lines.
 */
package app.log

import android.util.Log

/**
 * The app's log: every level from DEBUG up goes to logcat under one tag.
 */
object AppLog : Logger(LogLevel.DEBUG) {

    private const val TAG = "CityPass"

    override fun write(level: LogLevel, msg: String) {
        when (level) {
            LogLevel.ERROR -> Log.e(TAG, msg)
            LogLevel.WARNING -> Log.w(TAG, msg)
            LogLevel.INFO -> Log.i(TAG, msg)
            else -> Log.d(TAG, msg)
        }
    }

    fun warn(msg: String) = warning(msg)

    /**
     * The throwable's stack trace is appended on a new line after the message.
     */
    fun error(throwable: Throwable, msg: String) = error("$msg\n${Log.getStackTraceString(throwable)}")
}

/** Debug line of the app's log. */
fun log(msg: String) = AppLog.debug(msg)
