/*
 * Holds the JSON shape of one review response, which Gson fills through the SerializedName keys,
 * inheriting from RpBase. The review sits in the nullable data field, and its nested classes carry
 * the parts: author content, images, per-child ratings, reservation, owner reply and moderation
 * confirmation. Data also computes the reply area's title, text and time, choosing between the
 * owner reply and a rejection reason. An empty string stands for each missing value.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName

class RpReview : RpBase() {
    /**
     * childPk has no default, so building this in code needs it, while the other fields may be
     * left null.
     */
    data class RatingOfChildren(
            @SerializedName("child_birth")
            val childBirth: String? = null,

            @SerializedName("child_pk")
            val childPk: Int,

            @SerializedName("child_sex")
            val childSex: String? = null,

            @SerializedName("rating")
            val rating: String? = null
    )

    /**
     * Both fields are var, so a reaction can be changed in place after parsing.
     */
    data class UserReaction(
            @SerializedName("is_useful")
            var isUseful: Boolean,

            @SerializedName("thumb_up_count")
            var thumbUpCount: Int
    )

    /**
     * Stays null until a response is parsed into it, so callers must check it before use.
     */
    @SerializedName("data")
    var data: Data? = null

    /**
     * The three Expendable flags are mutable and carry no SerializedName, so Gson can match them
     * only by their own field names.
     */
    data class Data(
            @SerializedName("author")
            val author: String? = null,

            @SerializedName("confirmation")
            val confirmation: Confirmation? = null,

            @SerializedName("content")
            val content: Content? = null,

            @SerializedName("created_at")
            val createdAt: String? = null,

            @SerializedName("images")
            val images: ArrayList<Image>? = null,

            @SerializedName("pk")
            val pk: Int = 0,

            @SerializedName("rating_of_children")
            val ratingOfChildren: ArrayList<RatingOfChildren>? = null,

            @SerializedName("reply")
            val reply: Reply? = null,

            @SerializedName("reservation")
            val reservation: Reservation? = null,

            @SerializedName("reward_point")
            val rewardPoint: Int = 0,

            @SerializedName("stars")
            val stars: Double = 0.0,

            @SerializedName("text")
            val text: String? = null,

            @SerializedName("user_reaction")
            val userReaction: UserReaction? = null,

            var isImageExpendable: Boolean = false,
            var isReviewTextExpendable: Boolean = false,
            var isReplyTextExpendable: Boolean = false,

            @SerializedName("category_name")
            val categoryName: String?
    ) {
        /**
         * Compares the Double stars with an Int threshold: for example, stars 3.5 gives false for
         * point 4 and true for point 3.
         */
        fun checkPoint(point: Int): Boolean {
            return stars >= point
        }

        // Without an owner reply, a rejection reason is shown in its place
        val replyContent: String
            get() {
                var rtnContent = ""
                // A present reply with null text yields an empty string and does not fall back to
                // the rejection reason.
                if (reply != null) {
                    if (reply.text != null) {
                        rtnContent = reply.text!!
                    }
                } else if (confirmation?.rejectedReason != null) {
                    if (confirmation.rejectedReason != null) {
                        rtnContent = confirmation.rejectedReason!!
                    }
                }
                return rtnContent
            }

        /**
         * The title follows the same choice as replyContent and replyTime, so the three stay
         * consistent: a reply wins, a rejection reason comes next, and otherwise an empty string
         * is used.
         */
        fun getReplyTitle(): String {
            return if (reply == null && confirmation?.rejectedReason != null) {
                "관리자"
            } else if (reply != null) {
                "사장님"
            } else {
                ""
            }
        }

        /**
         * Gives the reply's createdAt when a reply exists. Without a reply, it uses the
         * confirmation's updatedAt, but only when a rejection reason is set.
         */
        val replyTime: String
            get() {
                var rtnTime = ""
                if (reply != null) {
                    if (reply.createdAt != null) {
                        rtnTime = reply.createdAt!!
                    }
                } else if (confirmation?.rejectedReason != null) {
                    // The timestamp's presence is checked apart from the reason's, so a rejection
                    // with a null updatedAt gives an empty time even though replyContent has text.
                    if (confirmation.updatedAt != null) {
                        rtnTime = confirmation.updatedAt!!
                    }
                }
                return rtnTime
            }

    }


    data class Image(
            @SerializedName("image")
            val image: String? = null,

            @SerializedName("pk")
            val pk: Int
    )

    data class Content(
            @SerializedName("name")
            val name: String? = null,

            @SerializedName("option_name")
            val optionName: String? = null,

            @SerializedName("pk")
            val pk: Int? = 0
    )

    /**
     * canSavePoint has no default, unlike the two nullable strings.
     */
    data class Reservation(
            @SerializedName("can_save_point")
            val canSavePoint: Boolean,

            @SerializedName("reservation_number")
            val reservationNumber: String? = null,

            @SerializedName("used_at")
            val usedAt: String? = null
    )

    /**
     * A plain class with mutable fields, so each property can be set after an empty object is
     * built.
     */
    class Confirmation {
        @SerializedName("is_best")
        var isBest: Boolean = false

        @SerializedName("rejected_reason")
        var rejectedReason: String? = null

        @SerializedName("review_state")
        var reviewState: String? = null

        @SerializedName("updated_at")
        var updatedAt: String? = null
    }

    /**
     * Both fields are nullable vars, and the reply getters in Data treat null as an empty string.
     */
    data class Reply(
            @SerializedName("text")
            var text: String? = null,
            @SerializedName("created_at")
            var createdAt: String? = null
    )
}
