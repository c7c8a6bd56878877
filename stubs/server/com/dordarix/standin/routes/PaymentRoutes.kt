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
    private fun seed(call: Call) = synchronized(seeded) {
        if (!seeded.add(call.db)) return@synchronized
        val file = generateSequence(File(System.getProperty("user.dir")).absoluteFile) { it.parentFile }
            .map { File(it, "stubs/server/payment-seed.json") }.firstOrNull { it.isFile } ?: return@synchronized
        val data = JsonParser.parseString(file.readText()).asJsonObject
        data.getAsJsonArray("reservations").forEach { call.db.list("reservations").add(it.deepCopy()) }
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
    }

    private fun today(call: Call) = java.time.Instant.ofEpochSecond(call.db.clock.now()).toString().take(10)

    private fun reservations(call: Call, user: JsonObject) =
        call.db.objects("reservations").filter { int(it, "user") == int(user, "pk") }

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
