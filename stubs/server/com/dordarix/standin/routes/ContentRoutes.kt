/* Part of the stand-in for the app's API servers (see ApiStandIn.kt). */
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
import java.time.LocalDate
import kotlin.math.cos
import kotlin.math.sqrt

/** Categories and play contents: the filtered, sorted and paged lists, a content's detail, favourites. */
object ContentRoutes : Routes {
    private val sections = linkedMapOf("HM01" to "놀이", "HM02" to "나들이", "LS01" to "문화·여가", "MP01" to "여행")

    override fun register(r: Router) {
        r.get("categories") { call ->
            Reply.ok(JsonObject().apply {
                sections.forEach { (key, name) ->
                    add(key, JsonObject().apply {
                        addProperty("name", name)
                        add("categories", arr(mainCategories(call).filter { str(it, "section") == key }.map { category(call, it) }))
                    })
                }
            })
        }
        r.get("categories/sections") { call ->
            Reply.ok(JsonObject().apply {
                sections.keys.filter { it != "HM02" }.forEach { key ->
                    add(key, JsonObject().apply {
                        addProperty("name", sections[key])
                        add("categories", arr(mainCategories(call).filter { str(it, "section") == key }.map { category(call, it) }))
                    })
                }
            })
        }
        r.get("categories/{category_id}") { call ->
            val c = mainCategories(call).firstOrNull { int(it, "pk") == call.paramInt("category_id") }
                ?: throw ApiFailure(404, "카테고리를 찾을 수 없습니다.")
            Reply.ok(category(call, c).apply {
                addProperty("is_region_related", str(c, "section") != "MP01")
                add("sections", arr(listOfNotNull(str(c, "section")).map { com.google.gson.JsonPrimitive(it) }))
                add("sub_categories", arr(call.db.objects("categories").filter { int(it, "parent") == int(c, "pk") }.map { s ->
                    JsonObject().apply {
                        addProperty("pk", int(s, "pk"))
                        addProperty("category_name", str(s, "category_name"))
                    }
                }))
            })
        }
        r.get("contents") { call ->
            val found = search(call)
            if (call.q("is_logging") == "true") call.q("q")?.trim()?.takeIf { it.isNotEmpty() }?.let { SearchRoutes.log(call, "contents", it) }
            Reply.ok(JsonObject().apply {
                add("contents", arr(Views.page(found, call.qInt("index"), call.qInt("size")).map { listed(call, it) }))
                add("paid_plans", arr(emptyList()))
            })
        }
        r.get("contents/favorite") { call ->
            val user = call.user()
            val mine = call.db.objects("favorites").filter { int(it, "user") == int(user, "pk") }
                .mapNotNull { f -> call.db.find("contents", "pk", int(f, "content")!!) }
            Reply.plain(JsonObject().apply {
                addProperty("works", true)
                add("contents", arr(mine.map { favorite(call, it) }))
            })
        }
        r.post("contents/favorite") { call ->
            val user = call.user()
            val pk = call.field("content_pk")?.toIntOrNull() ?: throw ApiFailure(400, "상품을 확인해주세요.")
            call.db.find("contents", "pk", pk) ?: throw ApiFailure(404, "상품을 찾을 수 없습니다.")
            val liked = call.db.tx {
                val old = call.db.objects("favorites").firstOrNull { int(it, "user") == int(user, "pk") && int(it, "content") == pk }
                if (old != null) { call.db.remove("favorites", old); false }
                else { call.db.insert("favorites", JsonObject().apply { addProperty("user", int(user, "pk")); addProperty("content", pk) }); true }
            }
            Reply.plain(JsonObject().apply {
                addProperty("works", true)
                addProperty("is_favorite", liked)
            })
        }
        r.get("contents/{content_pk}") { call ->
            val c = call.db.find("contents", "pk", call.paramInt("content_pk")) ?: throw ApiFailure(404, "상품을 찾을 수 없습니다.")
            Reply.ok(detail(call, c))
        }
    }

    private fun mainCategories(call: Call) = call.db.objects("categories").filter { it.get("parent") == null }

    private fun category(call: Call, c: JsonObject) = JsonObject().apply {
        addProperty("pk", int(c, "pk"))
        addProperty("category_name", str(c, "category_name"))
        addProperty("logo", call.url(str(c, "logo")))
        addProperty("logo_dark", call.url(str(c, "logo")))
    }

    private fun yes(v: String?) = v != null && v.lowercase() in setOf("true", "1", "y")

    /** Rough distance in km between two records with `lat`/`lon`. */
    fun distance(a: JsonObject, b: JsonObject): Double {
        val dLat = (a.get("lat").asDouble - b.get("lat").asDouble) * 111.0
        val dLon = (a.get("lon").asDouble - b.get("lon").asDouble) * 111.0 * cos(Math.toRadians(a.get("lat").asDouble))
        return sqrt(dLat * dLat + dLon * dLon)
    }

    private fun point(latlng: String?): JsonObject? = latlng?.split(',')?.mapNotNull { it.trim().toDoubleOrNull() }
        ?.takeIf { it.size == 2 }?.let { (lat, lon) -> JsonObject().apply { addProperty("lat", lat); addProperty("lon", lon) } }

    /** The contents that pass every filter of the query, in its order. */
    private fun search(call: Call): List<JsonObject> {
        val q = call.q("q")?.trim()
        val ages = call.q("recommended_ages")?.split(',')?.mapNotNull { it.trim().toIntOrNull() }.orEmpty()
        val tags = call.q("tags")?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()
        val center = point(call.q("center_latlng"))
        val within = call.qInt("distance")
        val needs = mapOf("parking" to "parking", "waiting_place" to "waiting_place", "observe" to "observe", "accompany" to "accompany")
            .filterKeys { yes(call.q(it)) }.values
        val found = call.db.objects("contents").filter { c ->
            (q.isNullOrEmpty() || listOf("name", "address", "company").any { str(c, it)?.contains(q) == true } ||
                c.getAsJsonArray("tags").any { it.asString.contains(q) } ||
                call.db.find("categories", "pk", int(c, "category_id")!!)?.let { str(it, "category_name")?.contains(q) } == true) &&
                (call.qInt("loc") == null || int(c, "district_id") == call.qInt("loc")) &&
                (call.qInt("cat") == null || int(c, "category_id") == call.qInt("cat")) &&
                (call.qInt("sub_cat") == null || int(c, "sub_category_id") == call.qInt("sub_cat")) &&
                (ages.isEmpty() || ages.any { a -> c.getAsJsonArray("ages").let { it[0].asInt <= a && a <= it[1].asInt } }) &&
                (!yes(call.q("dangil")) || bool(c, "useable_the_day")) &&
                needs.all { bool(c.getAsJsonObject("facilities"), it) } &&
                tags.all { t -> c.getAsJsonArray("tags").any { it.asString == t } } &&
                (center == null || within == null || distance(center, c) <= within)
        }
        val from = point(call.q("sort_latlng")) ?: center
        // "priority-desc", "distance-asc", "reviews-desc", "favorites-desc", ... (PlayFilterModel.FilterSortType)
        val (field, direction) = (call.q("sort") ?: "priority-desc").split('-').let { it[0] to it.getOrElse(1) { "desc" } }
        val key: (JsonObject) -> Double = when (field) {
            "distance" -> { c -> from?.let { distance(it, c) } ?: 0.0 }
            "reviews" -> { c -> reviews(call, c).size.toDouble() }
            "favorites" -> { c -> favorites(call, c).toDouble() }
            "created", "recent" -> { c -> LocalDate.parse(str(c, "created_at")).toEpochDay().toDouble() }
            "price" -> { c -> c.getAsJsonObject("price").get("discount").asDouble }
            "stars" -> { c -> c.get("stars").asDouble }
            else -> { c -> (int(c, "sales_count") ?: 0).toDouble() }
        }
        return if (direction == "asc") found.sortedBy(key) else found.sortedByDescending(key)
    }

    fun price(c: JsonObject): JsonObject = (c.getAsJsonObject("price") ?: c.getAsJsonArray("rooms")?.get(0)?.asJsonObject?.getAsJsonObject("price")
        ?: JsonObject()).deepCopy()

    private fun reviews(call: Call, c: JsonObject) = call.db.objects("reviews").filter { int(it, "content") == int(c, "pk") }

    private fun favorites(call: Call, c: JsonObject) = call.db.objects("favorites").count { int(it, "content") == int(c, "pk") }

    private fun shortAddress(call: Call, c: JsonObject) = JsonObject().apply {
        val d = Views.districtOf(call, int(c, "district_id"))
        addProperty("sido", d?.let { str(it, "sido") })
        addProperty("gugun", d?.let { str(it, "gugun") })
    }

    /** A content as `RpContentList.DataBean.ContentsBean`. */
    private fun listed(call: Call, c: JsonObject) = JsonObject().apply {
        val cat = call.db.find("categories", "pk", int(c, "category_id")!!)
        addProperty("pk", int(c, "pk"))
        addProperty("name", str(c, "name"))
        addProperty("type", str(c, "content_type"))
        add("tags", c.get("tags"))
        add("category", JsonObject().apply {
            addProperty("id", int(c, "category_id"))
            addProperty("name", cat?.let { str(it, "category_name") })
            addProperty("bundle_id", int(c, "category_id"))
            addProperty("bundle_name", cat?.let { str(it, "category_name") })
        })
        add("company", JsonObject().apply { addProperty("name", str(c, "company")); addProperty("address", str(c, "address")) })
        add("short_address", shortAddress(call, c))
        addProperty("address", str(c, "address"))
        add("price", price(c))
        add("images", Views.images(call, c))
        add("stats", JsonObject().apply {
            addProperty("favorites", favorites(call, c))
            addProperty("reviews", reviews(call, c).size)
            addProperty("stars", c.get("stars").asDouble)
            addProperty("priority", int(c, "sales_count"))
        })
        addProperty("is_can_coupon", bool(c, "is_can_coupon"))
        add("location", JsonObject().apply { add("lat", c.get("lat")); add("lon", c.get("lon")) })
        addProperty("useable_the_day", bool(c, "useable_the_day"))
        addProperty("is_displayed", true)
        addProperty("is_activated", str(c, "activate_state") == "ON")
        val f = c.getAsJsonObject("facilities")
        add("facilities", JsonObject().apply {
            addProperty("isParking", bool(f, "parking"))
            addProperty("isWaiting_place", bool(f, "waiting_place"))
            addProperty("isAccompany", bool(f, "accompany"))
            addProperty("isObserve", bool(f, "observe"))
        })
        addProperty("likes", favorites(call, c))
        addProperty("created_at", str(c, "created_at"))
        addProperty("display_level", 0)
        add("recommended_ages", JsonObject().apply {
            addProperty("gte", c.getAsJsonArray("ages")[0].asInt)
            addProperty("lte", c.getAsJsonArray("ages")[1].asInt)
        })
    }

    /** A content as `RpHomeRanking.ContentDetail`. */
    fun ranked(call: Call, c: JsonObject) = JsonObject().apply {
        addProperty("pk", int(c, "pk"))
        addProperty("display_level", 0)
        addProperty("name", str(c, "name"))
        add("images", Views.images(call, c))
        add("price", price(c))
        addProperty("created_at", str(c, "created_at"))
        addProperty("sales_count", int(c, "sales_count"))
        addProperty("is_can_coupon", bool(c, "is_can_coupon"))
        addProperty("useable_the_day", bool(c, "useable_the_day"))
        addProperty("likes", favorites(call, c))
        add("short_address", shortAddress(call, c))
    }

    /** A stay as `RpHomeRanking.StayDetail`. */
    fun rankedStay(call: Call, s: JsonObject) = JsonObject().apply {
        addProperty("pk", str(s, "pk"))
        addProperty("type", str(s, "type"))
        addProperty("name", str(s, "name"))
        addProperty("display_level", 0)
        add("price", price(s))
        add("images", Views.images(call, s))
        addProperty("created_at", str(s, "created_at"))
        addProperty("sales_count", int(s, "sales_count"))
        add("short_address", shortAddress(call, s))
    }

    /** A content as `RpFavoritePlayList.Content`. */
    private fun favorite(call: Call, c: JsonObject) = JsonObject().apply {
        val cat = call.db.find("categories", "pk", int(c, "category_id")!!)
        val p = c.getAsJsonObject("price")
        val ages = c.getAsJsonArray("ages")
        addProperty("pk", int(c, "pk"))
        addProperty("VIP_discount", false)
        add("category", arr(listOfNotNull(cat).map { category(call, it) }))
        addProperty("company_name", str(c, "company"))
        addProperty("content_address", str(c, "address"))
        addProperty("content_name", str(c, "name"))
        addProperty("content_recommended_ages", "${ages[0].asInt}~${ages[1].asInt}세")
        addProperty("content_thumbnail", call.url(str(c, "image")))
        addProperty("content_type", str(c, "content_type"))
        addProperty("created_at", str(c, "created_at"))
        addProperty("curation_comment", "")
        addProperty("display_level", 0)
        addProperty("lowest_price_tag", false)
        add("price", JsonObject().apply {
            addProperty("original_price", p.get("original").asInt)
            addProperty("price", p.get("discount").asInt)
            addProperty("discount", p.get("percent").asInt)
        })
        addProperty("review", reviews(call, c).size)
        addProperty("star", c.get("stars").asDouble)
        addProperty("likes", favorites(call, c))
        add("short_address", shortAddress(call, c))
    }

    /** A content as `RpContentDetailRenewal.Data`, with the user's favourite mark. */
    private fun detail(call: Call, c: JsonObject) = JsonObject().apply {
        val user = call.userOrNull()
        val cat = call.db.find("categories", "pk", int(c, "category_id")!!)
        val sub = int(c, "sub_category_id")?.let { call.db.find("categories", "pk", it) }
        val f = c.getAsJsonObject("facilities")
        val ages = c.getAsJsonArray("ages")
        val reviews = reviews(call, c)
        addProperty("pk", int(c, "pk"))
        addProperty("activate_state", str(c, "activate_state"))
        addProperty("content_name", str(c, "name"))
        addProperty("content_type", str(c, "content_type"))
        addProperty("company_name", str(c, "company"))
        addProperty("content_thumbnail", call.url(str(c, "image")))
        add("content_images", arr(listOf(JsonObject().apply { addProperty("image", call.url(str(c, "image"))) })))
        add("categories", arr(listOfNotNull(cat).map {
            JsonObject().apply {
                addProperty("category_pk", int(it, "pk"))
                addProperty("category_name", str(it, "category_name"))
                addProperty("sub_category_pk", sub?.let { s -> int(s, "pk") })
                addProperty("sub_category_name", sub?.let { s -> str(s, "category_name") })
            }
        }))
        add("category_names", arr(listOfNotNull(cat, sub).map { com.google.gson.JsonPrimitive(str(it, "category_name")) }))
        addProperty("check_accompany", bool(f, "accompany"))
        addProperty("check_observe", bool(f, "observe"))
        addProperty("check_parking", bool(f, "parking"))
        addProperty("check_waiting_place", bool(f, "waiting_place"))
        addProperty("content_recommended_min_age", ages[0].asInt)
        addProperty("content_recommended_max_age", ages[1].asInt)
        addProperty("created_at", str(c, "created_at"))
        addProperty("display_level", 0)
        addProperty("is_display", true)
        addProperty("is_favorite", user != null && call.db.objects("favorites").any { int(it, "user") == int(user, "pk") && int(it, "content") == int(c, "pk") })
        addProperty("likes", favorites(call, c))
        add("price", price(c))
        add("short_address", shortAddress(call, c))
        add("branch", JsonObject().apply {
            addProperty("branch_name", str(c, "company"))
            addProperty("branch_address", str(c, "address"))
            add("branch_lat", c.get("lat"))
            add("branch_lng", c.get("lon"))
        })
        add("review", JsonObject().apply {
            addProperty("count", reviews.size)
            addProperty("best_count", reviews.count { (int(it, "stars") ?: 0) >= 5 })
            addProperty("photo_count", reviews.count { it.getAsJsonArray("images")?.size() ?: 0 > 0 })
            addProperty("star", if (reviews.isEmpty()) 0.0 else reviews.sumOf { int(it, "stars") ?: 0 }.toDouble() / reviews.size)
        })
        add("tickets", arr(listOf(JsonObject().apply {
            addProperty("pk", int(c, "pk"))
            addProperty("ticket_name", str(c, "name"))
            add("options", arr(c.getAsJsonArray("options").map { it.asJsonObject }.map { o ->
                JsonObject().apply {
                    addProperty("pk", int(o, "pk"))
                    addProperty("option_name", str(o, "name"))
                    addProperty("option_original_price", int(o, "original"))
                    addProperty("option_price", int(o, "price"))
                    addProperty("option_vip_price", int(o, "price"))
                    addProperty("option_quantity", int(o, "quantity"))
                    addProperty("option_sales_quantity", int(o, "sold"))
                }
            }))
        })))
    }
}
