/*
 * The SDK's HTTP transport over HttpURLConnection: default settings, headers and timeouts, a POST
 * of a JSON body (gzip-compressed when the request says Content-Encoding: gzip) or a GET, and the
 * answer read back. An answer with an error status throws CodedException with the status.
 */
package co.ab180.airbridge.internal.coroutine

import android.net.Uri
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URLConnection
import java.util.zip.GZIPOutputStream

class HttpResponse(private val body: String) {
    fun body(): String = body
}

object HttpConnectionUtils {
    @JvmStatic
    fun toHttpConnection(connection: URLConnection): HttpURLConnection =
        connection as? HttpURLConnection ?: throw IOException("Not an HTTP connection: ${connection.url}")
}

fun HttpURLConnection.setDefaults(): HttpURLConnection = apply {
    useCaches = false
    doInput = true
    instanceFollowRedirects = true
}

fun HttpURLConnection.setHeader(name: String, value: String): HttpURLConnection = apply { setRequestProperty(name, value) }

fun HttpURLConnection.setTimeouts(connectTimeout: Int, readTimeout: Int): HttpURLConnection = apply {
    this.connectTimeout = connectTimeout
    this.readTimeout = readTimeout
}

fun HttpURLConnection.request(doOutput: Boolean): HttpURLConnection = apply {
    this.doOutput = doOutput
    requestMethod = if (doOutput) "POST" else "GET"
}

fun HttpURLConnection.send(body: String): HttpResponse {
    try {
        val bytes = body.toByteArray(Charsets.UTF_8)
        outputStream.use { out ->
            if (getRequestProperty("Content-Encoding") == "gzip") GZIPOutputStream(out).use { it.write(bytes) } else out.write(bytes)
        }
        return readResponse()
    } finally {
        disconnect()
    }
}

fun HttpURLConnection.getResponse(): HttpResponse {
    try {
        requestMethod = "GET"
        return readResponse()
    } finally {
        disconnect()
    }
}

private fun HttpURLConnection.readResponse(): HttpResponse {
    val code = responseCode
    val stream = if (code < 400) inputStream else errorStream
    val text = stream?.bufferedReader()?.use { it.readText() }.orEmpty()
    if (code >= 400) throw CodedException(code, text)
    return HttpResponse(text)
}

fun Uri.appendQueryParameter(key: String, value: String): Uri = buildUpon().appendQueryParameter(key, value).build()
