/* The SDK's version as sent with its requests. */
package co.ab180.airbridge.internal.coroutine

object StringUtils {
    object VersionInfo {
        @JvmStatic fun getVersion(): String = "2.24.3"
    }
}
