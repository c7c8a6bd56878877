/*
 * Stores tracking payloads in a disk-backed queue and posts each one as JSON over HTTPS. track
 * turns a Tracker into JSON, writes it to the cache and then reads the cache, and entries come
 * back through runEntry because the cache was built with that callback. runEntry sends on a
 * background thread. On success it removes the entry and calls retryNow; on failure it aborts the
 * edit and starts the retry scheduler, whose only work is another cache read. postJson throws on
 * transport errors and on non-2xx replies, and trySend turns every failure into false.
 */
package com.kakao.ad.network

import com.kakao.ad.app.AdContext
import com.kakao.ad.app.MainThreadDispatcher
import com.kakao.ad.common.json.Tracker
import com.kakao.ad.log.Logger
import com.kakao.ad.tracker.KakaoAdTracker
import com.kakao.ad.report.ErrorReporter
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.URL
import java.net.UnknownHostException
import javax.net.ssl.HttpsURLConnection

class EventSender {
    /**
     * Sent as the User-Agent header on every request: the platform's http.agent property followed
     * by the SDK token.
     */
    private val userAgent = "${System.getProperty("http.agent")} TrackerSdk/0.3.10"
    /**
     * Milliseconds, applied in postJson to both the connect timeout and the read timeout.
     */
    private val timeoutMillis = 5000
    private val dispatchQueue =
        DiskCache(AdContext.instance.context) { runEntry(it) }

    private val batcher = RetryScheduler { dispatchQueue.readData() }

    fun track(tracker: Tracker) {
        // If serialization throws, the block logs the error, reports it and returns null, and
        // writeData still receives that null.
        dispatchQueue.writeData {
            try {
                tracker.toJsonObject().toString()
            } catch (e: Exception) {
                Logger.instance.logVerbose("Failed to export to JSON", e)
                ErrorReporter.getInstance().reportException(RuntimeException("Failed to export to JSON", e))
                null
            }
        }

        // Reading right after the write starts the send path without waiting for the retry
        // scheduler.
        dispatchQueue.readData()
    }

    private fun runEntry(editor: DiskCache.CacheEditor) {
        MainThreadDispatcher.instance.runInBackground {
            // On failure the edit is aborted rather than removed, and the scheduler is started so
            // a later read reaches the cache again.
            if (trySend(editor.readString())) {
                batcher.retryNow()
                editor.remove()
            } else {
                batcher.start()
                editor.abort()
            }
        }
    }

    /** attempts to send, returning false if failed. */
    private fun trySend(json: String): Boolean {
        // Unknown host and timeout are logged at info level and other socket errors at verbose
        // level. Any other exception, including the IOException postJson throws for a bad status,
        // also ends in false, so no exception reaches runEntry.
        try {
            postJson(json)
            return true
        } catch (e: UnknownHostException) {
            Logger.instance.logInfo("Failed to send a event :: Unknown Host")
        } catch (e: SocketTimeoutException) {
            Logger.instance.logInfo("Failed to send a event :: Socket Timeout")
        } catch (e: SocketException) {
            Logger.instance.logVerbose("Failed to send a event :: $e")
        } catch (e: Exception) {
            Logger.instance.logVerbose("Failed to send a event", e)
        }
        return false
    }

    @Throws(IOException::class)
    private fun postJson(json: String) {
        val connection = URL(KakaoAdTracker.collectorUrl ?: throw IOException("No collector configured")).openConnection() as HttpURLConnection
        // Only HTTPS connections get the custom TLS socket factory.
        if (connection is HttpsURLConnection) connection.sslSocketFactory = TlsSocketFactory
        connection.setRequestProperty("User-Agent", userAgent)
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
        connection.connectTimeout = timeoutMillis
        connection.readTimeout = timeoutMillis
        connection.useCaches = false
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.doInput = false

        try {
            val data = json.toByteArray(Charsets.UTF_8)
            // The fixed length is the UTF-8 byte count, not the character count; for example, 10
            // characters with one 3-byte character give 12 bytes.
            connection.setFixedLengthStreamingMode(data.size)
            connection.outputStream.use { os ->
                os.write(data)
            }

            val code = connection.responseCode
            // Any code from 200 to 299 is accepted. For example, 204 passes, while 302 or 500
            // throws an IOException, which trySend treats as a failed send.
            if (code != /* success */ HttpURLConnection.HTTP_OK
                && (HttpURLConnection.HTTP_OK > code || HttpURLConnection.HTTP_MULT_CHOICE <= code)) {
                throw IOException("Invalid HTTP response [$code, ${connection.responseMessage}]")
            }
        } finally {
            // Runs whether the write or the status check failed, so every attempt closes its own
            // connection.
            connection.disconnect()
        }
    }
}
