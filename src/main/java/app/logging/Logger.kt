/*
 * Forwards debug, info and error messages to the subclass's emit only when they rank at or above
 * level.
 */
package app.logging

abstract class Logger(val level: LogLevel) {
    /**
     * With level NONE every message is dropped.
     */
    private fun isEnabledFor(l: LogLevel) = level <= l

    private fun logIfEnabled(l: LogLevel, msg: String) {
        if (isEnabledFor(l)) emit(l, msg)
    }
    fun debug(msg: String) = logIfEnabled(LogLevel.DEBUG, msg)
    fun info(msg: String) = logIfEnabled(LogLevel.INFO, msg)
    fun error(msg: String) = logIfEnabled(LogLevel.ERROR, msg)


    fun isLoggable(l: LogLevel) = level <= l
    abstract fun emit(l: LogLevel, msg: String)
}
