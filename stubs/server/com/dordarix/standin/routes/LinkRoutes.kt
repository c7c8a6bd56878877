/* Part of the stand-in for the app's API servers (see ApiStandIn.kt). */
package com.dordarix.standin.routes

import com.dordarix.standin.ApiFailure
import com.dordarix.standin.Reply
import com.dordarix.standin.Router
import com.dordarix.standin.routes.Views.str
import com.google.gson.JsonObject

/** The Airbridge link API: share links are stored and their short links answer with the deep link. */
object LinkRoutes : Routes {
    override fun register(r: Router) {
        r.post("airbridge/v1/tracking-links") { call ->
            val deeplink = call.field("deeplinkUrl")?.takeIf { it.isNotBlank() } ?: throw ApiFailure(400, "deeplinkUrl is required")
            val link = call.db.insert("tracking_links", JsonObject().apply {
                addProperty("channel", call.field("channel"))
                addProperty("deeplink", deeplink)
            })
            val shortId = link.get("pk").asString
            Reply.plain(JsonObject().apply {
                addProperty("resultMessage", "OK")
                add("data", JsonObject().apply {
                    add("trackingLink", JsonObject().apply {
                        addProperty("id", link.get("pk").asInt)
                        addProperty("channelType", str(link, "channel"))
                        addProperty("shortId", shortId)
                        addProperty("shortUrl", call.baseUrl + "airbridge/l/" + shortId)
                        add("link", JsonObject().apply { addProperty("click", deeplink) })
                    })
                })
            })
        }
        r.get("airbridge/l/{id}") { call ->
            val link = call.db.find("tracking_links", "pk", call.param("id")) ?: throw ApiFailure(404, "링크를 찾을 수 없습니다.")
            // Short links here live under this server's airbridge/l/ path and give a plain 302 to
            // the stored deep link, unlike Airbridge, which serves them from its own domain.
            Reply(302, null).also { it.headers["Location"] = str(link, "deeplink")!! }
        }
    }
}
