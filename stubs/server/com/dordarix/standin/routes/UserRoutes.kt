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

/** The signed-in user: info, profile settings, children, shipping addresses, push token, withdrawal. */
object UserRoutes : Routes {
    override fun register(r: Router) {
        r.get("user/info") { call -> Reply.ok(info(call, call.user())) }
        r.patch("user/info") { call -> changeInfo(call) }
        r.get("user/profile") { call -> Reply.ok(profile(call, call.user())) }
        r.put("user/profile") { call -> updateProfile(call) }

        r.get("children") { call ->
            val user = call.user()
            Reply.ok(JsonObject().apply { add("children", arr(children(call, user).map { child(call, it) })) })
        }
        r.post("children") { call ->
            val user = call.user()
            val child = JsonObject().apply { addProperty("user", int(user, "pk")) }
            writeChild(call, child)
            call.db.insert("children", child)
            Reply.ok(child(call, child), "등록되었습니다.")
        }
        r.patch("children/{child_pk}") { call ->
            val child = Views.owned(call, "children", call.paramInt("child_pk"), call.user())
            writeChild(call, child)
            Reply.ok(child(call, child), "수정되었습니다.")
        }
        r.delete("children/{child_pk}") { call ->
            call.db.remove("children", Views.owned(call, "children", call.paramInt("child_pk"), call.user()))
            Reply.ok(null, "삭제되었습니다.")
        }

        r.get("shipping_addresses") { call ->
            val user = call.user()
            val list = call.db.objects("shipping_addresses").filter { int(it, "user") == int(user, "pk") }
            Reply.ok(JsonObject().apply { add("shipping_addresses", arr(list.map(::address))) })
        }
        r.post("shipping_addresses") { call ->
            val user = call.user()
            val item = JsonObject().apply { addProperty("user", int(user, "pk")) }
            writeAddress(call, user, item)
            call.db.insert("shipping_addresses", item)
            Reply.ok(address(item), "등록되었습니다.")
        }
        r.patch("shipping_addresses/{ship_pk}") { call ->
            val user = call.user()
            val item = Views.owned(call, "shipping_addresses", call.paramInt("ship_pk"), user)
            writeAddress(call, user, item)
            Reply.ok(address(item), "수정되었습니다.")
        }
        r.delete("shipping_addresses/{ship_pk}") { call ->
            call.db.remove("shipping_addresses", Views.owned(call, "shipping_addresses", call.paramInt("ship_pk"), call.user()))
            Reply.ok(null, "삭제되었습니다.")
        }

        r.put("api/push/token") { call ->
            val user = call.userOrNull()
            call.db.tx { user?.addProperty("push_token", call.field("token") ?: call.field("fcm_token")) }
            Reply.ok(null)
        }
        r.post("api/users/{pk}/delete") { call ->
            val user = call.user()
            if (call.param("pk") != str(user, "pk")) throw ApiFailure(403, "본인 계정만 탈퇴할 수 있습니다.")
            call.db.tx {
                call.db.remove("users", user)
                call.db.insert("withdrawn_phones", JsonObject().apply { addProperty("phone", str(user, "user_phone")?.filter { it.isDigit() }) })
                call.db.tokens.revoke(int(user, "pk")!!)
                call.log.add("user ${int(user, "pk")} withdrew: ${call.field("reason").orEmpty()}")
            }
            Reply.plain(JsonObject().apply { addProperty("works", true) })
        }
    }

    fun children(call: Call, user: JsonObject) = call.db.objects("children").filter { int(it, "user") == int(user, "pk") }

    /** The user as `RpUserInfo.DataBean`: the counts are those of the user's own records. */
    fun info(call: Call, user: JsonObject) = JsonObject().apply {
        val pk = int(user, "pk")
        fun count(name: String) = call.db.objects(name).count { int(it, "user") == pk }
        val coupons = call.db.objects("user_coupons").filter { int(it, "user") == pk && !bool(it, "used") }
        addProperty("pk", pk)
        addProperty("username", str(user, "username"))
        addProperty("realname", str(user, "realname"))
        addProperty("user_email", str(user, "user_email"))
        addProperty("user_level", str(user, "user_level"))
        addProperty("user_vip", str(user, "user_vip"))
        addProperty("user_phone", str(user, "user_phone"))
        addProperty("reservation_count", count("reservations"))
        addProperty("point_amount", call.db.objects("points").filter { int(it, "user") == pk }.sumOf { int(it, "amount") ?: 0 })
        addProperty("coupon_count", coupons.size)
        addProperty("favorite_count", count("favorites"))
        addProperty("children_count", count("children"))
        addProperty("review_count", count("reviews"))
        add("district", Views.district(Views.districtOf(call, int(user, "district_id"))))
        addProperty("has_realname", !str(user, "realname").isNullOrEmpty())
        addProperty("has_email", !str(user, "user_email").isNullOrEmpty())
        addProperty("is_display_child", bool(user, "is_display_child"))
        add("social", JsonObject().apply { addProperty("kakao", bool(user, "kakao")) })
        add("available_coupon", arr(coupons.mapNotNull { uc -> call.db.find("coupons", "pk", int(uc, "coupon")!!) }.map { c ->
            JsonObject().apply {
                addProperty("pk", int(c, "pk"))
                addProperty("coupon_name", str(c, "coupon_name"))
                addProperty("available_period", str(c, "expires_at"))
            }
        }))
    }

    private fun changeInfo(call: Call): Reply {
        val user = call.user()
        val phone = call.field("user_phone")
        if (!phone.isNullOrEmpty() && AuthRoutes.digits(phone) != AuthRoutes.digits(str(user, "user_phone"))) {
            AuthRoutes.proveOwnership(call, phone, call.field("verification_number"))
        }
        call.db.tx {
            listOf("username", "realname", "user_phone").forEach { key ->
                call.field(key)?.takeIf { it.isNotEmpty() }?.let { user.addProperty(key, it) }
            }
        }
        return Reply.ok(JsonObject().apply {
            addProperty("realname", str(user, "realname"))
            addProperty("user_phone", str(user, "user_phone"))
            addProperty("username", str(user, "username"))
        }, "변경되었습니다.")
    }

    private val permissions = listOf("marketing_agree", "email_permission", "sms_permission", "event_push_permission")

    fun profile(call: Call, user: JsonObject) = JsonObject().apply {
        addProperty("level", str(user, "user_level"))
        permissions.forEach { addProperty(it, bool(user, it)) }
        add("district", Views.district(Views.districtOf(call, int(user, "district_id"))))
    }

    private fun updateProfile(call: Call): Reply {
        val user = call.user()
        val body = call.body()
        call.db.tx {
            permissions.forEach { key -> body.get(key)?.takeIf { !it.isJsonNull }?.let { user.addProperty(key, it.asBoolean) } }
            body.get("district_id")?.takeIf { !it.isJsonNull }?.asString?.let { id ->
                Views.districtOf(call, id.toIntOrNull()) ?: throw ApiFailure(400, "지역을 확인해주세요.")
                user.addProperty("district_id", id.toInt())
            }
        }
        return Reply.ok(profile(call, user), "변경되었습니다.")
    }

    private fun writeChild(call: Call, child: JsonObject) {
        val name = call.field("child_name")?.trim()
        val birth = call.field("child_birth")
        if (child.get("child_name") == null && name.isNullOrEmpty()) throw ApiFailure(400, "아이 이름을 입력해주세요.")
        if (birth != null && !Regex("\\d{4}-\\d{2}-\\d{2}").matches(birth)) throw ApiFailure(400, "생년월일을 확인해주세요.")
        call.db.tx {
            name?.takeIf { it.isNotEmpty() }?.let { child.addProperty("child_name", it) }
            birth?.let { child.addProperty("child_birth", it) }
            call.field("child_sex")?.let { child.addProperty("child_sex", it) }
        }
    }

    private fun child(call: Call, c: JsonObject) = JsonObject().apply {
        addProperty("pk", int(c, "pk"))
        addProperty("rating", str(c, "rating") ?: "NONE")
        addProperty("child_name", str(c, "child_name"))
        addProperty("child_birth", str(c, "child_birth"))
        addProperty("child_sex", str(c, "child_sex"))
        addProperty("child_character", int(c, "child_character") ?: 0)
        add("preferred_categories", arr((c.getAsJsonArray("preferred_categories") ?: arr(emptyList())).mapNotNull { pk ->
            call.db.find("categories", "pk", pk.asInt)?.let { cat ->
                JsonObject().apply {
                    addProperty("pk", int(cat, "pk"))
                    addProperty("category_name", str(cat, "category_name"))
                }
            }
        }))
    }

    private fun writeAddress(call: Call, user: JsonObject, item: JsonObject) {
        val phone = AuthRoutes.digits(call.field("receiver_phone"))
        if (call.field("receiver_name").isNullOrBlank()) throw ApiFailure(400, "받는 분 이름을 입력해주세요.")
        if (phone.length !in 10..11 || !phone.startsWith("01")) throw ApiFailure(400, "받는 분 연락처를 확인해주세요.")
        if (call.field("address_one").isNullOrBlank()) throw ApiFailure(400, "주소를 입력해주세요.")
        call.db.tx {
            listOf("address_one", "address_two", "postal_code", "receiver_name").forEach { item.addProperty(it, call.field(it).orEmpty()) }
            item.addProperty("receiver_phone", phone)
            val isDefault = call.field("is_default") == "true"
            if (isDefault) call.db.objects("shipping_addresses").filter { int(it, "user") == int(user, "pk") }
                .forEach { it.addProperty("is_default", false) }
            item.addProperty("is_default", isDefault)
        }
    }

    private fun address(a: JsonObject) = JsonObject().apply {
        addProperty("pk", int(a, "pk"))
        listOf("address_one", "address_two", "postal_code", "receiver_name", "receiver_phone").forEach { addProperty(it, str(a, it)) }
        addProperty("is_default", bool(a, "is_default"))
    }
}
