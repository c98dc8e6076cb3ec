/*
 * Writes messages to Android's log, then any throwable's stack trace as a second entry at the same
 * priority.
 */
package app.logging

import android.util.Log

class AndroidLogger : Logger {

    override fun log(priority: Int, tag: String, msg: String, throwable: Throwable?) {
        Log.println(priority, tag, msg)
        throwable?.let { Log.println(priority, tag, Log.getStackTraceString(it)) }
    }
}
