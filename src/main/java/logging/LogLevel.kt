package logging

/**
 * Log level for logging an event
 */
enum class LogLevel { DEBUG, INFO, ERROR, NONE }
