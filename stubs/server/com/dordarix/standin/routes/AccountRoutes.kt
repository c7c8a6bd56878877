/* Part of the stand-in for the app's API servers (see ApiStandIn.kt). */
package com.dordarix.standin.routes

import com.dordarix.standin.ApiFailure
import com.dordarix.standin.Reply
import com.dordarix.standin.Router
import com.dordarix.standin.routes.Views.int
import com.dordarix.standin.routes.Views.str

/** Kakao accounts: sign-in with a linked Kakao account, and the link and unlink of the signed-in user's. */
object AccountRoutes : Routes {
    override fun register(r: Router) {
        r.post("account/login/social") { call ->
            if (call.field("provider") != "kakao") throw ApiFailure(400, "지원하지 않는 로그인 방식입니다.")
            val uid = call.field("uid").orEmpty()
            val user = call.db.objects("users").firstOrNull { uid.isNotEmpty() && str(it, "kakao_uid") == uid }
                ?: throw ApiFailure(404, "연결된 계정이 없습니다. 휴대폰 번호로 가입한 뒤 카카오 계정을 연결해주세요.")
            val data = AuthRoutes.tokens(call.db.tokens.issue(int(user, "pk")!!))
            data.addProperty("is_active", !(user.get("is_dormant")?.asBoolean ?: false))
            Reply.ok(data, "로그인되었습니다.")
        }
        r.post("account/link/kakao") { call ->
            val user = call.user()
            val uid = call.field("uid")?.takeIf { it.isNotEmpty() } ?: throw ApiFailure(400, "카카오 계정을 확인해주세요.")
            call.db.tx {
                if (call.db.objects("users").any { str(it, "kakao_uid") == uid && int(it, "pk") != int(user, "pk") }) {
                    throw ApiFailure(409, "이미 다른 계정에 연결된 카카오 계정입니다.")
                }
                user.addProperty("kakao_uid", uid)
                user.addProperty("kakao", true)
            }
            Reply.ok(null, "카카오 계정이 연결되었습니다.")
        }
        r.post("account/unlink/kakao") { call ->
            val user = call.user()
            if (call.field("user_id") != str(user, "pk")) throw ApiFailure(403, "본인 계정만 연결을 해제할 수 있습니다.")
            call.db.tx {
                user.remove("kakao_uid")
                user.addProperty("kakao", false)
            }
            Reply.ok(null, "카카오 계정 연결이 해제되었습니다.")
        }
    }
}
