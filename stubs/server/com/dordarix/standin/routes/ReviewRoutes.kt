/* Part of the stand-in for the app's API servers (see ApiStandIn.kt). */
package com.dordarix.standin.routes

import com.dordarix.standin.ApiFailure
import com.dordarix.standin.Call
import com.dordarix.standin.Reply
import com.dordarix.standin.Router
import com.dordarix.standin.routes.Views.arr
import com.dordarix.standin.routes.Views.int
import com.dordarix.standin.routes.Views.str
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.LocalDate

/** A content's reviews; writing one for a used reservation (with its reward points), deleting, marking useful. */
object ReviewRoutes : Routes {
    private const val REWARD = 500

    override fun register(r: Router) {
        r.get("contents/{content_pk}/reviews") { call ->
            val pk = call.paramInt("content_pk")
            var list = call.db.objects("reviews").filter { int(it, "content") == pk }
            if (call.qInt("is_best") == 1) list = list.filter { (int(it, "stars") ?: 0) >= 5 }
            list = when (call.q("sort")) {
                "stars", "stars-desc", "STAR" -> list.sortedByDescending { int(it, "stars") }
                "useful", "reactions-desc", "RECOMMEND" -> list.sortedByDescending { it.getAsJsonArray("reactions")?.size() ?: 0 }
                else -> list.sortedByDescending { str(it, "created_at") }
            }
            val user = call.userOrNull()
            Reply.ok(arr(Views.page(list, call.qInt("index"), call.qInt("size")).map { review(call, it, user) }))
        }
        r.post("reviews") { call -> write(call) }
        r.delete("reviews/{review_pk}") { call ->
            call.db.remove("reviews", Views.owned(call, "reviews", call.paramInt("review_pk"), call.user()))
            Reply.ok(null, "삭제되었습니다.")
        }
        r.put("reviews/{review_pk}/reaction") { call ->
            val user = call.user()
            val review = call.db.find("reviews", "pk", call.paramInt("review_pk")) ?: throw ApiFailure(404, "리뷰를 찾을 수 없습니다.")
            if (int(review, "user") == int(user, "pk")) throw ApiFailure(400, "내 리뷰에는 누를 수 없습니다.")
            call.db.tx {
                val reactions = review.getAsJsonArray("reactions") ?: com.google.gson.JsonArray().also { review.add("reactions", it) }
                val mine = reactions.firstOrNull { it.asInt == int(user, "pk") }
                val useful = call.field("is_useful")?.toBoolean() ?: (mine == null)
                if (useful && mine == null) reactions.add(int(user, "pk")) else if (!useful && mine != null) reactions.remove(mine)
            }
            Reply.ok(null)
        }
    }

    private fun write(call: Call): Reply {
        val user = call.user()
        val number = call.field("reservation_number").orEmpty()
        val reservation = call.db.find("reservations", "reservation_number", number)
            ?.takeIf { int(it, "user") == int(user, "pk") } ?: throw ApiFailure(404, "예약을 찾을 수 없습니다.")
        if (str(reservation, "reservation_state") != "USED") throw ApiFailure(400, "이용 완료된 예약만 후기를 쓸 수 있습니다.")
        if (call.db.objects("reviews").any { str(it, "reservation_number") == number }) throw ApiFailure(409, "이미 후기를 작성한 예약입니다.")
        val stars = call.field("stars")?.toIntOrNull()?.takeIf { it in 1..5 } ?: throw ApiFailure(400, "별점을 선택해주세요.")
        val text = call.field("text").orEmpty().trim()
        if (text.length < 10) throw ApiFailure(400, "후기는 10자 이상 입력해주세요.")
        val today = LocalDate.ofEpochDay(call.db.clock.now() / 86400).toString()
        call.db.tx {
            call.db.insert("reviews", JsonObject().apply {
                addProperty("user", int(user, "pk"))
                addProperty("content", int(reservation, "content"))
                addProperty("reservation_number", number)
                addProperty("stars", stars)
                addProperty("text", text)
                addProperty("created_at", today)
                add("images", arr(List(call.field("files")?.toIntOrNull() ?: 0) { com.google.gson.JsonPrimitive("images/review_$number-$it.png") }))
                add("children", call.field("children")?.let { runCatching { JsonParser.parseString(it) }.getOrNull() })
                add("reactions", com.google.gson.JsonArray())
            })
            call.db.insert("points", JsonObject().apply {
                addProperty("user", int(user, "pk"))
                addProperty("amount", REWARD)
                addProperty("type", "SAVE")
                addProperty("reason", "리뷰 작성")
                addProperty("created_at", today)
            })
        }
        return Reply.ok(null, "후기가 등록되었습니다.")
    }

    /** A review as `RpContentReview.DataBean`. */
    private fun review(call: Call, r: JsonObject, viewer: JsonObject?) = JsonObject().apply {
        val author = call.db.find("users", "pk", int(r, "user")!!)
        val content = call.db.find("contents", "pk", int(r, "content")!!)
        val reactions = r.getAsJsonArray("reactions")?.map { it.asInt }.orEmpty()
        addProperty("pk", int(r, "pk"))
        addProperty("author", author?.let { str(it, "username") } ?: "탈퇴한 회원")
        addProperty("stars", int(r, "stars"))
        addProperty("text", str(r, "text"))
        addProperty("created_at", str(r, "created_at"))
        add("content", JsonObject().apply {
            addProperty("pk", int(r, "content"))
            addProperty("name", content?.let { str(it, "name") })
        })
        add("confirmation", JsonObject().apply {
            addProperty("review_state", "APPROVED")
            addProperty("is_best", (int(r, "stars") ?: 0) >= 5)
        })
        add("user_reaction", JsonObject().apply {
            addProperty("thumb_up_count", reactions.size)
            addProperty("is_useful", viewer != null && int(viewer, "pk") in reactions)
        })
        add("images", arr(r.getAsJsonArray("images")?.mapIndexed { i, img ->
            JsonObject().apply { addProperty("pk", i + 1); addProperty("image", call.url(img.asString)) }
        }.orEmpty()))
    }
}
