/*
 * Response model for a content detail screen, with two extension helpers that flatten parts of it
 * for display. RpContentDetail wraps one DataBean, whose nested beans hold branch, business,
 * information, review statistics and tickets with their classes and options. DataBean and every
 * nested bean implement Serializable. The extensions read only data and return fallback values
 * instead of failing when it is null. ReviewBean derives per-rating shares and the leading rating
 * from its five star counts.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * Builds a new list of the non-null image strings in content_images, in their original order,
 * skipping entries whose image is null. When data or content_images is null, the result is an
 * empty list.
 */
fun RpContentDetail.getContentImages(): ArrayList<String> {

    val contentList = arrayListOf<String>()
    data?.content_images?.let {
        it.forEach {
            it.image?.let { urlImg ->
                contentList.add(urlImg)
            }
        }
    }
    return contentList

}

fun RpContentDetail.getRecommendAge(): String {
    // A missing data object falls back to 0 on both sides, giving "0 세 ~ 0 세". With min 3 and max
    // 7 the result is "3 세 ~ 7 세". Because both fields are non-null Ints defaulting to 0, an
    // absent key also shows as 0.
    return "${data?.content_recommended_min_age ?: 0} 세 ~ ${data?.content_recommended_max_age ?: 0} 세"
}

/**
 * Properties carry no SerializedName except the review star counts, so the JSON keys must match
 * these snake_case names exactly.
 */
class RpContentDetail : RpBase() {

    var data: DataBean? = null

    class DataBean : Serializable {


        var activate_state: String? = null
        var pk: Int = 0
        var company_name: String? = null
        var content_name: String? = null
        var content_type: String? = null
        var content_thumbnail: String? = null
        var created_at: String? = null
            /**
             * Code outside DataBean can read created_at but cannot assign it.
             */
            private set
        var display_level: String? = null
        var is_favorite: Boolean = false
        var content_alert: String? = null
        var content_cancel_policy: String? = null
        var content_recommended_max_age: Int = 0
        var content_recommended_min_age: Int = 0
        var check_observe: Boolean = false
        var check_parking: Boolean = false
        var check_waiting_place: Boolean = false
        var check_accompany: Boolean = false
        var is_cancel_available: Boolean = false
        var is_display: Boolean = false
        var for_shipping: Boolean = false
        var for_online: Boolean = false
        var lowest_price_tag: Boolean = false
        var branch: BranchBean? = null
        var tickets: ArrayList<TicketsBean>? = null
        var content_images: ArrayList<ContentImagesBean>? = null
        var content_detail_images: ArrayList<ContentDetailImagesBean>? = null
        var information: InformationBean? = null
        var review: ReviewBean? = null
        var business: BusinessBean? = null
        var category_names: ArrayList<String>? = null

        /**
         * True only for the exact string "2". A null display_level gives false.
         */
        fun isLoungeProduct(): Boolean = display_level == "2"

        class BranchBean : Serializable {

            var pk: Int = 0
            var company_id: Int = 0
            var branch_name: String? = null
            var branch_address: String? = null
            var branch_lat: Double = 0.toDouble()
            var branch_lng: Double = 0.toDouble()
            var branch_info: String? = null
            var branch_phone: String? = null

            override fun toString(): String {
                return "BranchBean(pk=$pk, company_id=$company_id, branch_name=$branch_name, branch_address=$branch_address, branch_lat=$branch_lat, branch_lng=$branch_lng, branch_info=$branch_info, branch_phone=$branch_phone)"
            }
        }

        class InformationBean : Serializable {

            var content_notice: String? = null
            var useable_the_day: String? = null
            var content_supply: String? = null
            var time_to_arrive: String? = null
        }

        class ReviewBean : Serializable {

            var best_count: Int = 0
            var star: Float = 0.toFloat()
            var photo_count: Int = 0
            var count: Int = 0
            /**
             * Gson binds the JSON keys "1" to "5" to these fields by name. That is why star4
             * appearing before star3 here has no effect on parsing.
             */
            @SerializedName("1")
            var star1: Int = 0
            @SerializedName("2")
            var star2: Int = 0
            @SerializedName("4")
            var star4: Int = 0
            @SerializedName("3")
            var star3: Int = 0
            @SerializedName("5")
            var star5: Int = 0

            // Share of reviews with this rating, capped at 1
            fun star1Per(): Float {
                // Guards the division below. Without it, a zero count would give NaN or Infinity
                // instead of 0.
                if (count == 0) {
                    return 0f
                }
                // For example, star1 = 3 and count = 12 gives 0.25. Inconsistent data such as
                // star1 = 15 and count = 10 gives 1.5, which is clamped to 1.
                return if (star1.toFloat() / count > 1f) 1f else star1.toFloat() / count
            }

            /**
             * Same rule as star1Per, applied to the two-star count.
             */
            fun star2Per(): Float {
                if (count == 0) {
                    return 0f
                }
                return if (star2.toFloat() / count > 1f) 1f else star2.toFloat() / count
            }

            fun star3Per(): Float {
                if (count == 0) {
                    return 0f
                }
                return if (star3.toFloat() / count > 1f) 1f else star3.toFloat() / count
            }

            fun star4Per(): Float {
                if (count == 0) {
                    return 0f
                }
                return if (star4.toFloat() / count > 1f) 1f else star4.toFloat() / count
            }

            fun star5Per(): Float {
                if (count == 0) {
                    return 0f
                }
                return if (star5.toFloat() / count > 1f) 1f else star5.toFloat() / count
            }

            // Rating (1-5) with the most reviews; on a tie the higher rating wins
            fun maxCountStarPosition(): Int {
                // Each <= comparison moves the position up on equal counts, so later ratings win
                // ties. For example, counts 4, 4, 1, 0, 0 give position 2. If all counts are zero,
                // the result is 5.
                var maxCount = star1
                var position = 1

                if (maxCount <= star2) {
                    maxCount = star2
                    position = 2
                }

                if (maxCount <= star3) {
                    maxCount = star3
                    position = 3
                }

                if (maxCount <= star4) {
                    maxCount = star4
                    position = 4
                }

                // maxCount is not updated here because no comparison follows.
                if (maxCount <= star5) {
                    position = 5
                }
                return position
            }

            /**
             * Uses Kotlin's Float formatting, so 4.5 gives "4.5" and 4 gives "4.0".
             */
            fun getStarString(): String {
                return "$star"
            }

            fun getPhotoCountString(): String {
                return "$photo_count"
            }

            /**
             * Exactly one position from 1 to 5 returns true. Any other value never matches.
             */
            fun activeCheckPosition(position: Int): Boolean {

                return position == maxCountStarPosition()
            }
        }

        class BusinessBean : Serializable {

            var business_address: String? = null
            var business_registration_number: String? = null
            var business_owner: String? = null
            var business_name: String? = null
            var business_phone: String? = null
        }

        class ContentImagesBean : Serializable {

            var image: String? = null
        }

        class ContentDetailImagesBean : Serializable {

            var index: Int = 0
            var pk: Int = 0
            var image: String? = null
            var text: String? = null
        }

        /**
         * Tickets carry both a classes list (dated sessions) and an options list (priced choices).
         * Both may be null.
         */
        data class TicketsBean(
                var pk: Int = 0,
                var ticket_name: String? = null,
                var ticket_info: String? = null,
                var deadline: String? = null,
                var cancel_period: String? = null,
                var sale_period: String? = null,
                var available_period: String? = null,
                var classes: ArrayList<ClassesBean>? = null,
                var options: ArrayList<OptionsBean>? = null
        ) : Serializable {
            /**
             * The remaining capacity of a session is class_quantity minus class_sales_quantity.
             */
            data class ClassesBean(
                    var pk: Int = 0,
                    var class_date: ClassDateBean? = null,
                    var class_date_end: ClassDateEndBean? = null,
                    var class_quantity: Int = 0,
                    var class_sales_quantity: Int = 0
            ) : Serializable {
                /**
                 * The JSON key "a" is bound to dateText.
                 */
                data class ClassDateBean(
                        var year: Int = 0,
                        var month: Int = 0,
                        var day: Int = 0,
                        var time: String? = null,
                        var weekday: String? = null,
                        @SerializedName("a")
                        var dateText: String? = null
                ) : Serializable

                /**
                 * Holds only the end time and the "a" text, with no separate year, month or day.
                 */
                data class ClassDateEndBean(
                        var time: String? = null,
                        @SerializedName("a")
                        var endDateText: String? = null
                ) : Serializable
            }

            /**
             * count has no annotation, so Gson reads it from a JSON key named count, like the
             * other snake_case fields.
             */
            data class OptionsBean(
                    var pk: Int = 0,
                    var option_name: String? = null,
                    var option_original_price: Int = 0,
                    var option_price: Int = 0,
                    var option_vip_price: Int = 0,
                    var option_sales_quantity: Int = 0,
                    var option_quantity: Int = 0,
                    var count: Int = 0
            ) : Serializable
        }
    }
}
