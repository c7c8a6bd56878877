/* Part of the stand-in for the app's API servers (see ApiStandIn.kt): the play map's and the stay map's areas. */
package com.dordarix.standin.routes

import com.dordarix.standin.ApiFailure
import com.dordarix.standin.Call
import com.dordarix.standin.Reply
import com.dordarix.standin.Router
import com.dordarix.standin.routes.Views.arr
import com.dordarix.standin.routes.Views.bool
import com.dordarix.standin.routes.Views.int
import com.dordarix.standin.routes.Views.str
import com.google.gson.JsonObject

/** The contents and stays inside a map's box, under the list's filters. */
object BrowseRoutes : Routes {
    override fun register(r: Router) {
        // the stay regions: each province with its districts, and each district
        r.get("stay-api/home/stay/locations") { call ->
            val districts = call.db.objects("districts").groupBy { str(it, "sido") }
            Reply.ok(arr(districts.map { (sido, list) ->
                JsonObject().apply {
                    addProperty("name", sido)
                    addProperty("districts", list.joinToString(",") { int(it, "pk").toString() })
                    add("sub_locations", arr(list.map { d ->
                        JsonObject().apply { addProperty("name", str(d, "gugun")); addProperty("districts", int(d, "pk").toString()) }
                    }))
                }
            }))
        }
        r.get("stay-api/accommodations/list/filters") { call ->
            val types = call.db.objects("stays").mapNotNull { str(it, "type") }.distinct()
            Reply.ok(JsonObject().apply {
                add("accommodation_sort_type", arr(sorts.map { (id, name) -> JsonObject().apply { addProperty("id", id); addProperty("name", name) } }))
                add("accommodation_theme", arr(emptyList()))
                add("accommodation_type", arr(types.mapIndexed { i, t ->
                    JsonObject().apply { addProperty("id", (i + 1).toString()); addProperty("name", t); addProperty("code", t) }
                }))
            })
        }
        // type "c": the one content named by the path; any other type: the contents inside top_r/bottom_l
        r.get("contents/map/{type}/{content_pk}") { call ->
            val found = if (call.param("type") == "c") {
                listOfNotNull(call.db.find("contents", "pk", call.paramInt("content_pk")))
            } else {
                val box = box(call.q("top_r"), call.q("bottom_l"))
                val cat = call.q("cat")?.toIntOrNull()
                val ages = call.q("recommended_ages")?.split(',')?.mapNotNull { it.trim().toIntOrNull() }.orEmpty()
                val needs = listOf("parking", "waiting_place", "observe", "accompany").filter { yes(call.q(it)) }
                call.db.objects("contents").filter { c ->
                    (box == null || inside(box, c)) &&
                        (cat == null || int(c, "category_id") == cat) &&
                        (ages.isEmpty() || ages.any { a -> c.getAsJsonArray("ages").let { it[0].asInt <= a && a <= it[1].asInt } }) &&
                        (!yes(call.q("dangil")) || bool(c, "useable_the_day")) &&
                        needs.all { bool(c.getAsJsonObject("facilities"), it) }
                }
            }
            Reply.ok(JsonObject().apply {
                add("contents", arr(Views.page(found, call.qInt("index"), call.qInt("size")).map { mapped(call, it) }))
            })
        }
        // the stays inside topR/bottomL, of the districts asked (district_id, comma separated), the type and the words, whose rooms
        // hold the guests within min_price..max_price (a room's discounted price); sorted by sort
        r.get("stay-api/accommodations") { call ->
            val box = box(call.q("topR"), call.q("bottomL"))
            val guests = (call.qInt("adults") ?: 2) + (call.qInt("children") ?: 0)
            val region = call.q("district_id")?.split(',')?.map { id ->
                id.trim().toIntOrNull()?.takeIf { Views.districtOf(call, it) != null } ?: throw ApiFailure(404, "없는 지역입니다.")
            }
            val words = call.q("query")?.trim()?.lowercase()
            val min = call.qInt("min_price") ?: 0
            val max = call.qInt("max_price") ?: Int.MAX_VALUE
            fun rooms(s: JsonObject) = s.getAsJsonArray("rooms").map { it.asJsonObject }
                .filter { it.get("max_capacity").asInt >= guests && roomPrice(it) in min..max }
            val found = call.db.objects("stays").filter { s ->
                (box == null || inside(box, s)) &&
                    (call.q("type") == null || str(s, "type") == call.q("type")) &&
                    (region == null || int(s, "district_id") in region) &&
                    (words == null || StaySearchRoutes.matches(call, s, words)) &&
                    rooms(s).isNotEmpty()
            }.let { stays ->
                when (call.q("sort")) {
                    "price_low" -> stays.sortedBy { s -> rooms(s).minOf { roomPrice(it) } }
                    "price_high" -> stays.sortedByDescending { s -> rooms(s).minOf { roomPrice(it) } }
                    "rating" -> stays.sortedByDescending { it.get("stars").asDouble }
                    "popular", null -> stays.sortedByDescending { int(it, "sales_count") }
                    else -> throw ApiFailure(400, "정렬을 확인해주세요.")
                }
            }
            call.q("query")?.let { if ((call.qInt("index") ?: 0) == 0) StaySearchRoutes.log(call, it) }
            Reply.ok(JsonObject().apply {
                add("accommodations", arr(Views.page(found, call.qInt("index"), call.qInt("size")).map { stay(call, it) }))
                call.qInt("adults")?.let { addProperty("adults", it) }
                call.qInt("children")?.let { addProperty("children", it) }
                call.q("check_in")?.let { addProperty("check_in", it) }
                call.q("check_out")?.let { addProperty("check_out", it) }
            })
        }
    }

    // the sorts and the types (those of the stays) the stay list offers
    private val sorts = listOf("popular" to "인기순", "price_low" to "낮은 가격순", "price_high" to "높은 가격순", "rating" to "평점순")

    private fun roomPrice(room: JsonObject) = room.getAsJsonObject("price").get("discount").asInt

    private fun yes(v: String?) = v != null && v.lowercase() in setOf("true", "1", "y")

    /** (north, east, south, west) of "lat,lon" corners; a malformed corner is refused. */
    private fun box(topRight: String?, bottomLeft: String?): List<Double>? {
        if (topRight == null || bottomLeft == null) return null
        val (n, e) = corner(topRight)
        val (s, w) = corner(bottomLeft)
        return listOf(n, e, s, w)
    }

    private fun corner(text: String): Pair<Double, Double> = text.split(',').mapNotNull { it.trim().toDoubleOrNull() }
        .takeIf { it.size == 2 }?.let { it[0] to it[1] } ?: throw ApiFailure(400, "지도 영역을 확인해주세요.")

    private fun inside(box: List<Double>, o: JsonObject): Boolean {
        val lat = o.get("lat").asDouble
        val lon = o.get("lon").asDouble
        return lat <= box[0] && lon <= box[1] && lat >= box[2] && lon >= box[3]
    }

    /** A content as `RpMapContent.DataBean.ContentsBean`. */
    private fun mapped(call: Call, c: JsonObject) = JsonObject().apply {
        val d = Views.districtOf(call, int(c, "district_id"))
        addProperty("pk", int(c, "pk"))
        addProperty("name", str(c, "name"))
        addProperty("address", str(c, "address"))
        add("images", Views.images(call, c))
        add("price", ContentRoutes.price(c))
        add("location", JsonObject().apply { add("lat", c.get("lat")); add("lon", c.get("lon")) })
        add("short_address", JsonObject().apply {
            addProperty("sido", d?.let { str(it, "sido") })
            addProperty("gugun", d?.let { str(it, "gugun") })
        })
        addProperty("useable_the_day", bool(c, "useable_the_day"))
    }

    /** A stay as `RpAccommodations.Data.Accommodation`. */
    private fun stay(call: Call, s: JsonObject) = JsonObject().apply {
        val d = Views.districtOf(call, int(s, "district_id"))
        addProperty("id", str(s, "pk"))
        addProperty("name", str(s, "name"))
        addProperty("type", str(s, "type"))
        addProperty("images", call.url(str(s, "image")))
        add("location", JsonObject().apply { add("lat", s.get("lat")); add("lon", s.get("lon")) })
        add("price", ContentRoutes.price(s))
        add("short_address", JsonObject().apply {
            addProperty("sido", d?.let { str(it, "sido") })
            addProperty("gugun", d?.let { str(it, "gugun") })
        })
    }
}
