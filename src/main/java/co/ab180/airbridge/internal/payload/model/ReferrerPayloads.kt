/*
 * Request-body forms of the store install referrers and of the screen.
 */
package co.ab180.airbridge.internal.payload.model

data class GoogleReferrerPayload(
    val installReferrer: String?,
    val referrerClickTimestampSeconds: Long,
    val referrerClickTimestampServerSeconds: Long,
    val installBeginTimestampSeconds: Long,
    val installBeginTimestampServerSeconds: Long,
    val googlePlayInstant: Boolean,
    val installVersion: String?,
)

data class GalaxyStoreReferrerPayload(val installReferrer: String?, val referrerClickTimestampSeconds: Long, val installBeginTimestampSeconds: Long)

data class OneStoreReferrerPayload(val pid: String?, val installReferrer: String?, val referrerClickTimestampSeconds: Long, val installBeginTimestampSeconds: Long)

data class ScreenPayload(val width: Int, val height: Int, val density: Int)

/** The SDK log streams of the log endpoint. */
enum class LogType(private val path: String) {
    ERROR("errors");

    fun path(): String = path
}
