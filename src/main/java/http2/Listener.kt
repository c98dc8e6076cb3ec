package http2

import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header
import okio.BufferedSource

/**
 * Event listener callbacks for requests/responses/data over an HTTP2 Connection
 */
interface Listener {
    /**
     * @param streamId Id of stream that has been opened by peer
     * @param requestHeaders List of headers received from peer
     * @return Whether the request was handled successfully
     */
    fun onRequestHeaders(streamId: Int, requestHeaders: List<Header>): Boolean

    /**
     * @param streamId Id of stream on which response was received
     * @param responseHeaders List of response headers received from peer
     * @param inFinished If true, no DATA frames follow
     * @return Whether the headers were handled successfully
     */
    fun onResponseHeaders(streamId: Int, responseHeaders: List<Header>, inFinished: Boolean): Boolean

    /**
     * Notifies of an explicit reset of stream by peer
     * @param streamId Id of stream that was reset
     * @param errorCode Reason for or intent behind stream reset
     */
    fun onReset(streamId: Int, errorCode: ErrorCode)

    /**
     * Called when data is received from peer for a stream
     * @param streamId Id of the stream to which received data belongs
     * @param source Source buffer containing received data
     * @param byteCount Size of data received
     * @param inFinished If true, no more frames follow
     * @return Whether the data was handled successfully   */
    fun onData(streamId: Int, source: BufferedSource, byteCount: Int, inFinished: Boolean): Boolean

    /**
     * NoopListener holds no state, so one shared instance serves every caller.
     */
    companion object {
        @JvmField
        val NO_OP: Listener = NoopListener()
        /**
         * Listener that accepts every event without acting on it
         */
        private class NoopListener : Listener {
            // Still hands the full byteCount to the source before reporting success, even though
            // the data itself is never used.
            override fun onData(streamId: Int, source: BufferedSource, byteCount: Int, inFinished: Boolean): Boolean {
                source.skip(byteCount.toLong())
                return true
            }

            // Reports every request and response as handled, so nothing is rejected when no real
            // listener is installed.
            override fun onRequestHeaders(streamId: Int, requestHeaders: List<Header>) = true
            override fun onResponseHeaders(streamId: Int, responseHeaders: List<Header>, inFinished: Boolean) = true
            // Resets are ignored; no stream state is kept here to clean up.
            override fun onReset(streamId: Int, errorCode: ErrorCode) = Unit
        }
    }
}
