/* Part of the stand-in for the app's API servers (see ApiStandIn.kt). */
package com.dordarix.standin.routes

import com.dordarix.standin.ApiFailure
import com.dordarix.standin.Call
import com.dordarix.standin.Reply
import com.dordarix.standin.Router
import com.dordarix.standin.Tokens
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/** Phone codes (sent as text messages: here written to the stand-in's log), phone login, token refresh, logout. */
object AuthRoutes : Routes {
    private const val CODE_LIFE = 180L

    private class Code(val code: String, val expiresAt: Long)

    private val codes = HashMap<String, Code>()

    /** Phones whose code was checked, until when they may sign up. */
    private val verified = HashMap<String, Long>()

    override fun register(r: Router) {
        r.post("auth/phone/send") { call -> sendCode(call) }
        r.post("auth/phone/check") { call ->
            checkCode(call, call.field("phone_number"), call.field("verification_number"), spend = true)
            synchronized(codes) { verified[digits(call.field("phone_number"))] = call.db.clock.now() + CODE_LIFE * 10 }
            Reply.ok(null, "인증되었습니다.")
        }
        r.post("account/register") { call -> signUp(call) }
        r.post("account/login/phone") { call -> loginPhone(call) }
        r.post("auth/token/refresh") { call ->
            val pair = call.db.tokens.refresh(call.field("refresh").orEmpty())
                ?: throw ApiFailure(401, "로그인이 만료되었습니다. 다시 로그인해주세요.")
            Reply.ok(tokens(pair))
        }
        r.post("account/logout") { call ->
            call.db.tokens.revoke(call.user().get("pk").asInt)
            Reply.ok(null, "로그아웃되었습니다.")
        }
        r.post("account/restore") { call ->
            val user = call.user()
            call.db.tx { user.addProperty("is_dormant", false) }
            Reply.ok(tokens(call.db.tokens.issue(user.get("pk").asInt)), "휴면 상태가 해제되었습니다.")
        }
        r.post("security/apk/signature") { call ->
            val signature = call.field("signature").orEmpty()
            val known = call.db.objects("app_signatures").firstOrNull { it.get("signature").asString == signature }
                ?: throw ApiFailure(403, "인증되지 않은 앱입니다.")
            Reply.ok(JsonObject().apply { addProperty("key", known.get("key").asString) })
        }
    }

    fun digits(phone: String?): String = phone.orEmpty().filter { it.isDigit() }

    private fun sendCode(call: Call): Reply {
        val phone = digits(call.field("phone_number"))
        if (phone.length !in 10..11 || !phone.startsWith("01")) throw ApiFailure(400, "휴대폰 번호를 확인해주세요.")
        val users = call.db.objects("users").filter { digits(it.get("user_phone")?.asString) == phone }
        when (call.field("mode")) {
            "phone_login", "login", "find" ->
                if (users.isEmpty()) throw ApiFailure(404, "가입되지 않은 휴대폰 번호입니다.")
            "signup" -> if (users.isNotEmpty()) throw ApiFailure(409, "이미 가입된 휴대폰 번호입니다.")
        }
        val code = (100000 + call.db.random.nextInt(900000)).toString()
        synchronized(codes) { codes[phone] = Code(code, call.db.clock.now() + CODE_LIFE) }
        call.log.add("SMS to $phone: [dordarix] 인증번호 [$code]를 입력해주세요.")
        return Reply.ok(JsonArray().apply { users.forEach { add(it.get("username").asString) } }, "인증번호가 발송되었습니다.")
    }

    /** Checks the code last sent to [phone]; a spent code can't be used again. */
    fun checkCode(call: Call, phone: String?, code: String?, spend: Boolean) {
        val key = digits(phone)
        synchronized(codes) {
            val sent = codes[key]
            if (sent == null || sent.expiresAt <= call.db.clock.now()) throw ApiFailure(400, "인증번호가 만료되었습니다. 다시 요청해주세요.")
            if (sent.code != code?.trim()) throw ApiFailure(400, "인증번호가 일치하지 않습니다.")
            if (spend) codes.remove(key)
        }
    }

    /** Passes a phone whose code was checked a moment ago, or the code that was sent to it. */
    fun proveOwnership(call: Call, phone: String?, code: String?) {
        val key = digits(phone)
        val checked = synchronized(codes) { verified.remove(key)?.let { it > call.db.clock.now() } ?: false }
        if (!checked) checkCode(call, key, code, spend = true)
    }

    private fun loginPhone(call: Call): Reply {
        val phone = digits(call.field("user_phone"))
        checkCode(call, phone, call.field("certification_number"), spend = true)
        val username = call.field("username")
        val user = call.db.objects("users").firstOrNull {
            digits(it.get("user_phone")?.asString) == phone && (username.isNullOrEmpty() || it.get("username").asString == username)
        } ?: throw ApiFailure(404, "가입되지 않은 휴대폰 번호입니다.")
        val data = tokens(call.db.tokens.issue(user.get("pk").asInt))
        data.addProperty("is_active", !(user.get("is_dormant")?.asBoolean ?: false))
        data.addProperty("partner", user.get("partner")?.asString)
        return Reply.ok(data, "로그인되었습니다.")
    }

    /** Signs up a user whose phone was checked just before; a name already taken is refused. */
    private fun signUp(call: Call): Reply {
        val phone = digits(call.field("user_phone"))
        val username = call.field("username")?.trim().orEmpty()
        synchronized(codes) {
            val until = verified[phone]
            if (until == null || until <= call.db.clock.now()) throw ApiFailure(400, "휴대폰 인증을 먼저 해주세요.")
        }
        if (!Regex("[A-Za-z0-9_]{4,20}").matches(username)) throw ApiFailure(400, "아이디는 영문, 숫자 4~20자로 입력해주세요.")
        val user = call.db.tx {
            if (call.db.find("users", "username", username) != null) throw ApiFailure(409, "이미 사용 중인 아이디입니다.")
            if (call.db.objects("users").any { digits(it.get("user_phone")?.asString) == phone }) throw ApiFailure(409, "이미 가입된 휴대폰 번호입니다.")
            call.db.insert("users", JsonObject().apply {
                addProperty("username", username)
                addProperty("realname", call.field("realname").orEmpty())
                addProperty("user_email", "")
                addProperty("user_phone", phone)
                addProperty("user_level", "BASIC")
                addProperty("user_vip", "N")
                addProperty("marketing_agree", call.field("marketing") == "true" || call.field("marketing") == "Y")
                addProperty("is_dormant", false)
            })
        }
        synchronized(codes) { verified.remove(phone) }
        val rejoin = call.db.objects("withdrawn_phones").any { it.get("phone")?.asString == phone }
        return Reply.ok(tokens(call.db.tokens.issue(user.get("pk").asInt)).apply { addProperty("is_rejoin", rejoin) }, "가입되었습니다.")
    }

    fun tokens(pair: Tokens.Pair) = JsonObject().apply {
        addProperty("access", pair.access)
        addProperty("refresh", pair.refresh)
        addProperty("expired_at", pair.expiredAt)
        addProperty("is_active", true)
    }
}
