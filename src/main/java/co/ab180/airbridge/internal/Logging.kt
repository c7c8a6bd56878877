/*
 * Java-visible home of the log interceptor type (SessionHandler hands one out).
 */
package co.ab180.airbridge.internal

object Logging {
    interface LogInterceptor {
        fun log(priority: Int, tag: String, message: String, e: Throwable?)
    }
}
