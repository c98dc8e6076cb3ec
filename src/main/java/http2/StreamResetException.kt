package http2

import java.io.IOException
import okhttp3.internal.http2.ErrorCode

/**
 * Thrown when an HTTP/2 stream was reset. The reason the stream was reset is accessible via the [errorCode] property
 */
internal class StreamResetException(
    @JvmField val errorCode: ErrorCode
) : IOException("stream was reset: $errorCode")
