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

/** The coupon book, registering a coupon (or a point code) by its code, and the point balance and history. */
object CouponPointRoutes : Routes {
    override fun register(r: Router) {
        r.get("user/coupons") { call ->
            val user = call.user()
            val (usable, spent) = call.db.objects("user_coupons").filter { int(it, "user") == int(user, "pk") }
                .partition { !bool(it, "used") && !expired(call, coupon(call, it)) }
            Reply.ok(JsonObject().apply {
                add("activated_coupons", arr(usable.map { userCoupon(call, it, true) }))
                add("inactivated_coupons", arr(spent.map { userCoupon(call, it, false) }))
            })
        }
        r.post("api/coupons") { call ->
            val user = call.user()
            val code = call.field("coupon_code")?.trim()?.uppercase().orEmpty()
            val coupon = call.db.find("coupons", "code", code)
                ?: return@post registerPointCode(call, user, call.db.find("point_codes", "code", code) ?: throw ApiFailure(404, "존재하지 않는 쿠폰 번호입니다."))
            if (expired(call, coupon)) throw ApiFailure(400, "사용 기간이 지난 쿠폰입니다.")
            call.db.tx {
                if (call.db.objects("user_coupons").any { int(it, "user") == int(user, "pk") && int(it, "coupon") == int(coupon, "pk") }) {
                    throw ApiFailure(409, "이미 등록된 쿠폰입니다.")
                }
                call.db.insert("user_coupons", JsonObject().apply {
                    addProperty("user", int(user, "pk"))
                    addProperty("coupon", int(coupon, "pk"))
                    addProperty("used", false)
                })
            }
            Reply.ok(null, "쿠폰이 등록되었습니다.")
        }
        r.get("api/point") { call ->
            val logs = points(call, call.user())
            Reply.plain(JsonObject().apply {
                addProperty("works", true)
                addProperty("point_amount", logs.sumOf { int(it, "amount") ?: 0 })
                addProperty("expiration_amount", logs.filter { expiresSoon(call, it) }.sumOf { int(it, "amount") ?: 0 }.coerceAtLeast(0))
            })
        }
        r.get("api/point/log") { call ->
            val logs = points(call, call.user()).sortedByDescending { str(it, "created_at") }
            Reply.plain(JsonObject().apply {
                addProperty("works", true)
                add("point_logs", arr(Views.page(logs, call.qInt("index"), call.qInt("size")).map { p ->
                    JsonObject().apply {
                        listOf("pk", "amount", "reason", "created_at").forEach { add(it, p.get(it)) }
                        addProperty("expired_at", expiry(p).toString())
                    }
                }))
            })
        }
    }

    /** A point code registered through the coupon code endpoint: its points are saved to the user, once. */
    private fun registerPointCode(call: Call, user: JsonObject, code: JsonObject): Reply {
        if (expired(call, code)) throw ApiFailure(400, "사용 기간이 지난 포인트 코드입니다.")
        val amount = int(code, "amount") ?: 0
        call.db.tx {
            if (call.db.objects("point_code_uses").any { int(it, "user") == int(user, "pk") && int(it, "code") == int(code, "pk") }) {
                throw ApiFailure(409, "이미 등록된 포인트 코드입니다.")
            }
            call.db.insert("point_code_uses", JsonObject().apply {
                addProperty("user", int(user, "pk"))
                addProperty("code", int(code, "pk"))
            })
            call.db.insert("points", JsonObject().apply {
                addProperty("user", int(user, "pk"))
                addProperty("amount", amount)
                addProperty("type", "SAVE")
                addProperty("reason", str(code, "reason"))
                addProperty("created_at", LocalDate.ofEpochDay(today(call)).toString())
            })
        }
        return Reply.ok(null, "${"%,d".format(amount)}포인트가 적립되었습니다.")
    }

    private fun coupon(call: Call, userCoupon: JsonObject) = call.db.find("coupons", "pk", int(userCoupon, "coupon")!!)!!

    private fun today(call: Call) = call.db.clock.now() / 86400

    private fun expired(call: Call, coupon: JsonObject) = LocalDate.parse(str(coupon, "expires_at")).toEpochDay() < today(call)

    private fun points(call: Call, user: JsonObject) = call.db.objects("points").filter { int(it, "user") == int(user, "pk") }

    /** Points saved expire a year after they were saved. */
    private fun expiry(p: JsonObject): LocalDate = LocalDate.parse(str(p, "created_at")).plusYears(1)

    private fun expiresSoon(call: Call, p: JsonObject) = (int(p, "amount") ?: 0) > 0 && expiry(p).toEpochDay() - today(call) <= 30

    /** A user's coupon as `RpCoupon`. */
    private fun userCoupon(call: Call, uc: JsonObject, usable: Boolean) = JsonObject().apply {
        val c = coupon(call, uc)
        addProperty("pk", int(uc, "pk"))
        addProperty("available_period", "~ ${str(c, "expires_at")}")
        addProperty("is_expendable", usable)
        add("coupon", JsonObject().apply {
            addProperty("coupon_pk", int(c, "pk"))
            addProperty("coupon_name", str(c, "coupon_name"))
            addProperty("is_percent", c.has("discount_rate"))
            addProperty("discount_amount", int(c, "discount") ?: 0)
            addProperty("discount_percent", int(c, "discount_rate")?.toDouble())
            addProperty("minimum_amount", int(c, "min_price"))
            addProperty("coupon_notice", "${"%,d".format(int(c, "min_price") ?: 0)}원 이상 구매 시 사용 가능")
            addProperty("active", usable)
        })
    }
}
