/*
 * Message-only error type; it extends Throwable directly, not Exception.
 */
package app.error

class ServiceException(message: String) : Throwable(message)
