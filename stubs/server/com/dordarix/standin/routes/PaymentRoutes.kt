/* Part of the stand-in for the app's API servers (see ApiStandIn.kt): reservations, tickets, cancels and refunds. */
package com.dordarix.standin.routes

import com.dordarix.standin.ApiFailure
import com.dordarix.standin.Call
import com.dordarix.standin.Db
import com.dordarix.standin.Reply
import com.dordarix.standin.Router
import com.dordarix.standin.routes.Views.arr
import com.dordarix.standin.routes.Views.bool
import com.dordarix.standin.routes.Views.int
import com.dordarix.standin.routes.Views.str
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

/**
 * A user's reservations (seeded from stubs/server/payment-seed.json): the list by period, the
 * payment details, the tickets and their use, and the cancel of some or all products with the
 * refund it gives back (cash, coupon and points shared over the products by price).
 */
object PaymentRoutes : Routes {
    private val seeded = HashSet<Db>()

    /** Adds the area's seed records to [db] the first time it is used. */
    internal fun seed(call: Call) = synchronized(seeded) {
        if (!seeded.add(call.db)) return@synchronized
        val file = generateSequence(File(System.getProperty("user.dir")).absoluteFile) { it.parentFile }
            .map { File(it, "stubs/server/payment-seed.json") }.firstOrNull { it.isFile } ?: return@synchronized
        val data = JsonParser.parseString(file.readText()).asJsonObject
        data.getAsJsonArray("reservations").forEach { call.db.list("reservations").add(it.deepCopy()) }
        data.getAsJsonArray("stay_bookings").forEach { call.db.list("stay_bookings").add(it.deepCopy()) }
    }

    override fun register(r: Router) {
        r.get("api/reservations") { call ->
            seed(call)
            val user = call.user()
            val from = call.q("start_date")
            val to = call.q("end_date")
            val only = call.qInt("resv_pk")
            val mine = reservations(call, user)
                .filter { only == null || int(it, "pk") == only }
                .filter { r -> val day = str(r, "created_at").orEmpty().take(10); (from == null || day >= from) && (to == null || day <= to) }
                .sortedByDescending { str(it, "created_at") }
            val groups = mine.groupBy { str(it, "created_at").orEmpty().take(10) }.map { (day, list) ->
                JsonObject().apply {
                    addProperty("resv_date", day)
                    add("resv_list", arr(list.map { listItem(call, it) }))
                }
            }
            Reply.ok(JsonObject().apply { add("reservations", arr(groups)) })
        }
        r.get("reservations/{reservation_pk}") { call ->
            seed(call)
            Reply.ok(details(call, reservation(call, call.param("reservation_pk"))))
        }
        r.get("api/v2/reservations/{reservation_number}") { call ->
            seed(call)
            Reply.ok(tickets(call, reservation(call, call.param("reservation_number"))))
        }
        r.post("reservations/complete/{reservation_number}") { call ->
            seed(call)
            val resv = reservation(call, call.param("reservation_number"))
            val chosen = chosen(call, resv)
            if (chosen.any { str(it, "product_state") != "ORDER" }) throw ApiFailure(400, "이미 사용했거나 취소된 티켓입니다.")
            if (chosen.size < products(resv).count { str(it, "product_state") == "ORDER" } && !bool(resv, "is_partial_useable"))
                throw ApiFailure(400, "이 예약은 모든 티켓을 함께 사용해야 합니다.")
            call.db.tx { chosen.forEach { it.addProperty("product_state", "COMPLETE"); it.addProperty("used_at", today(call)) } }
            Reply.ok(null, "입장 처리되었습니다.")
        }
        r.get("reservations/v2/cancel/{reservation_pk}") { call ->
            seed(call)
            val resv = reservation(call, call.param("reservation_pk"))
            Reply.ok(refund(call, resv, chosen(call, resv)))
        }
        r.post("reservations/v2/cancel/{reservation_number}") { call ->
            seed(call)
            val resv = reservation(call, call.param("reservation_number"))
            val chosen = chosen(call, resv)
            val info = refund(call, resv, chosen).getAsJsonObject("cancel_info")
            call.db.tx {
                chosen.forEach { it.addProperty("product_state", "CANCEL") }
                resv.add("refunded", JsonObject().apply {
                    addProperty("amount", (int(resv.getAsJsonObject("refunded") ?: JsonObject(), "amount") ?: 0) + (int(info, "total_cancel_amount") ?: 0))
                })
            }
            Reply.ok(JsonObject().apply { addProperty("category_name", str(content(call, resv), "name")) }, "예약이 취소되었습니다.")
        }
        r.get("reservations/v2/checkout") { call ->
            seed(call)
            val order = order(call, call.qInt("content_pk") ?: 0, call.q("option_pks"))
            Reply.ok(JsonObject().apply {
                addProperty("content_name", str(order.content, "name"))
                addProperty("amount", order.amount)
                add("options", arr(order.lines.map { (o, count) -> JsonObject().apply {
                    addProperty("pk", int(o, "pk")); addProperty("name", str(o, "name"))
                    addProperty("price", int(o, "price")); addProperty("count", count)
                } }))
            })
        }
        r.get("reservations/checkout/coupons") { call ->
            val order = order(call, call.qInt("content_pk") ?: 0, call.q("option_pks"))
            Reply.ok(JsonObject().apply { add("coupons", coupons(call, call.user(), int(order.content, "pk"), order.amount)) })
        }
        r.post("reservations/v2/checkout") { call -> checkout(call) }
        r.get("reservations/status/{reservation_number}") { call ->
            seed(call)
            val resv = call.db.objects("reservations").firstOrNull { str(it, "reservation_number") == call.param("reservation_number") && int(it, "user") == int(call.user(), "pk") }
                ?: throw ApiFailure(404, "예약을 찾을 수 없습니다.")
            Reply.ok(JsonObject().apply {
                addProperty("id", int(resv, "pk")); addProperty("reservation_state", str(resv, "payment_state") ?: state(resv))
            })
        }
        r.get("pg/payment") { call -> gateway(call) }
        r.get("stay-api/booking/complete") { call ->
            seed(call)
            val b = call.db.objects("stay_bookings").firstOrNull { str(it, "transaction_number") == call.q("transaction_number") && int(it, "user") == int(call.user(), "pk") }
                ?: throw ApiFailure(404, "결제 내역을 찾을 수 없습니다.")
            Reply.ok(stayBooking(call, b))
        }
        r.get("api/transactions/{merchant_uid}") { call ->
            seed(call)
            val resv = reservations(call, call.user())
                .firstOrNull { str(it.getAsJsonObject("transaction"), "merchant_uid") == call.param("merchant_uid") }
                ?: throw ApiFailure(404, "결제 내역을 찾을 수 없습니다.")
            val d = details(call, resv)
            val t = d.getAsJsonObject("transaction")
            Reply.ok(JsonObject().apply {
                addProperty("content_pk", int(d.getAsJsonObject("content"), "pk"))
                addProperty("content_name", str(d.getAsJsonObject("content"), "content_name"))
                addProperty("reservation_number", str(resv, "reservation_number"))
                listOf("amount", "coupon_discount", "point_discount", "transaction_type").forEach { add(it, t.get(it)) }
                add("products", arr(products(resv).map { p -> JsonObject().apply {
                    addProperty("pk", int(p, "pk")); addProperty("option_name", str(option(call, resv, p), "name")); addProperty("amount", price(call, resv, p))
                } }))
            })
        }
    }

    /** A stay booking as `RpStayPaymentComplete.Data`: the room's price times the nights, less the discounts. */
    private fun stayBooking(call: Call, b: JsonObject) = JsonObject().apply {
        val (stay, room) = StayBookingRoutes.stayAndRoom(call, b)
        val nights = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(str(b, "check_in")), java.time.LocalDate.parse(str(b, "check_out"))).toInt()
        val total = StayBookingRoutes.price(room) * nights
        listOf("id", "booking_no", "transaction_number", "check_in", "check_out", "adults", "children", "theme", "status", "accommodation_id").forEach { add(it, b.get(it)) }
        addProperty("accommodation_name", str(stay, "name"))
        addProperty("room_name", str(room, "name"))
        addProperty("product_name", str(room, "name"))
        addProperty("days", nights)
        addProperty("total_amount", total)
        addProperty("pay_amount", total - (int(b, "coupon_discount") ?: 0) - (int(b, "point_discount") ?: 0))
    }

    /** An order of a content's options: `option_pks` names one pk per item (a pk twice is two of it). */
    private class Order(val content: JsonObject, val lines: List<Pair<JsonObject, Int>>) {
        val amount = lines.sumOf { (o, n) -> (int(o, "price") ?: 0) * n }
    }

    private fun order(call: Call, contentPk: Int, optionPks: String?): Order {
        val content = call.db.find("contents", "pk", contentPk)?.takeIf { str(it, "activate_state") == "ON" }
            ?: throw ApiFailure(404, "판매 중인 상품이 아닙니다.")
        val counts = optionPks.orEmpty().split(',').mapNotNull { it.trim().toIntOrNull() }.groupingBy { it }.eachCount()
        if (counts.isEmpty()) throw ApiFailure(400, "옵션을 선택해 주세요.")
        val options = content.getAsJsonArray("options").map { it.asJsonObject }
        val lines = counts.map { (pk, n) ->
            val o = options.firstOrNull { int(it, "pk") == pk } ?: throw ApiFailure(404, "옵션을 찾을 수 없습니다.")
            if ((int(o, "quantity") ?: 0) - (int(o, "sold") ?: 0) < n) throw ApiFailure(400, "${str(o, "name")}: 남은 수량이 부족합니다.")
            o to n
        }
        return Order(content, lines)
    }

    /** The user's coupons that [contentPk] (null: a stay) may take, as `RpCoupon`s, with whether [amount] is enough for each. */
    internal fun coupons(call: Call, user: JsonObject, contentPk: Int?, amount: Int) =
        arr(usableCoupons(call, user, contentPk).map { (uc, c) -> JsonObject().apply {
            addProperty("pk", int(uc, "pk"))
            addProperty("available_period", "~ ${str(c, "expires_at")}")
            addProperty("is_expendable", true)
            addProperty("has_enough_amount", amount >= (int(c, "min_price") ?: 0))
            add("coupon", JsonObject().apply {
                addProperty("coupon_pk", int(c, "pk")); addProperty("coupon_name", str(c, "coupon_name"))
                addProperty("coupon_name2", str(c, "coupon_name")); addProperty("is_percent", c.has("discount_rate"))
                addProperty("discount_amount", int(c, "discount") ?: 0); addProperty("discount_percent", int(c, "discount_rate")?.toDouble())
                addProperty("minimum_amount", int(c, "min_price"))
            })
        } })

    /** The user's coupons not used nor expired that the content may take. */
    private fun usableCoupons(call: Call, user: JsonObject, contentPk: Int?) =
        call.db.objects("user_coupons").filter { int(it, "user") == int(user, "pk") && !bool(it, "used") }
            .map { it to call.db.find("coupons", "pk", int(it, "coupon") ?: 0)!! }
            .filter { (_, c) -> (int(c, "content") ?: contentPk) == contentPk && str(c, "expires_at").orEmpty() >= today(call) }

    /** A coupon's discount on [amount], as the app computes it: a fixed amount or a rate, at most the amount. */
    private fun discount(c: JsonObject, amount: Int) =
        (int(c, "discount")?.coerceAtMost(amount) ?: ((int(c, "discount_rate") ?: 0) * amount / 100))

    /**
     * The reservation made before the payment (`RpBeforeTransaction`): the order, the coupon and the
     * points are checked and the amount to pay computed; it must be the amount the app asks. The
     * reservation stays UNPAID until the gateway reports the payment; one with nothing to pay is paid at once.
     */
    private fun checkout(call: Call): Reply {
        seed(call)
        val user = call.user()
        val order = order(call, int(call.body(), "content_pk") ?: 0, call.field("option_pks"))
        if (bool(order.content, "for_online") && call.field("participant_email").isNullOrBlank()) throw ApiFailure(400, "참가자 이메일을 입력해 주세요.")
        val (coupon, couponDiscount, points, pay) = discounts(call, user, int(order.content, "pk"), order.amount,
            int(call.body(), "coupon_pk"), int(call.body(), "point_amount") ?: 0, int(call.body(), "pay_amount"))
        val resv = call.db.tx {
            val r = call.db.insert("reservations", JsonObject().apply {
                addProperty("user", int(user, "pk")); addProperty("content", int(order.content, "pk"))
                addProperty("created_at", java.time.Instant.ofEpochSecond(call.db.clock.now()).toString().take(19).replace('T', ' '))
                addProperty("is_partial_useable", true)
                addProperty("payment_state", "UNPAID")
                call.field("participant_email")?.let { addProperty("participant_email", it) }
                add("transaction", JsonObject().apply {
                    addProperty("coupon_discount", couponDiscount); addProperty("point_discount", points)
                    addProperty("user_coupon", coupon?.let { int(it, "pk") }); addProperty("transaction_type", call.field("type") ?: "card")
                })
                add("products", arr(order.lines.flatMap { (o, n) -> List(n) { o } }.mapIndexed { i, o -> JsonObject().apply {
                    addProperty("pk", 90000 + (call.db.objects("reservations").size + 1) * 100 + i)
                    addProperty("option_pk", int(o, "pk")); addProperty("quantity", 1); addProperty("product_state", "ORDER")
                    addProperty("class_date", call.field("desired_check_in_at"))
                } }))
            })
            r.addProperty("reservation_number", "R${today(call).replace("-", "")}-${int(r, "pk")}")
            r.getAsJsonObject("transaction").addProperty("merchant_uid", "M-${int(r, "pk")}")
            r
        }
        if (pay == 0) paid(call, resv)
        val t = resv.getAsJsonObject("transaction")
        return Reply.ok(JsonObject().apply {
            addProperty("is_free", pay == 0)
            addProperty("merchant_uid", str(t, "merchant_uid"))
            addProperty("reservation_number", str(resv, "reservation_number"))
            add("payment", JsonObject().apply {
                addProperty("amount", pay); addProperty("merchant_uid", str(t, "merchant_uid"))
                addProperty("name", str(order.content, "name")); addProperty("pay_method", str(t, "transaction_type"))
                addProperty("buyer_name", str(user, "realname")); addProperty("buyer_tel", str(user, "user_phone"))
                addProperty("buyer_email", str(user, "user_email")); addProperty("tax_free", 0)
            })
        })
    }

    /**
     * The discounts of an order of [amount] for [contentPk] (null: a stay): the user's coupon [couponPk]
     * (unused, for the order, its minimum amount) and [points] (at most the balance); what is left to pay
     * must be the amount the app [asked]. Gives the user's coupon, its discount, the points and the pay.
     */
    internal data class Discounts(val userCoupon: JsonObject?, val coupon: Int, val points: Int, val pay: Int)

    internal fun discounts(call: Call, user: JsonObject, contentPk: Int?, amount: Int, couponPk: Int?, points: Int, asked: Int?): Discounts {
        val coupon = couponPk?.let { pk -> usableCoupons(call, user, contentPk).firstOrNull { int(it.first, "pk") == pk } ?: throw ApiFailure(400, "사용할 수 없는 쿠폰입니다.") }
        if (coupon != null && amount < (int(coupon.second, "min_price") ?: 0)) throw ApiFailure(400, "쿠폰의 최소 구매 금액에 미치지 않습니다.")
        val couponDiscount = coupon?.let { discount(it.second, amount) } ?: 0
        val balance = call.db.objects("points").filter { int(it, "user") == int(user, "pk") }.sumOf { int(it, "amount") ?: 0 }
        if (points < 0 || points > balance) throw ApiFailure(400, "보유 포인트보다 많이 사용할 수 없습니다.")
        val pay = (amount - couponDiscount - points).coerceAtLeast(0)
        if (pay != asked) throw ApiFailure(400, "결제 금액이 맞지 않습니다. 다시 시도해 주세요.")
        return Discounts(coupon?.first, couponDiscount, points, pay)
    }

    /** The payment is made: the coupon is spent and the points taken. */
    private fun paid(call: Call, resv: JsonObject) = call.db.tx {
        resv.addProperty("payment_state", "PAID")
        val t = resv.getAsJsonObject("transaction")
        spend(call, int(resv, "user"), int(t, "user_coupon"), int(t, "point_discount") ?: 0)
    }

    /** What [user] paid with is spent: their coupon [userCoupon] and [points]. */
    internal fun spend(call: Call, user: Int?, userCoupon: Int?, points: Int) {
        userCoupon?.let { pk -> call.db.find("user_coupons", "pk", pk)?.addProperty("used", true) }
        points.takeIf { it > 0 }?.let { used ->
            call.db.insert("points", JsonObject().apply {
                addProperty("user", user); addProperty("amount", -used); addProperty("type", "USE")
                addProperty("reason", "예약 사용"); addProperty("created_at", today(call))
            })
        }
    }

    /**
     * The payment gateway's page for a reservation (PaymentPGActivity loads it with the user's token).
     * No card can be charged here, so it answers as the gateway does when a payment is not made: back to
     * the app's payment scheme with result=fail and the reason; the reservation stays UNPAID.
     */
    private fun gateway(call: Call): Reply {
        seed(call)
        val resv = reservations(call, call.user(), unpaid = true)
            .firstOrNull { str(it.getAsJsonObject("transaction"), "merchant_uid") == call.q("merchant_uid") }
            ?: throw ApiFailure(404, "결제할 예약을 찾을 수 없습니다.")
        val reason = if (str(resv, "payment_state") == "UNPAID") "UNPAID: 결제가 이루어지지 않았습니다." else "이미 결제된 예약입니다."
        return Reply(302, null).apply {
            headers["Location"] = "dordarix://payment?result=fail&merchant_uid=${call.q("merchant_uid")}&reason=" +
                java.net.URLEncoder.encode(reason, "UTF-8")
        }
    }

    private fun today(call: Call) = java.time.Instant.ofEpochSecond(call.db.clock.now()).toString().take(10)

    /** The user's reservations; the ones not paid yet only where [unpaid] is asked. */
    private fun reservations(call: Call, user: JsonObject, unpaid: Boolean = false) =
        call.db.objects("reservations").filter { int(it, "user") == int(user, "pk") && (unpaid || str(it, "payment_state") != "UNPAID") }

    /** The user's reservation by pk or number. */
    private fun reservation(call: Call, key: String): JsonObject =
        reservations(call, call.user()).firstOrNull { int(it, "pk").toString() == key || str(it, "reservation_number") == key }
            ?: throw ApiFailure(404, "예약을 찾을 수 없습니다.")

    private fun products(resv: JsonObject): List<JsonObject> = resv.getAsJsonArray("products").map { it.asJsonObject }

    /** The products named by `product_pks` (query or body); none named is refused. */
    private fun chosen(call: Call, resv: JsonObject): List<JsonObject> {
        val pks = (call.q("product_pks") ?: call.field("product_pks")).orEmpty().split(',').mapNotNull { it.trim().toIntOrNull() }
        if (pks.isEmpty()) throw ApiFailure(400, "상품을 선택해 주세요.")
        return pks.map { pk -> products(resv).firstOrNull { int(it, "pk") == pk } ?: throw ApiFailure(404, "상품을 찾을 수 없습니다.") }
    }

    private fun content(call: Call, resv: JsonObject): JsonObject =
        call.db.find("contents", "pk", int(resv, "content") ?: 0) ?: JsonObject()

    private fun option(call: Call, resv: JsonObject, product: JsonObject): JsonObject =
        content(call, resv).getAsJsonArray("options")?.map { it.asJsonObject }?.firstOrNull { int(it, "pk") == int(product, "option_pk") }
            ?: JsonObject().apply { addProperty("name", "기본 이용권"); addProperty("price", content(call, resv).getAsJsonObject("price")?.let { int(it, "discount") } ?: 0) }

    private fun price(call: Call, resv: JsonObject, product: JsonObject) =
        (int(option(call, resv, product), "price") ?: 0) * (int(product, "quantity") ?: 1)

    private fun state(resv: JsonObject): String {
        val states = products(resv).map { str(it, "product_state") }
        return when {
            states.all { it == "CANCEL" } -> "CANCEL"
            states.any { it == "ORDER" } -> "ORDER"
            else -> "COMPLETE"
        }
    }

    private fun product(call: Call, resv: JsonObject, p: JsonObject) = JsonObject().apply {
        val option = option(call, resv, p)
        addProperty("pk", int(p, "pk"))
        addProperty("ticket_name", str(content(call, resv), "name"))
        addProperty("option_pk", int(p, "option_pk"))
        addProperty("option_name", str(option, "name"))
        addProperty("option_price", price(call, resv, p))
        addProperty("quantity", int(p, "quantity"))
        addProperty("class_date", str(p, "class_date"))
        addProperty("product_state", str(p, "product_state"))
    }

    private fun listItem(call: Call, resv: JsonObject) = JsonObject().apply {
        val c = content(call, resv)
        addProperty("pk", int(resv, "pk"))
        addProperty("content_pk", int(c, "pk"))
        addProperty("content_name", str(c, "name"))
        addProperty("content_thumbnail", call.url(str(c, "image")))
        addProperty("content_type", str(c, "content_type"))
        addProperty("created_at", str(resv, "created_at"))
        addProperty("reservation_number", str(resv, "reservation_number"))
        addProperty("reservation_state", state(resv))
        addProperty("is_partial_useable", bool(resv, "is_partial_useable"))
        add("products", arr(products(resv).map { product(call, resv, it) }))
    }

    private fun details(call: Call, resv: JsonObject) = JsonObject().apply {
        val c = content(call, resv)
        val user = call.user()
        val all = products(resv)
        val t = resv.getAsJsonObject("transaction")
        val total = all.sumOf { price(call, resv, it) }
        addProperty("pk", int(resv, "pk"))
        addProperty("reservation_number", str(resv, "reservation_number"))
        addProperty("reservation_state", state(resv))
        addProperty("created_at", str(resv, "created_at"))
        add("content", JsonObject().apply {
            addProperty("pk", int(c, "pk"))
            addProperty("content_type", str(c, "content_type"))
            addProperty("content_name", str(c, "name"))
            addProperty("content_thumbnail", call.url(str(c, "image")))
            addProperty("content_cancel_policy", "이용일 전날까지 전액 환불됩니다.")
            addProperty("is_cancel_available", true)
        })
        add("products", arr(all.filter { str(it, "product_state") != "CANCEL" }.map { product(call, resv, it) }))
        add("canceled_products", arr(all.filter { str(it, "product_state") == "CANCEL" }.map { product(call, resv, it) }))
        add("transaction", JsonObject().apply {
            addProperty("merchant_uid", str(t, "merchant_uid"))
            addProperty("coupon_discount", int(t, "coupon_discount"))
            addProperty("point_discount", int(t, "point_discount"))
            addProperty("amount", total - (int(t, "coupon_discount") ?: 0) - (int(t, "point_discount") ?: 0))
            addProperty("transaction_type", str(t, "transaction_type"))
            add("user", JsonObject().apply {
                addProperty("pk", int(user, "pk")); addProperty("username", str(user, "username"))
                addProperty("realname", str(user, "realname")); addProperty("user_email", str(user, "user_email"))
                addProperty("user_phone", str(user, "user_phone"))
            })
        })
        add("cancel_info", JsonObject().apply { addProperty("total_refunded_amount", int(resv.getAsJsonObject("refunded") ?: JsonObject(), "amount") ?: 0) })
        addProperty("is_canceled_ppoint_order", false)
    }

    private fun tickets(call: Call, resv: JsonObject) = JsonObject().apply {
        val c = content(call, resv)
        val usable = products(resv).filter { str(it, "product_state") == "ORDER" }
        addProperty("pk", int(resv, "pk"))
        addProperty("reservation_number", str(resv, "reservation_number"))
        addProperty("content_name", str(c, "name"))
        addProperty("class_date", usable.firstOrNull()?.let { str(it, "class_date") })
        addProperty("notice", "직원에게 화면을 보여준 뒤 사용하기를 눌러 주세요.")
        addProperty("partial_usage_notice", "티켓을 골라서 사용할 수 있습니다.")
        addProperty("existence_remaining_tickets", usable.isNotEmpty())
        addProperty("is_active", usable.isNotEmpty())
        add("products", arr(usable.map { p -> JsonObject().apply {
            addProperty("pk", int(p, "pk"))
            addProperty("ticket_name", str(c, "name"))
            addProperty("option_pk", int(p, "option_pk"))
            addProperty("option_name", str(option(call, resv, p), "name"))
        } }))
    }

    /**
     * What cancelling [chosen] gives back: their price, less their share (by price) of the coupon
     * and points the order used; the points' share goes back as points, and the coupon is given back
     * only when nothing of the order is left.
     */
    private fun refund(call: Call, resv: JsonObject, chosen: List<JsonObject>) = JsonObject().apply {
        if (chosen.any { str(it, "product_state") != "ORDER" }) throw ApiFailure(400, "취소할 수 없는 상품이 포함되어 있습니다.")
        val t = resv.getAsJsonObject("transaction")
        val total = products(resv).sumOf { price(call, resv, it) }.coerceAtLeast(1)
        val cancel = chosen.sumOf { price(call, resv, it) }
        val coupon = (int(t, "coupon_discount") ?: 0) * cancel / total
        val point = (int(t, "point_discount") ?: 0) * cancel / total
        val left = products(resv).count { str(it, "product_state") == "ORDER" } - chosen.size
        add("cancel_info", JsonObject().apply {
            addProperty("cancel_amount", cancel)
            addProperty("coupon_cancel_amount", coupon)
            addProperty("point_cancel_amount", point)
            addProperty("total_cancel_amount", cancel - coupon - point)
            addProperty("is_coupon_refunded", left == 0 && coupon > 0)
            addProperty("transaction_type", str(t, "transaction_type"))
        })
        add("tickets", arr(chosen.groupBy { str(content(call, resv), "name") }.map { (name, list) ->
            JsonObject().apply {
                addProperty("ticket_name", name)
                add("options", arr(list.groupBy { int(it, "option_pk") }.map { (_, same) ->
                    JsonObject().apply {
                        addProperty("pk", int(same.first(), "option_pk"))
                        addProperty("option_name", str(option(call, resv, same.first()), "name"))
                        addProperty("count", same.sumOf { int(it, "quantity") ?: 1 })
                    }
                }))
            }
        }))
        addProperty("category_name", str(content(call, resv), "name"))
    }
}
