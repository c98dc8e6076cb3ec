package app.logging

interface Logger {

    /**
     * @param priority One of [android.util.Log.VERBOSE], [android.util.Log.DEBUG], [android.util.Log.INFO], [android.util.Log.WARN], [android.util.Log.ERROR] or [android.util.Log.ASSERT],
     */
    fun log(priority: Int, tag: String, msg: String, throwable: Throwable?)

    companion object {
        // @JvmField exposes this to Java as a plain static field, without a getter.
        @JvmField
        val logger: Logger = AndroidLogger()

        fun log(msg: String) = logger.log(android.util.Log.DEBUG, "Logger", msg, null)
    }
}
