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
import com.google.gson.JsonPrimitive

/** The review screens' play endpoints: a content's review pictures, one review, the user's reviews and editing one. */
object ReviewScreenRoutes : Routes {
    override fun register(r: Router) {
        r.get("contents/{content_pk}/reviews/photos") { call ->
            val pk = call.paramInt("content_pk")
            val photos = call.db.objects("reviews").filter { int(it, "content") == pk }
                .sortedByDescending { str(it, "created_at") }
                .flatMap { review -> review.getAsJsonArray("images")?.map { review to it.asString }.orEmpty() }
            Reply.ok(arr(Views.page(photos.mapIndexed { i, (review, image) ->
                JsonObject().apply {
                    addProperty("pk", i + 1)
                    addProperty("review_pk", int(review, "pk"))
                    addProperty("image", call.url(image))
                }
            }, call.qInt("index"), call.qInt("size"))))
        }
        r.get("reviews/{review_pk}") { call ->
            val review = call.db.find("reviews", "pk", call.paramInt("review_pk")) ?: throw ApiFailure(404, "리뷰를 찾을 수 없습니다.")
            Reply.ok(detail(call, review, call.userOrNull()))
        }
        r.get("reviews") { call ->
            val user = call.user()
            Reply.ok(arr(call.db.objects("reviews").filter { int(it, "user") == int(user, "pk") }
                .sortedByDescending { str(it, "created_at") }.map { detail(call, it, user) }))
        }
        r.patch("reviews/{review_pk}") { call ->
            val review = Views.owned(call, "reviews", call.paramInt("review_pk"), call.user())
            val stars = call.field("stars")?.toIntOrNull()?.takeIf { it in 1..5 } ?: throw ApiFailure(400, "별점을 선택해주세요.")
            val text = call.field("text").orEmpty().trim()
            if (text.length < 10) throw ApiFailure(400, "후기는 10자 이상 입력해주세요.")
            val deleted = call.field("delete_image_pks").orEmpty().split(',').mapNotNull { it.trim().toIntOrNull() }.toSet()
            call.db.tx {
                review.addProperty("stars", stars)
                review.addProperty("text", text)
                val kept = review.getAsJsonArray("images")?.filterIndexed { i, _ -> (i + 1) !in deleted }.orEmpty()
                val added = List(call.field("files")?.toIntOrNull() ?: 0) { JsonPrimitive("images/review_${int(review, "pk")}-e${kept.size + it}.png") }
                review.add("images", arr(kept + added))
            }
            Reply.ok(null, "후기가 수정되었습니다.")
        }
    }

    /** A review as `RpReview.Data`. */
    private fun detail(call: Call, r: JsonObject, viewer: JsonObject?) = JsonObject().apply {
        val content = call.db.find("contents", "pk", int(r, "content")!!)
        val reactions = r.getAsJsonArray("reactions")?.map { it.asInt }.orEmpty()
        val reservation = str(r, "reservation_number")?.let { call.db.find("reservations", "reservation_number", it) }
        addProperty("pk", int(r, "pk"))
        addProperty("author", call.db.find("users", "pk", int(r, "user")!!)?.let { str(it, "username") } ?: "탈퇴한 회원")
        addProperty("stars", int(r, "stars"))
        addProperty("text", str(r, "text"))
        addProperty("created_at", str(r, "created_at"))
        addProperty("category_name", content?.let { c -> int(c, "category_id")?.let { call.db.find("categories", "pk", it) }?.let { str(it, "category_name") } })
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
        add("reservation", JsonObject().apply {
            addProperty("reservation_number", str(r, "reservation_number"))
            addProperty("used_at", reservation?.let { str(it, "used_at") })
            addProperty("can_save_point", reservation != null)
        })
        add("images", arr(r.getAsJsonArray("images")?.mapIndexed { i, img ->
            JsonObject().apply { addProperty("pk", i + 1); addProperty("image", call.url(img.asString)) }
        }.orEmpty()))
    }
}
