/* Part of the stand-in for the app's API servers (see ApiStandIn.kt). */
package com.dordarix.standin.routes

import com.dordarix.standin.ApiFailure
import com.dordarix.standin.Call
import com.dordarix.standin.Reply
import com.dordarix.standin.Router
import com.dordarix.standin.routes.Views.arr
import com.dordarix.standin.routes.Views.int
import com.dordarix.standin.routes.Views.str
import com.google.gson.JsonObject
import java.time.LocalDate

/**
 * Curations (seed-curations.json): a play curation holds the open contents with its tag, a stay
 * curation the stays of its types, best sellers first; the play and stay APIs each serve theirs.
 */
object CurationRoutes : Routes {
    override fun register(r: Router) {
        r.get("curations/{curation_pk}") { call ->
            val c = curation(call, call.paramInt("curation_pk"), "play")
            Reply.ok(JsonObject().apply {
                listOf("pk", "title", "subtitle", "description", "tag", "tag_color", "priority").forEach { add(it, c.get(it)) }
                addProperty("thumbnail_image", call.url(str(c, "image")))
                addProperty("detail_image", call.url(str(c, "image")))
            })
        }
        r.get("curations/{curation_pk}/contents") { call ->
            val c = curation(call, call.paramInt("curation_pk"), "play")
            val page = Views.page(contents(call, c), call.qInt("index"), call.qInt("size"))
            Reply.ok(JsonObject().apply { add("contents", arr(page.map { product(call, it) })) })
        }
        r.get("home/curation/{type}/{pk}") { call ->
            val type = call.param("type")
            val c = curation(call, call.paramInt("pk"), type)
            val items = if (type == "stay") stays(c, call).map { ContentRoutes.rankedStay(call, it) } else contents(call, c).map { ContentRoutes.ranked(call, it) }
            Reply.ok(JsonObject().apply {
                addProperty("title", str(c, "title"))
                add("result", arr(items))
            })
        }
        r.get("stay-api/home/stay/curation/{curation_id}") { call ->
            val c = curation(call, call.paramInt("curation_id"), "stay")
            val checkIn = LocalDate.ofEpochDay(call.db.clock.now() / 86400 + 7)
            Reply.ok(JsonObject().apply {
                addProperty("title", str(c, "title"))
                add("result", JsonObject().apply {
                    add("accommodations", arr(stays(c, call).map { accommodation(call, it) }))
                    addProperty("adults", int(c, "adults"))
                    addProperty("children", int(c, "children"))
                    addProperty("check_in", checkIn.toString())
                    addProperty("check_out", checkIn.plusDays(1).toString())
                })
            })
        }
    }

    private fun curation(call: Call, pk: Int, kind: String): JsonObject =
        call.db.find("curations", "pk", pk)?.takeIf { str(it, "kind") == kind } ?: throw ApiFailure(404, "큐레이션을 찾을 수 없습니다.")

    private fun contents(call: Call, c: JsonObject) = call.db.objects("contents").filter { content ->
        str(content, "activate_state") == "ON" && content.getAsJsonArray("tags")?.any { it.asString == str(c, "tag") } == true
    }.sortedByDescending { int(it, "sales_count") }

    private fun stays(c: JsonObject, call: Call): List<JsonObject> {
        val types = c.getAsJsonArray("stay_types").map { it.asString }
        return call.db.objects("stays").filter { str(it, "type") in types }.sortedByDescending { int(it, "sales_count") }
    }

    /** A content as `ProductContent`. */
    private fun product(call: Call, c: JsonObject) = JsonObject().apply {
        val ages = c.getAsJsonArray("ages")
        val price = c.getAsJsonObject("price")
        addProperty("pk", int(c, "pk"))
        addProperty("content_name", str(c, "name"))
        addProperty("company_name", str(c, "company"))
        addProperty("content_address", str(c, "address"))
        addProperty("content_thumbnail", call.url(str(c, "image")))
        addProperty("content_type", str(c, "content_type"))
        addProperty("content_recommended_min_age", ages[0].asInt)
        addProperty("content_recommended_max_age", ages[1].asInt)
        addProperty("content_recommended_ages", "${ages[0].asInt}~${ages[1].asInt}세")
        addProperty("created_at", str(c, "created_at"))
        addProperty("star", c.get("stars")?.asDouble)
        addProperty("review", call.db.objects("reviews").count { int(it, "content") == int(c, "pk") })
        add("price", JsonObject().apply {
            addProperty("original_price", int(price, "original"))
            addProperty("discount", int(price, "percent"))
            addProperty("price", int(price, "discount"))
        })
    }

    /** A stay as `RpCurationDetailStay.Data.Result.Accommodation`. */
    private fun accommodation(call: Call, s: JsonObject) = JsonObject().apply {
        val d = Views.districtOf(call, int(s, "district_id"))
        addProperty("id", str(s, "pk"))
        addProperty("name", str(s, "name"))
        addProperty("type", str(s, "type"))
        addProperty("address", str(s, "address"))
        addProperty("images", call.url(str(s, "image")))
        addProperty("created_at", str(s, "created_at"))
        add("price", ContentRoutes.price(s))
        add("location", JsonObject().apply { add("lat", s.get("lat")); add("lon", s.get("lon")) })
        add("short_address", JsonObject().apply {
            addProperty("sido", d?.let { str(it, "sido") })
            addProperty("gugun", d?.let { str(it, "gugun") })
        })
        add("stats", JsonObject().apply { add("stars", s.get("stars")) })
    }
}
