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

/**
 * The review screens' endpoints: a content's review pictures, one review, the user's reviews and
 * editing one; the stay API's review list (stays to review and reviews written), writing and
 * editing a stay review (seed records of their own in seed-reviews.json).
 */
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
        r.get("stay-api/review") { call ->
            val user = call.user()
            val reviews = call.db.objects("stay_reviews").filter { int(it, "user") == int(user, "pk") }
            val writable = call.db.objects("stay_bookings").filter { booking ->
                int(booking, "user") == int(user, "pk") && str(booking, "state") == "USED" && reviews.none { int(it, "booking") == int(booking, "pk") }
            }
            Reply.ok(JsonObject().apply {
                add("writable_review", arr(writable.map { booking -> stayOf(call, booking).apply { addProperty("booking_id", int(booking, "pk")); add("rating_types", arr(call.db.objects("stay_rating_types"))) } }))
                add("write_review", arr(reviews.sortedByDescending { str(it, "created_at") }.map { stayReview(call, it) }))
            })
        }
        r.post("stay-api/review/regist") { call ->
            val user = call.user()
            val booking = call.field("booking_id")?.toIntOrNull()?.let { call.db.find("stay_bookings", "pk", it) }
                ?.takeIf { int(it, "user") == int(user, "pk") } ?: throw ApiFailure(404, "예약을 찾을 수 없습니다.")
            if (str(booking, "state") != "USED") throw ApiFailure(400, "이용 완료된 숙소만 후기를 쓸 수 있습니다.")
            if (call.db.objects("stay_reviews").any { int(it, "booking") == int(booking, "pk") }) throw ApiFailure(409, "이미 후기를 작성한 예약입니다.")
            val (text, ratings) = checked(call)
            call.db.tx {
                call.db.insert("stay_reviews", JsonObject().apply {
                    addProperty("user", int(user, "pk"))
                    addProperty("booking", int(booking, "pk"))
                    addProperty("text", text)
                    add("ratings", ratings)
                    addProperty("created_at", java.time.LocalDate.ofEpochDay(call.db.clock.now() / 86400).toString())
                    add("images", arr(List(call.field("files")?.toIntOrNull() ?: 0) { JsonPrimitive("images/stay_review_${int(booking, "pk")}-$it.png") }))
                })
            }
            Reply.ok(null, "후기가 등록되었습니다.")
        }
        r.patch("stay-api/review/{stay_review_id}/modify") { call ->
            val review = Views.owned(call, "stay_reviews", call.paramInt("stay_review_id"), call.user())
            val (text, ratings) = checked(call)
            call.db.tx {
                review.addProperty("text", text)
                review.add("ratings", ratings)
            }
            Reply.ok(null, "후기가 수정되었습니다.")
        }
    }

    /** The text and ratings of a stay review, refused unless every part is rated and the text is long enough. */
    private fun checked(call: Call): Pair<String, com.google.gson.JsonArray> {
        val ratings = runCatching { com.google.gson.JsonParser.parseString(call.field("ratings")).asJsonArray }.getOrNull() ?: com.google.gson.JsonArray()
        val given = ratings.associate { it.asJsonObject.let { r -> int(r, "rating_id") to (int(r, "rating") ?: 0) } }
        if (call.db.objects("stay_rating_types").any { (given[int(it, "id")] ?: 0) !in 1..5 }) throw ApiFailure(400, "모든 항목을 평가해주세요.")
        val text = call.field("text").orEmpty().trim()
        if (text.length < 10) throw ApiFailure(400, "후기는 10자 이상 입력해주세요.")
        return text to ratings
    }

    /** A booked stay's fields as the review list shows them. */
    private fun stayOf(call: Call, booking: JsonObject) = JsonObject().apply {
        val stay = call.db.find("stays", "pk", str(booking, "stay")!!)
        val room = stay?.getAsJsonArray("rooms")?.map { it.asJsonObject }?.firstOrNull { str(it, "id") == str(booking, "room") }
        addProperty("accommodation_id", str(booking, "stay"))
        addProperty("accommodation_name", stay?.let { str(it, "name") })
        addProperty("accommodation_image", call.url(stay?.let { str(it, "image") }))
        addProperty("accommodation_type", stay?.let { str(it, "type") } ?: "")
        addProperty("short_address", stay?.let { str(it, "address") })
        addProperty("product_name", room?.let { str(it, "name") })
        addProperty("due_date", java.time.LocalDate.parse(str(booking, "check_out")).plusDays(30).toString())
    }

    /** A stay review as `RpStayReviewList.Data.WriteReview`. */
    private fun stayReview(call: Call, r: JsonObject) = stayOf(call, call.db.find("stay_bookings", "pk", int(r, "booking")!!)!!).apply {
        val names = call.db.objects("stay_rating_types").associate { int(it, "id") to str(it, "name") }
        val ratings = r.getAsJsonArray("ratings").map { it.asJsonObject }
        addProperty("id", int(r, "pk"))
        addProperty("booking_id", int(r, "booking"))
        addProperty("text", str(r, "text"))
        addProperty("created_at", str(r, "created_at"))
        addProperty("is_can_modify", true)
        addProperty("is_confirmed", true)
        addProperty("total_rating", "%.1f".format(ratings.map { int(it, "rating") ?: 0 }.average()))
        add("ratings", arr(ratings.map { JsonObject().apply { addProperty("id", int(it, "rating_id")); addProperty("name", names[int(it, "rating_id")]); addProperty("rating", int(it, "rating")) } }))
        add("images", arr(r.getAsJsonArray("images")?.mapIndexed { i, img -> JsonObject().apply { addProperty("id", i + 1); addProperty("image", call.url(img.asString)) } }.orEmpty()))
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
