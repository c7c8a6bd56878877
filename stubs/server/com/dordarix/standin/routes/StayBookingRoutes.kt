/* Part of the stand-in for the app's API servers (see ApiStandIn.kt). */
package com.dordarix.standin.routes

import com.dordarix.standin.ApiFailure
import com.dordarix.standin.Call
import com.dordarix.standin.Reply
import com.dordarix.standin.routes.Views.arr
import com.dordarix.standin.routes.Views.int
import com.dordarix.standin.routes.Views.page
import com.dordarix.standin.routes.Views.str
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/**
 * The stay checkout (a room's price for the dates and guests, the user's coupons, the booking ordered);
 * the user's stay bookings by tab (all, reservation: paid and not yet checked out, used: checked
 * out, cancel; unpaid ones not listed), newest first and paged; a stay booking's details and its cancellation. Cancelling is free until three days before the
 * check-in, costs half the paid amount until the day before, and is refused from the check-in day on.
 */
object StayBookingRoutes : Routes {
    private val tabs = mapOf("reservation" to "PAID", "used" to "USED", "cancel" to "CANCELED")

    override fun register(r: com.dordarix.standin.Router) {
        r.get("stay-api/booking/list") { call ->
            PaymentRoutes.seed(call)
            val tab = call.q("tab") ?: "all"
            if (tab != "all" && tab !in tabs) throw ApiFailure(400, "알 수 없는 예약 구분입니다.")
            val today = LocalDate.ofEpochDay(call.db.clock.now() / 86_400).toString()
            // the review seed's bookings (pk, stay, room, state) are the review screens' own: no booking number, not listed
            val mine = call.db.objects("stay_bookings").filter { int(it, "user") == int(call.user(), "pk") && str(it, "booking_no") != null && str(it, "status") != "UNPAID" }.map { b ->
                b to if (str(b, "status") == "PAID" && str(b, "check_out")!! <= today) "USED" else str(b, "status")
            }
            val shown = mine.filter { tab == "all" || it.second == tabs[tab] }.sortedByDescending { str(it.first, "created_at") }
            Reply.ok(arr(page(shown, call.qInt("index"), call.qInt("size")).map { (b, status) ->
                val (stay, room) = stayAndRoom(call, b)
                JsonObject().apply {
                    listOf("id", "booking_no", "created_at").forEach { add(it, b.get(it)) }
                    addProperty("accommodation_name", str(stay, "name")); addProperty("room_name", str(room, "name"))
                    addProperty("check_in_date", str(b, "check_in")); addProperty("check_out_date", str(b, "check_out"))
                    addProperty("status", status)
                }
            }))
        }
        r.get("stay-api/booking/checkout") { call ->
            call.user()
            val (stay, room, ask) = asked(call, call.q("accommodation_id"), call.q("product_id"), DetailRoutes.Ask.of(call))
            val total = price(room) * ask.nights
            Reply.ok(JsonObject().apply {
                addProperty("accommodation_id", str(stay, "pk")); addProperty("accommodation_name", str(stay, "name"))
                addProperty("accommodation_type", str(stay, "type")); addProperty("image", call.url(str(stay, "image")))
                addProperty("product_id", str(room, "id")); addProperty("product_name", str(room, "name")); addProperty("room_name", str(room, "name"))
                addProperty("check_in_date", ask.checkIn.toString()); addProperty("check_out_date", ask.checkOut.toString()); addProperty("days", ask.nights)
                addProperty("adults", ask.adults); addProperty("children", ask.children); add("children_ages", arr(ask.ages.map { JsonPrimitive(it) }))
                add("pay_methods", arr(listOf(JsonPrimitive("card"))))
                add("price_info", JsonObject().apply { addProperty("days", ask.nights); addProperty("room_price", total); addProperty("pay_price", total) })
            })
        }
        r.get("stay-api/booking/checkout/coupons") { call ->
            Reply.ok(JsonObject().apply { add("coupons", PaymentRoutes.coupons(call, call.user(), null, call.qInt("total_amount") ?: 0)) })
        }
        r.post("stay-api/booking/checkout") { call -> order(call) }
        r.get("stay-api/booking/{booking_id}") { call -> Reply.ok(detail(call, booking(call) { int(it, "id") == call.paramInt("booking_id") })) }
        r.post("stay-api/booking/cancel") { call ->
            val b = booking(call) { str(it, "booking_no") == call.field("booking_no") }
            val d = detail(call, b)
            if (!d.get("is_cancel_available").asBoolean) throw ApiFailure(400, "취소할 수 없는 예약입니다.")
            val refund = d.getAsJsonObject("payment").get("total_refund_amount").asInt
            call.db.tx {
                b.addProperty("status", "CANCELED")
                b.addProperty("canceled_at", LocalDateTime.ofEpochSecond(call.db.clock.now(), 0, java.time.ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
                b.addProperty("refund_amount", refund)
            }
            Reply.ok(JsonObject().apply {
                add("payment", JsonObject().apply {
                    addProperty("amount", refund); addProperty("merchant_uid", str(b, "transaction_number"))
                    addProperty("name", str(d, "room_name")); addProperty("pay_method", "card")
                })
            }, "예약 취소가 완료되었습니다.")
        }
    }

    /** The stay and room asked for [ask]'s dates and guests; more guests than the room takes are refused, as its detail refuses them. */
    private fun asked(call: Call, stayId: String?, roomId: String?, ask: DetailRoutes.Ask): Triple<JsonObject, JsonObject, DetailRoutes.Ask> {
        val (stay, room) = stayAndRoom(call, stayId, roomId)
        if ((int(room, "max_capacity") ?: 0) < ask.adults + ask.children) throw ApiFailure(400, "최대 인원을 초과했습니다.")
        return Triple(stay, room, ask)
    }

    /** A room's price for a night. */
    internal fun price(room: JsonObject) = int(room.getAsJsonObject("price"), "discount") ?: 0

    /**
     * A stay booking ordered (`RqStayPayment`): the room for the dates and guests, the coupon and the points
     * checked as a play order's are, the amount what the checkout computes. It is kept unpaid (not listed),
     * or paid at once when nothing is left to pay.
     */
    private fun order(call: Call): Reply {
        PaymentRoutes.seed(call)
        val user = call.user()
        val r = call.body().getAsJsonObject("reservation") ?: throw ApiFailure(400, "예약 정보를 확인해주세요.")
        val p = call.body().getAsJsonObject("payment") ?: throw ApiFailure(400, "결제 정보를 확인해주세요.")
        val (stay, room, ask) = asked(call, str(r, "accommodation_id"), str(r, "product_id"), DetailRoutes.Ask.of(call) { key ->
            r.get(key)?.takeIf { !it.isJsonNull }?.let { if (it.isJsonArray) it.asJsonArray.joinToString(",") { age -> age.asString } else it.asString }
        })
        val d = PaymentRoutes.discounts(call, user, null, price(room) * ask.nights, int(p, "coupon_branch_id"), int(p, "point_amount") ?: 0, int(p, "amount"))
        val b = call.db.tx {
            val id = (call.db.objects("stay_bookings").maxOfOrNull { int(it, "id") ?: 0 } ?: 0) + 1
            val now = LocalDateTime.ofEpochSecond(call.db.clock.now(), 0, java.time.ZoneOffset.UTC)
            JsonObject().apply {
                addProperty("id", id); addProperty("user", int(user, "pk")); addProperty("accommodation_id", str(stay, "pk")); addProperty("room_id", str(room, "id"))
                addProperty("booking_no", "B${now.toLocalDate().toString().replace("-", "")}-$id"); addProperty("transaction_number", "T-$id")
                addProperty("created_at", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
                addProperty("check_in", ask.checkIn.toString()); addProperty("check_out", ask.checkOut.toString())
                addProperty("adults", ask.adults); addProperty("children", ask.children); addProperty("theme", str(stay, "type"))
                addProperty("status", if (d.pay == 0) "PAID" else "UNPAID")
                addProperty("coupon_discount", d.coupon); addProperty("point_discount", d.points); addProperty("user_coupon", d.userCoupon?.let { int(it, "pk") })
            }.also {
                call.db.list("stay_bookings").add(it)
                if (d.pay == 0) PaymentRoutes.spend(call, int(user, "pk"), int(it, "user_coupon"), d.points)
            }
        }
        return Reply.ok(JsonObject().apply {
            addProperty("booking_no", str(b, "booking_no")); addProperty("is_free", d.pay == 0); addProperty("transaction_number", str(b, "transaction_number"))
            add("payment", JsonObject().apply {
                addProperty("imp_code", "imp-stand-in"); addProperty("pg", "stand-in"); addProperty("pay_method", str(p, "pay_method") ?: "card")
                addProperty("merchant_uid", str(b, "transaction_number")); addProperty("name", str(room, "name")); addProperty("amount", d.pay)
                addProperty("taxFree", 0); addProperty("buyer_email", str(user, "user_email")); addProperty("buyer_name", str(user, "realname"))
                addProperty("buyer_tel", str(user, "user_phone")); addProperty("notice_url", "")
            })
        })
    }

    private fun booking(call: Call, match: (JsonObject) -> Boolean): JsonObject {
        PaymentRoutes.seed(call)
        return call.db.objects("stay_bookings").firstOrNull { match(it) && int(it, "user") == int(call.user(), "pk") }
            ?: throw ApiFailure(404, "예약 내역을 찾을 수 없습니다.")
    }

    /** A booking's stay and room. */
    internal fun stayAndRoom(call: Call, b: JsonObject) = stayAndRoom(call, str(b, "accommodation_id"), str(b, "room_id"))

    private fun stayAndRoom(call: Call, stayId: String?, roomId: String?): Pair<JsonObject, JsonObject> {
        val stay = call.db.find("stays", "pk", stayId.orEmpty()) ?: throw ApiFailure(404, "숙소를 찾을 수 없습니다.")
        return stay to (stay.getAsJsonArray("rooms").map { it.asJsonObject }.firstOrNull { str(it, "id") == roomId } ?: throw ApiFailure(404, "객실을 찾을 수 없습니다."))
    }

    /** The booking as `RpBookingDetail.Data`: the stay, the guest, the payment and the refund it would get now. */
    private fun detail(call: Call, b: JsonObject) = JsonObject().apply {
        val (stay, room) = stayAndRoom(call, b)
        val checkIn = LocalDate.parse(str(b, "check_in")); val checkOut = LocalDate.parse(str(b, "check_out"))
        val nights = ChronoUnit.DAYS.between(checkIn, checkOut).toInt()
        val total = price(room) * nights
        val paid = total - (int(b, "coupon_discount") ?: 0) - (int(b, "point_discount") ?: 0)
        val daysLeft = ChronoUnit.DAYS.between(LocalDate.ofEpochDay(call.db.clock.now() / 86_400), checkIn)
        val paidState = str(b, "status") == "PAID"
        val penaltyRate = when { daysLeft >= 3 -> 0; daysLeft >= 1 -> 50; else -> 100 }
        listOf("id", "booking_no", "accommodation_id", "adults", "children", "theme", "status").forEach { add(it, b.get(it)) }
        addProperty("accommodation_name", str(stay, "name")); addProperty("accommodation_type", str(stay, "type"))
        addProperty("product_name", str(room, "name")); addProperty("room_name", str(room, "name")); addProperty("room_count", 1)
        addProperty("image", str(stay, "image")); addProperty("extra_bed", "")
        addProperty("check_in_date", checkIn.toString()); addProperty("check_in_time", "15:00")
        addProperty("check_out_date", checkOut.toString()); addProperty("check_out_time", "11:00")
        addProperty("days", nights); addProperty("d_day", "D-$daysLeft")
        addProperty("free_cancellable_at", checkIn.minusDays(3).toString())
        addProperty("is_cancel_available", paidState && penaltyRate < 100)
        add("accommodation", JsonObject().apply {
            addProperty("address", str(stay, "address"))
            addProperty("refund_info", "체크인 3일 전까지 무료 취소, 1일 전까지 50% 환불, 당일 취소 불가")
            add("location", JsonObject().apply { add("lat", stay.get("lat")); add("lng", stay.get("lon")) })
        })
        val user = call.user()
        val person = JsonObject().apply { addProperty("name", str(user, "realname")); addProperty("phone", str(user, "user_phone")); addProperty("email", str(user, "user_email")) }
        add("guest", person); add("orderer", person)
        add("payment", JsonObject().apply {
            addProperty("pay_method", "card"); addProperty("product_price", total); addProperty("total_amount", total)
            addProperty("success_at", str(b, "created_at")); addProperty("canceled_at", str(b, "canceled_at"))
            add("pay", JsonObject().apply {
                add("coupon_discount", b.get("coupon_discount")); add("point_discount", b.get("point_discount")); addProperty("pay_amount", paid)
            })
            if (paidState) {
                addProperty("penal_rate", penaltyRate); addProperty("penalty", paid * penaltyRate / 100)
                addProperty("total_refund_amount", paid - paid * penaltyRate / 100)
            } else {
                addProperty("total_refund_amount", int(b, "refund_amount") ?: 0)
                add("refund", JsonObject().apply { addProperty("refund_amount", int(b, "refund_amount") ?: 0) })
            }
        })
    }
}
