/*
 * The SDK's logger: writes to logcat under the tag "Airbridge" from the configured level up, and
 * hands every line to the registered interceptors (the session handler keeps the errors).
 */
package co.ab180.airbridge.internal

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

object Logger {
    /** The interceptor type the SDK's own parts implement. */
    interface LogInterceptor : Logging.LogInterceptor

    private const val TAG = "Airbridge"

    @Volatile private var level = Log.INFO
    private val listeners = CopyOnWriteArrayList<Logging.LogInterceptor>()

    fun setLogLevel(level: Int) {
        this.level = level
    }

    fun addListener(listener: Logging.LogInterceptor) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: Logging.LogInterceptor) {
        listeners.remove(listener)
    }

    fun d(message: String) = write(Log.DEBUG, message, null)
    fun i(message: String) = write(Log.INFO, message, null)
    fun w(message: String) = write(Log.WARN, message, null)
    fun log(message: String) = i(message)
    fun debug(message: String) = d(message)
    fun warning(message: String) = w(message)
    fun error(e: Throwable, message: String) = write(Log.ERROR, message, e)

    private fun write(priority: Int, message: String, e: Throwable?) {
        if (priority >= level) {
            Log.println(priority, TAG, if (e == null) message else message + '\n' + Log.getStackTraceString(e))
        }
        listeners.forEach { runCatching { it.log(priority, TAG, message, e) } }
    }
}
