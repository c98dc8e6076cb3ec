package cache

import java.io.IOException

/**
 * Thrown before a request is sent when the device has no network connection.
 */
class NetworkException : IOException()
