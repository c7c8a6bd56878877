/*
 * Maps a content review list response: the RpContentReview model extends RpBase and holds a
 * nullable list of DataBean. Each DataBean is one review, with nested Serializable beans for the
 * reviewed content, its confirmation state, reactions, the reply, images and per-child ratings.
 * DataBean also carries UI flags (whether images expand, whether review or reply text exceeds
 * three lines) and helpers that format stars, counts and image URLs for display. The image helpers
 * rebuild their list from images on every call, so no state is cached.
 */
package com.dordarix.dordarix.core.model.responseModel

import java.io.Serializable
import java.util.Calendar
import java.util.TimeZone

data class RpContentReview(
    var data: ArrayList<DataBean>? = null
) : RpBase() {
    data class DataBean(
        var pk: Int? = null,
        var author: String? = null,
        var stars: Int = 0,
        var text: String? = null,
        var created_at: String? = null,
        var content: ContentBean? = null,
        var confirmation: ConfirmationBean? = null,
        var user_reaction: UserReactionBean? = null,
        var reward_point: Int? = null,
        var reply: ReplyBean? = null,
        var images: List<ImageBean>? = null,
        var rating_of_children: ArrayList<RatingOfChildrenBean>? = null,
        var isImageExpandable: Boolean = false,
        var isReviewTextLineCountMoreThanThree: Boolean = false,
        var isCeoReplyTextLineCountMoreThanThree: Boolean = false
    ): Serializable {
        data class ContentBean(
            var pk: Int? = null,
            var name: String? = null,
            var option_name: String? = null
        ): Serializable

        data class ConfirmationBean(
            var review_state: String? = null,
            var is_best: Boolean? = null,
            var rejected_reason: String? = null,
            var updated_at: String? = null
        ): Serializable

        data class UserReactionBean(
            var thumb_up_count: Int = 0,
            var is_useful: Boolean = false
        ): Serializable {
            fun reviewUpCount(): String {
                // Caps the displayed count so that 999 shows as "999" and 1000 or more shows as
                // "999+".
                return if (thumb_up_count > 999) "999+" else thumb_up_count.toString()
            }
        }

        data class ReplyBean(
            var text: String? = null,
            var created_at: String? = null
        ): Serializable

        data class ImageBean(
            var pk: Int? = null,
            var image: String? = null
        ): Serializable

        data class RatingOfChildrenBean(
            var child_pk: Int? = null,
            var child_sex: String? = null,
            var child_birth: String? = null,
            var rating: String? = null
        ): Serializable {
            // Korean-style age: current year minus birth year plus one
            private fun getAge(): String {
                // A null child_birth skips the calculation, and the elvis branch returns the
                // zero-age text.
                return child_birth?.let { child_birth ->
                    val yearForKor = Calendar
                        .getInstance(TimeZone.getDefault())
                        .get(Calendar.YEAR)
                    // The birth year comes from the calendar returned by getCalendar after its
                    // time is set to the parsed birth date, so a child born in the current year
                    // gets 1.
                    with(getCalendar()) {
                        time = child_birth.toDate()
                        "${yearForKor - get(Calendar.YEAR) + 1}" + "세"
                    }
                } ?: "0세"
            }

            fun getChildInfo(): String {
                return getAge()
            }
        }

        /**
         * Equality counts as enough, so wallet 100.0 with point 100 returns true; the Int point is
         * widened to Float for the comparison.
         */
        fun checkPoint(wallet: Float, point: Int): Boolean{
            return wallet>=point
        }

        /**
         * Going through Double yields one decimal place, so 4 stars becomes "4.0".
         */
        fun getStarsToString(): String {
            return stars.toDouble().toString()
        }

        /**
         * Skips entries whose image field is null, and a null images list yields an empty list
         * rather than null.
         */
        fun imagesToArrayList(): ArrayList<String>{
            return ArrayList<String>().apply {
                images?.forEach {
                    it.image?.let { image ->
                        add(image)
                    }
                }
            }
        }

        /**
         * Indexes the filtered list, so a null-image entry shifts later URLs forward; fewer
         * entries than needed returns null.
         */
        fun getFirstImage(): String? {
            return imagesToArrayList().run {
                if (size >= 1) get(0) else null
            }
        }

        fun getSecondImage(): String? {
            return imagesToArrayList().run {
                if (size >= 2) get(1) else null
            }
        }

        fun getThirdImage(): String? {
            return imagesToArrayList().run {
                if (size >= 3) get(2) else null
            }
        }

        /**
         * Counts raw images entries, including ones imagesToArrayList drops for a null image
         * field.
         */
        fun getImageCountToString(): String{
            return images?.size.toString()
        }
    }
}
