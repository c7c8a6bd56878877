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

/** The home screens: main categories, events, themes, rankings, sections, news, cold-start picks, notices, regions. */
object HomeRoutes : Routes {
    override fun register(r: Router) {
        r.get("home/nolcategory") { call ->
            Reply.ok(arr(call.db.objects("main_categories").sortedBy { int(it, "sequence") }.map { c ->
                c.deepCopy().apply { addProperty("logo", call.url(str(c, "logo"))) }
            }))
        }
        r.get("events") { call -> Reply.ok(events(call)) }
        r.get("home/theme/{target}/inventory") { call ->
            val theme = call.db.find("themes", "target", call.paramInt("target")) ?: throw ApiFailure(404, "테마를 찾을 수 없습니다.")
            Reply.ok(arr(theme.getAsJsonArray("items").map { it.asJsonObject }.mapNotNull { themeItem(call, it) }))
        }
        r.get("home/rankings") { call -> Reply.ok(rankings(call, call.q("inventory"), call.qInt("size"))) }
        r.get("home/{type}/section") { call ->
            val type = call.param("type")
            Reply.ok(arr(call.db.objects("home_sections").filter { str(it, "home") == type && bool(it, "is_active") }
                .sortedBy { int(it, "sequence") }.map { s -> s.deepCopy().apply { remove("home") } }))
        }
        r.get("home/news/{pk}") { call ->
            val news = call.db.find("news", "pk", call.paramInt("pk")) ?: throw ApiFailure(404, "소식을 찾을 수 없습니다.")
            Reply.ok(JsonObject().apply {
                addProperty("title", str(news, "title"))
                add("result", arr(news.getAsJsonArray("items").map { it.asJsonObject }.filter { bool(it, "is_active") }.map { n ->
                    JsonObject().apply {
                        addProperty("sequence", int(n, "sequence"))
                        addProperty("is_active", true)
                        addProperty("title", str(n, "title"))
                        addProperty("link", str(n, "link"))
                        add("badge", JsonObject().apply { addProperty("badge_type", int(n, "badge_type")) })
                    }
                }))
            })
        }
        r.get("recommend/cold-start-v2/contents") { call -> Reply.ok(coldStart(call)) }
        r.get("notice") { call ->
            val notices = call.db.objects("notices").sortedWith(compareBy({ !bool(it, "is_fixing") }, { str(it, "posted_at")?.let { d -> -LocalDate.parse(d).toEpochDay() } }))
            Reply.ok(JsonObject().apply {
                add("notice", arr(Views.page(notices, call.qInt("index"), call.qInt("size")).map { n ->
                    n.deepCopy().apply {
                        remove("body")
                        addProperty("is_new", LocalDate.parse(str(n, "posted_at")).toEpochDay() >= today(call) - 7)
                    }
                }))
            })
        }
        r.head("notice") { call ->
            val last = call.db.objects("notices").mapNotNull { str(it, "posted_at") }.maxOrNull() ?: ""
            Reply.ok(null).also { it.headers["Last-Modified"] = last }
        }
        r.get("api/locations") { call ->
            val bySido = call.db.objects("districts").groupBy { str(it, "sido") }
            Reply.ok(arr(bySido.entries.mapIndexed { i, (sido, list) ->
                JsonObject().apply {
                    addProperty("district", sido)
                    addProperty("index", i)
                    add("sub_districts", arr(list.mapIndexed { j, d ->
                        JsonObject().apply {
                            addProperty("index", j)
                            addProperty("code", int(d, "pk"))
                            addProperty("name", str(d, "gugun"))
                        }
                    }))
                }
            }))
        }
        r.get("districts") { call -> Reply.ok(JsonObject().apply { add("districts", arr(districts(call).mapNotNull(Views::district))) }) }
    }

    private fun today(call: Call) = call.db.clock.now() / 86400

    private fun live(call: Call, e: JsonObject): Boolean {
        val day = today(call)
        return LocalDate.parse(str(e, "started_at")).toEpochDay() <= day && LocalDate.parse(str(e, "ended_at")).toEpochDay() >= day
    }

    /** `RpEvents.Data`: the section's (or the banners') events running now, and the ended ones. */
    private fun events(call: Call): JsonObject {
        val section = call.q("section_type")
        val location = call.qInt("location")
        val all = call.db.objects("events").filter { e ->
            (section == null || str(e, "section_type") == section) &&
                (call.qInt("is_banner") != 1 || bool(e, "is_banner")) &&
                (location == null || int(e, "location") == null || int(e, "location") == location)
        }
        val (now, past) = all.partition { live(call, it) || LocalDate.parse(str(it, "started_at")).toEpochDay() > today(call) }
        return JsonObject().apply {
            add("events", arr(Views.page(now.filter { live(call, it) }, call.qInt("index"), call.qInt("size")).map { event(call, it) }))
            add("past_events", arr(past.map { event(call, it) }))
        }
    }

    private fun event(call: Call, e: JsonObject) = JsonObject().apply {
        listOf("pk", "event_name", "title", "sub_title", "started_at", "ended_at", "service_type", "landing_type", "inventory_type", "inventory_id")
            .forEach { k -> add(k, e.get(k)) }
        addProperty("link", str(e, "link")?.let { call.baseUrl + it })
        addProperty("is_active", live(call, e))
        listOf("event_banner_image", "event_thumbnail_image", "event_detail_image", "event_banner_big_image")
            .forEach { addProperty(it, call.url(str(e, "image"))) }
        addProperty("is_video", false)
        add("analytics", JsonObject().apply {
            addProperty("pk", str(e, "inventory_id") ?: str(e, "pk"))
            addProperty("name", str(e, "title"))
        })
    }

    private fun themeItem(call: Call, item: JsonObject): JsonObject? {
        val id = str(item, "id") ?: return null
        val record = if (str(item, "type") == "STAY") call.db.find("stays", "pk", id) else call.db.find("contents", "pk", id)
        record ?: return null
        return JsonObject().apply {
            addProperty("inventory_type", str(item, "type"))
            addProperty("inventory_id", id)
            addProperty("name", str(record, "name"))
            add("image", Views.images(call, record))
            add("price", ContentRoutes.price(record))
            add("analytics", JsonObject().apply {
                addProperty("pk", int(record, "pk") ?: 0)
                addProperty("name", str(record, "name"))
            })
        }
    }

    /** `RpHomeRanking.Data`: contents and stays by sales. */
    fun rankings(call: Call, inventory: String?, size: Int?) = JsonObject().apply {
        val n = size ?: 10
        if (inventory != "STAY") add("contents", arr(call.db.objects("contents").sortedByDescending { int(it, "sales_count") }.take(n).map { ContentRoutes.ranked(call, it) }))
        if (inventory != "CONTENTS") add("stay", arr(call.db.objects("stays").sortedByDescending { int(it, "sales_count") }.take(n).map { ContentRoutes.rankedStay(call, it) }))
    }

    /** Picks for a child of [age] near [district_id]: contents for that age, nearest first, then by sales. */
    private fun coldStart(call: Call): JsonObject {
        val age = call.qInt("age")
        val home = Views.districtOf(call, call.qInt("district_id"))
        val picks = call.db.objects("contents").filter { c ->
            val ages = c.getAsJsonArray("ages")
            age == null || (ages[0].asInt <= age && age <= ages[1].asInt)
        }.sortedWith(compareBy({ c -> home?.let { ContentRoutes.distance(it, c) } ?: 0.0 }, { c -> -(int(c, "sales_count") ?: 0) }))
        return JsonObject().apply {
            addProperty("title", if (age != null) "${age}살 아이와 가기 좋은 곳" else "아이와 가기 좋은 곳")
            addProperty("subtitle", str(home ?: JsonObject(), "gugun")?.let { "$it 가까운 순" })
            addProperty("type", "activity")
            addProperty("last_modified", call.db.clock.now().toInt())
            add("contents", JsonObject().apply { add("activity", arr(picks.take(10).map { ContentRoutes.ranked(call, it) })) })
        }
    }

    /** Districts matching the words of `q`, or nearest to `lat`/`lng`. */
    private fun districts(call: Call): List<JsonObject> {
        val all = call.db.objects("districts")
        val q = call.q("q")
        if (q != null) return all.filter { d -> listOf("sido", "gugun", "dong").any { str(d, it)?.contains(q) == true } }
        val lat = call.q("lat")?.toDoubleOrNull() ?: return all
        val lng = call.q("lng")?.toDoubleOrNull() ?: return all
        val here = JsonObject().apply { addProperty("lat", lat); addProperty("lon", lng) }
        return all.sortedBy { ContentRoutes.distance(here, it) }.take(1)
    }

}
