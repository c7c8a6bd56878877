/*
 * Holds a channel, a deep link URL and separate Android and iOS fallback paths for a link request.
 */
package com.dordarix.dordarix.core.model.requestModel

data class RqAirbridgeLink(
    val channel: String,
    val deeplinkUrl: String,
    val fallbackPaths: FallbackPaths
) {
    data class FallbackPaths(
        val android: String,
        val ios: String
    )
}
