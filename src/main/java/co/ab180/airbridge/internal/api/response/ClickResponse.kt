/* Where a placement click leads: the deep link, the fallback address and the app it belongs to. */
package co.ab180.airbridge.internal.api.response

interface ClickResponse {
    fun deeplinkUrl(): String?
    fun fallbackUrl(): String?
    fun appName(): String?
}
