package logging

/**
 * Base logger which filters events by their [LogLevel] and delegates
 * the actual output to [log].
 */
abstract class Logger(private var level: LogLevel) {
    fun debug(msg: String) {
        logIfEnabled(LogLevel.DEBUG, msg)
    }

    fun error(msg: String) {
        logIfEnabled(LogLevel.ERROR, msg)
    }

    fun info(msg: String) {
        logIfEnabled(LogLevel.INFO, msg)
    }

    /**
     * @param lvl Log-level you wish to check is loggable
     * @return Whether the given log-level is eligible to be logged
     */
    fun isLoggable(lvl: LogLevel): Boolean {
        // Compares enum order DEBUG < INFO < ERROR < NONE. With level INFO, info and error pass
        // and debug is dropped; NONE drops all three.
        return level <= lvl
    }

    /**
     * The actual logging method, called for every event whose level is enabled
     */
    abstract fun log(lvl: LogLevel, msg: String)

    private fun logIfEnabled(lvl: LogLevel, msg: String) {
        if (shouldLog(lvl)) this.log(lvl, msg)
    }

    private fun shouldLog(lvl: LogLevel): Boolean = level <= lvl
}
