package http2

/*
    HTTP2 SETTINGS frame format
      0                   1                   2                   3
      0 1 2 3 4 5 6 7 8 9 0 1 2 3 4 5 6 7 8 9 0 1 2 3 4 5 6 7 8 9 0 1
     +-------------------------------+-------------------------------+
     |       Identifier (16)         |
     +-------------------------------+-------------------------------+
     |                        Value (32)                            |
     +---------------------------------------------------------------+
*/
internal class Settings {
    /**
     * Bit n is set once id n has been stored, which tells a stored zero from a never-set id.
     * Example: set(4, 100) then set(7, 65535) gives flags 144 and size() 2.
     */
    private var flags: Int = 0
    private val values = IntArray(COUNT)

    /**
     * Does not check flags: an unset id reads 0, and an id outside 0..9 throws.
     */
    operator fun get(id: Int): Int {
        return values[id]
    }

    fun getHeaderTableSize(): Int {
        // -1 means this setting was never set.
        return if (flags and (1 shl HEADER_TABLE_SIZE) != 0) values[HEADER_TABLE_SIZE] else -1
    }

    fun getInitialWindowSize(): Int {
        // Falls back to 65535 when unset.
        return if (flags and (1 shl INITIAL_WINDOW_SIZE) != 0) values[INITIAL_WINDOW_SIZE] else 65535
    }

    /**
     * Server will not send a number of concurrent streams beyond specified value
     * when set in settings frame sent from server. Clients can use this number to
     * limit number of outstanding requests to server
     * @return Maximum number of concurrent HTTP streams allowed on this connection
     */
    fun getMaxConcurrentStreams(): Int {
        // Unset means no limit, reported as Int.MAX_VALUE.
        return if (flags and (1 shl MAX_CONCURRENT_STREAMS) != 0) values[MAX_CONCURRENT_STREAMS] else Int.MAX_VALUE
    }

    /**
     * Indicates the size of the largest frame payload that is acceptable
     */
    fun getMaxFrameSize(defaultValue: Int): Int {
        return if (flags and (1 shl MAX_FRAME_SIZE) != 0) values[MAX_FRAME_SIZE] else defaultValue
    }

    fun isSet(id: Int): Boolean {
        return flags and (1 shl id) != 0
    }

    /**
     * Adds given settings on top of previously added settings
     * @param other Settings to be added to the current Settings object
     */
    fun merge(other: Settings) {
        (0 until COUNT).forEach {
            // Only ids set in other overwrite; ids it lacks keep their current values.
            if (other.isSet(it)) set(it, other[it])
        }
    }

    fun set(id: Int, value: Int): Settings {
        // Ids outside 0..9 are dropped silently, yet the same Settings is still returned for
        // chaining.
        if (id in 0 until values.size) {
            flags = flags or (1 shl id)
            values[id] = value
        }
        return this
    }

    fun size(): Int {
        return flags.countOneBits()
    }

    companion object {
        const val HEADER_TABLE_SIZE = 1
        const val MAX_CONCURRENT_STREAMS = 4
        /**
         * Specifies initial window size (in bytes) for sender to maintain for any stream
         */
        const val INITIAL_WINDOW_SIZE = 7
        /**
         * Initial max frame size specified = 2^14 (16384) octets. It can be increased up to
         * 2^24 -1 (16777215) octets. The maximum size is always advertised using the
         * SETTINGS_MAX_FRAME_SIZE setting in the payload of either a settings
         * frame or continuation frame
         */
        const val MAX_FRAME_SIZE = 5
        /**
         * Must exceed the largest id (7) and stay at most 32 so every id has a bit in flags.
         */
        private const val COUNT = 10
    }
}
