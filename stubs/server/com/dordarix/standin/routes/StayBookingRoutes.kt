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
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/**
 * The user's stay bookings by tab (all, reservation: paid and not yet checked out, used: checked
 * out, cancel), newest first and paged; a stay booking's details and its cancellation. Cancelling is free until three days before the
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
            val mine = call.db.objects("stay_bookings").filter { int(it, "user") == int(call.user(), "pk") && str(it, "booking_no") != null }.map { b ->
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

    private fun booking(call: Call, match: (JsonObject) -> Boolean): JsonObject {
        PaymentRoutes.seed(call)
        return call.db.objects("stay_bookings").firstOrNull { match(it) && int(it, "user") == int(call.user(), "pk") }
            ?: throw ApiFailure(404, "예약 내역을 찾을 수 없습니다.")
    }

    private fun stayAndRoom(call: Call, b: JsonObject): Pair<JsonObject, JsonObject> {
        val stay = call.db.find("stays", "pk", str(b, "accommodation_id")!!) ?: throw ApiFailure(404, "숙소를 찾을 수 없습니다.")
        return stay to stay.getAsJsonArray("rooms").map { it.asJsonObject }.first { str(it, "id") == str(b, "room_id") }
    }

    /** The booking as `RpBookingDetail.Data`: the stay, the guest, the payment and the refund it would get now. */
    private fun detail(call: Call, b: JsonObject) = JsonObject().apply {
        val (stay, room) = stayAndRoom(call, b)
        val checkIn = LocalDate.parse(str(b, "check_in")); val checkOut = LocalDate.parse(str(b, "check_out"))
        val nights = ChronoUnit.DAYS.between(checkIn, checkOut).toInt()
        val total = (int(room.getAsJsonObject("price"), "discount") ?: 0) * nights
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
