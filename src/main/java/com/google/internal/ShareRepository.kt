package com.google.internal

import com.dordarix.model.rp.RpAirbridgeLink
import com.dordarix.model.rq.RqAirbridgeLink
import com.dordarix.network.api.AirBridgeAPI

/** Share links, made by the Airbridge link API. */
class ShareRepository(private val airBridgeAPI: AirBridgeAPI) {
    /** A short tracking link that opens [deeplinkUrl]. */
    suspend fun getDynamicLink(deeplinkUrl: String): RpAirbridgeLink =
        airBridgeAPI.createUrl(RqAirbridgeLink("share", deeplinkUrl, RqAirbridgeLink.FallbackPaths(deeplinkUrl, deeplinkUrl)))
}
