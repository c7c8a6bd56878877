/* Opens the HTTP connections of the SDK's API service. */
package co.ab180.airbridge.internal.payload

import java.net.HttpURLConnection
import java.net.URL

fun interface ConnectionFactory {
    fun open(url: URL): HttpURLConnection
}
