/* URL-encodes a value of a request (UTF-8 unless told otherwise). */
package co.ab180.airbridge.internal.coroutine

import java.net.URLEncoder

object UrlEncoder {
    @JvmStatic
    @JvmOverloads
    fun encode(value: String, charset: String = "UTF-8"): String = URLEncoder.encode(value, charset)
}
