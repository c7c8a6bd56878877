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
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.io.File
import java.time.LocalDate
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoUnit

/**
 * The product details' endpoints: a content's coupons (listed and taken), a stay's detail, its rooms
 * for dates and guests and a room's detail with its price, and the user's favourite stays. The stays
 * come from seed.json, their check times, notices, facilities and rooms' beds from detail-seed.json.
 */
object DetailRoutes : Routes {
    private val details: JsonObject by lazy {
        val file = generateSequence(File(System.getProperty("user.dir")).absoluteFile) { it.parentFile }
            .map { File(it, "stubs/server/detail-seed.json") }.firstOrNull { it.isFile }
        file?.let { JsonParser.parseString(it.readText()).asJsonObject.getAsJsonObject("stay_details") } ?: JsonObject()
    }

    override fun register(r: Router) {
        r.get("contents/{content_pk}/coupons") { call ->
            val user = call.userOrNull()
            Reply.ok(arr(contentCoupons(call).map { c ->
                JsonObject().apply {
                    addProperty("coupon_name", str(c, "coupon_name"))
                    addProperty("is_percent", c.has("discount_rate"))
                    addProperty("discount_amount", int(c, "discount") ?: 0)
                    addProperty("discount_percent", (int(c, "discount_rate") ?: 0).toDouble())
                    addProperty("minimum_amount", int(c, "min_price") ?: 0)
                    addProperty("expired_at", str(c, "expires_at"))
                    addProperty("is_downloadable", user == null || !owned(call, user, c))
                }
            }))
        }
        r.post("contents/{content_pk}/coupons") { call ->
            val user = call.user()
            val coupons = contentCoupons(call).filter { !owned(call, user, it) }
            if (coupons.isEmpty()) throw ApiFailure(409, "이미 받은 쿠폰입니다.")
            call.db.tx {
                coupons.forEach { c ->
                    call.db.insert("user_coupons", JsonObject().apply {
                        addProperty("user", int(user, "pk"))
                        addProperty("coupon", int(c, "pk"))
                        addProperty("used", false)
                    })
                }
            }
            Reply.ok(null, "쿠폰이 발급되었습니다.")
        }
        r.get("stay-api/accommodations/favorite") { call ->
            val user = call.user()
            val mine = call.db.objects("stay_favorites").filter { int(it, "user") == int(user, "pk") }
                .mapNotNull { call.db.find("stays", "pk", str(it, "stay")!!) }
            Reply.ok(JsonObject().apply { add("accommodations", arr(mine.map { listed(call, it) })) })
        }
        r.post("stay-api/accommodations/favorite") { call ->
            val user = call.user()
            val id = call.field("accommodation_id") ?: throw ApiFailure(400, "숙소를 확인해주세요.")
            call.db.find("stays", "pk", id) ?: throw ApiFailure(404, "숙소를 찾을 수 없습니다.")
            val liked = call.db.tx {
                val old = call.db.objects("stay_favorites").firstOrNull { int(it, "user") == int(user, "pk") && str(it, "stay") == id }
                if (old != null) { call.db.remove("stay_favorites", old); false }
                else { call.db.insert("stay_favorites", JsonObject().apply { addProperty("user", int(user, "pk")); addProperty("stay", id) }); true }
            }
            Reply.ok(JsonObject().apply { addProperty("is_favorite", liked) })
        }
        r.get("stay-api/accommodations/{accommodation_id}") { call ->
            val s = stay(call)
            val d = details.getAsJsonObject(str(s, "pk")) ?: JsonObject()
            val user = call.userOrNull()
            Reply.ok(JsonObject().apply {
                addProperty("id", str(s, "pk"))
                addProperty("name", str(s, "name"))
                add("type", JsonObject().apply { addProperty("id", str(s, "type")); addProperty("name", str(s, "type")) })
                addProperty("address", str(s, "address"))
                add("lat", s.get("lat"))
                add("lng", s.get("lon"))
                add("images", arr(listOf(JsonObject().apply { addProperty("image", call.url(str(s, "image"))); addProperty("sequence", 0) })))
                addProperty("is_display", true)
                addProperty("is_favorite", user != null && call.db.objects("stay_favorites").any { int(it, "user") == int(user, "pk") && str(it, "stay") == str(s, "pk") })
                addProperty("likes", call.db.objects("stay_favorites").count { str(it, "stay") == str(s, "pk") })
                addProperty("check_info", "체크인 ${str(d, "check_in")} / 체크아웃 ${str(d, "check_out")}")
                addProperty("notice_info", str(d, "notice"))
                addProperty("refund_info", str(d, "refund"))
                add("accommodation_facilities", arr(d.getAsJsonArray("facilities")?.map { f ->
                    JsonObject().apply { addProperty("name", f.asString); addProperty("icon_dark", ""); addProperty("icon_light", "") }
                } ?: emptyList()))
                add("short_address", shortAddress(call, s))
            })
        }
        r.get("stay-api/accommodations/{accommodation_id}/products") { call ->
            val s = stay(call)
            val ask = Ask.of(call)
            Reply.ok(JsonObject().apply {
                addProperty("check_in", ask.checkIn.toString())
                addProperty("check_out", ask.checkOut.toString())
                addProperty("adults", ask.adults)
                addProperty("children", ask.children)
                add("children_ages", arr(ask.ages.map { JsonPrimitive(it) }))
                add("products", arr(rooms(s).filter { (int(it, "max_capacity") ?: 0) >= ask.adults + ask.children }.map { room ->
                    room(call, s, room, ask).apply { add("price", price(room, ask.nights)) }
                }))
            })
        }
        r.get("stay-api/accommodations/{accommodation_id}/products/detail") { call ->
            val s = stay(call)
            val ask = Ask.of(call)
            val room = rooms(s).firstOrNull { str(it, "id") == call.q("product_id") } ?: throw ApiFailure(404, "객실을 찾을 수 없습니다.")
            if ((int(room, "max_capacity") ?: 0) < ask.adults + ask.children) throw ApiFailure(400, "최대 인원을 초과했습니다.")
            val d = details.getAsJsonObject(str(s, "pk")) ?: JsonObject()
            val pay = room.getAsJsonObject("price").get("discount").asInt * ask.nights
            val taxRate = int(d, "tax_rate") ?: 0
            Reply.ok(JsonObject().apply {
                addProperty("check_in", ask.checkIn.toString())
                addProperty("check_out", ask.checkOut.toString())
                addProperty("notice_info", str(d, "notice"))
                addProperty("check_info", "체크인 ${str(d, "check_in")} / 체크아웃 ${str(d, "check_out")}")
                add("product", room(call, s, room, ask).apply {
                    addProperty("accommodation_name", str(s, "name"))
                    addProperty("check_in", str(d, "check_in"))
                    addProperty("check_out", str(d, "check_out"))
                    addProperty("refund_info", str(d, "refund"))
                    addProperty("is_standby_reservation", bool(d, "standby"))
                    add("price", price(room, ask.nights))
                    add("price_detail", JsonObject().apply {
                        addProperty("days", ask.nights)
                        addProperty("room_price", pay)
                        addProperty("tax", pay * taxRate / (100 + taxRate))
                        addProperty("consecutive_nights_discount_amount", 0)
                        addProperty("consecutive_nights_discount_rate", 0)
                        addProperty("pay_price", pay)
                    })
                })
            })
        }
    }

    /** The dates and guests a room is asked for ([value] of each, the query's by default); a stay starts today or later and lasts a night or more. */
    internal class Ask(val checkIn: LocalDate, val checkOut: LocalDate, val adults: Int, val children: Int, val ages: List<Int>) {
        val nights get() = ChronoUnit.DAYS.between(checkIn, checkOut).toInt()

        companion object {
            fun of(call: Call, value: (String) -> String? = call::q): Ask {
                val (checkIn, checkOut) = try {
                    LocalDate.parse(value("check_in") ?: "") to LocalDate.parse(value("check_out") ?: "")
                } catch (e: DateTimeParseException) {
                    throw ApiFailure(400, "날짜를 확인해주세요.")
                }
                val today = LocalDate.ofEpochDay(call.db.clock.now() / 86400)
                if (checkIn.isBefore(today) || !checkOut.isAfter(checkIn)) throw ApiFailure(400, "날짜를 확인해주세요.")
                val adults = value("adults")?.toIntOrNull() ?: 2
                if (adults < 1) throw ApiFailure(400, "성인 인원을 확인해주세요.")
                val ages = value("children_ages")?.split(',')?.mapNotNull { it.trim().toIntOrNull() }.orEmpty()
                return Ask(checkIn, checkOut, adults, value("children")?.toIntOrNull() ?: ages.size, ages)
            }
        }
    }

    private fun stay(call: Call) = call.db.find("stays", "pk", call.param("accommodation_id")) ?: throw ApiFailure(404, "숙소를 찾을 수 없습니다.")

    private fun rooms(s: JsonObject) = s.getAsJsonArray("rooms").map { it.asJsonObject }

    private fun contentCoupons(call: Call): List<JsonObject> {
        val pk = call.paramInt("content_pk")
        call.db.find("contents", "pk", pk) ?: throw ApiFailure(404, "상품을 찾을 수 없습니다.")
        return call.db.objects("coupons").filter { int(it, "content") == pk }
    }

    private fun owned(call: Call, user: JsonObject, coupon: JsonObject) =
        call.db.objects("user_coupons").any { int(it, "user") == int(user, "pk") && int(it, "coupon") == int(coupon, "pk") }

    /** A room as `RpStayRoomList.Data.Product` (and the common part of the room detail's product). */
    private fun room(call: Call, s: JsonObject, room: JsonObject, ask: Ask) = JsonObject().apply {
        val d = details.getAsJsonObject(str(s, "pk"))?.getAsJsonObject("rooms")?.getAsJsonObject(str(room, "id")) ?: JsonObject()
        addProperty("id", str(room, "id"))
        addProperty("name", str(room, "name"))
        addProperty("room_name", str(room, "name"))
        addProperty("days", ask.nights)
        add("images", arr(d.getAsJsonArray("images")?.mapIndexed { i, image ->
            JsonObject().apply { addProperty("image", call.url(image.asString)); addProperty("sequence", i) }
        } ?: emptyList()))
        add("detail_info", JsonObject().apply { addProperty("title", str(d, "info") ?: ""); addProperty("icon_dark", ""); addProperty("icon_light", "") })
        add("bed_type", JsonObject().apply { addProperty("title", str(d, "bed") ?: ""); addProperty("icon_dark", ""); addProperty("icon_light", "") })
    }

    private fun price(room: JsonObject, nights: Int) = JsonObject().apply {
        val p = room.getAsJsonObject("price")
        addProperty("original_price", p.get("original").asInt * nights)
        addProperty("sales_price", p.get("discount").asInt * nights)
        addProperty("one_night_sale_price", p.get("discount").asInt)
        addProperty("percent", p.get("percent").asInt)
        addProperty("consecutive_nights_discount", 0)
    }

    /** A stay as `RpAccommodations.Data.Accommodation`. */
    private fun listed(call: Call, s: JsonObject) = JsonObject().apply {
        val p = ContentRoutes.price(s)
        addProperty("id", str(s, "pk"))
        addProperty("name", str(s, "name"))
        addProperty("type", str(s, "type"))
        addProperty("images", call.url(str(s, "image")))
        add("price", JsonObject().apply { add("discount", p.get("discount")); add("original", p.get("original")); add("percent", p.get("percent")) })
        add("short_address", shortAddress(call, s))
    }

    private fun shortAddress(call: Call, s: JsonObject) = JsonObject().apply {
        val d = Views.districtOf(call, int(s, "district_id"))
        addProperty("sido", d?.let { str(it, "sido") })
        addProperty("gugun", d?.let { str(it, "gugun") })
    }
}
