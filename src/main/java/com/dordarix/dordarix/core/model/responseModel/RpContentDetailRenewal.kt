/*
 * Models the renewed content-detail response and derives screen state from it. Gson fills the
 * nested Data tree of branch, business, categories, images, review counts, tickets with their
 * options or classes, price and address, using the SerializedName keys. The top-level extension
 * functions only read that tree. getGetButtonState combines isDisplay, contentType and one of the
 * two sold-out scans to pick the button state. The other helpers turn categories, images and age
 * bounds into display lists and labels.
 */
package com.dordarix.dordarix.core.model.responseModel

import com.google.internal.e16
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Order matters: hidden content or a null data returns DISPLAY_OFF before any stock is checked, so
 * the later data!! cannot throw.
 */
fun RpContentDetailRenewal.getGetButtonState(): e16 {
    if (this.data?.isDisplay != true)
        return e16.DISPLAY_OFF

    // Only contentType "A" is checked against option stock. Any other value, including null, is
    // checked against class stock. Example: type "B" with a single class of quantity 10 and 10
    // sold returns SOLD_OUT.
    when(this.data!!.contentType)
    {
        "A" -> {
            if (getBuyTypeSoldOut())
                return e16.SOLD_OUT

            return e16.AVAILABLE
        }
        else -> {
            if (getReservationTypeSoldOut())
                return e16.SOLD_OUT

            return e16.AVAILABLE
        }
    }
}

/**
 * Returns false as soon as any option of any ticket has stock left, and true otherwise. A null
 * data, null or empty tickets, and null or empty option lists therefore all count as sold out.
 * Example: options with (quantity 5, sold 5) and (quantity 3, sold 1) give 0 and then 2, so the
 * second option returns false.
 */
fun RpContentDetailRenewal.getBuyTypeSoldOut(): Boolean {
    if (this.data != null && this.data!!.tickets != null && this.data!!.tickets!!.isNotEmpty()) {
        for (ticket in this.data!!.tickets!!) {
            ticket.options?.let {
                if (it.isNotEmpty()) {
                    for (option in it) {
                        // Remaining stock is quantity minus sold. A negative result, where more
                        // were sold than exist, is treated the same as zero.
                        if (option.optionQuantity - option.optionSalesQuantity > 0) {
                            return false
                        }
                    }
                }
            }
        }
    }

    return true
}

/**
 * Same scan as getBuyTypeSoldOut, but it reads ticket.classes and their class quantities and
 * ignores options entirely. Missing or empty lists also count as sold out.
 */
fun RpContentDetailRenewal.getReservationTypeSoldOut(): Boolean {
    if (this.data != null && this.data!!.tickets != null && this.data!!.tickets!!.isNotEmpty()) {
        for (ticket in this.data!!.tickets!!) {
            ticket.classes?.let {
                if (it.isNotEmpty()) {
                    for (option in it) {
                        if (option.classQuantity - option.classSalesQuantity > 0) {
                            return false
                        }
                    }
                }
            }
        }
    }

    return true
}

/**
 * Same test as Data.isLoungeProduct, except it returns false instead of failing when data is null.
 */
fun RpContentDetailRenewal.isLoungeProduct(): Boolean {
    if (data?.displayLevel == "2") {
        return true
    } else
        return false
}
/**
 * The age fields are non-null Ints that default to 0, so the ?: 0 only takes effect when data
 * itself is null. Example: min 3 and max 7 give "3 세 ~ 7 세".
 */
fun RpContentDetailRenewal.getRecommendAge(): String {
    return "${data?.contentRecommendedMinAge ?: 0} 세 ~ ${data?.contentRecommendedMaxAge ?: 0} 세"
}

/**
 * Returns one entry per category in response order. When subCategoryName is null or empty, only
 * the category name is used. Otherwise the entry is "parent > child". A null categoryName becomes
 * the text "null" through the template.
 */
fun RpContentDetailRenewal.getCategories(): ArrayList<String> {
    val categories = ArrayList<String>()
    data?.categories?.let {
        for (item in it) {
            if (item.subCategoryName.isNullOrEmpty()) {
                categories.add("${item.categoryName}")
            } else {
                categories.add(
                    "${item.categoryName} > ${item.subCategoryName}"
                )
            }
        }
    }
    return categories
}

/**
 * Keeps response order and skips only null images, so empty strings are still added.
 */
fun RpContentDetailRenewal.getContentImages(): ArrayList<String> {
    val images = ArrayList<String>()

    data?.contentImages?.let {
        for (item in it) {
            if (item.image != null) {
                images.add(item.image!!)
            }
        }
    }

    return images
}

data class RpContentDetailRenewal(
    @SerializedName("data")
    val data: Data? = null,
) : RpBase() {

    /**
     * Every parameter has a default, so Kotlin generates a no-argument constructor. Gson can use
     * it, which leaves defaults such as can_save_point = true in place when a key is absent.
     */
    data class Data(
        @SerializedName("activate_state")
        val activateState: String? = null,
        @SerializedName("branch")
        val branch: Branch? = null,
        @SerializedName("business")
        val business: Business? = null,
        @SerializedName("categories")
        val categories: List<Category>? = null,
        @SerializedName("category_names")
        val categoryNames: List<String>? = null,
        @SerializedName("check_accompany")
        val checkAccompany: Boolean = false,
        @SerializedName("check_observe")
        val checkObserve: Boolean = false,
        @SerializedName("check_parking")
        val checkParking: Boolean = false,
        @SerializedName("check_waiting_place")
        val checkWaitingPlace: Boolean = false,
        @SerializedName("company_name")
        val companyName: String? = null,
        @SerializedName("content_alert")
        val contentAlert: String? = null,
        @SerializedName("content_cancel_policy")
        val contentCancelPolicy: String? = null,
        @SerializedName("content_detail_images")
        val contentDetailImages: List<ContentDetailImages>? = null,
        @SerializedName("content_images")
        val contentImages: List<ContentImage>? = null,
        @SerializedName("content_name")
        val contentName: String? = null,
        @SerializedName("content_recommended_max_age")
        val contentRecommendedMaxAge: Int = 0,
        @SerializedName("content_recommended_min_age")
        val contentRecommendedMinAge: Int = 0,
        @SerializedName("content_thumbnail")
        val contentThumbnail: String? = null,
        @SerializedName("content_type")
        val contentType: String? = null,
        @SerializedName("content_available_date")
        val contentAvailableDate: String? = null,
        @SerializedName("created_at")
        val createdAt: String? = null,
        @SerializedName("display_level")
        val displayLevel: String? = null,
        @SerializedName("for_online")
        val forOnline: Boolean = false,
        @SerializedName("for_shipping")
        val forShipping: Boolean = false,
        @SerializedName("information")
        val information: Information? = null,
        @SerializedName("is_display")
        val isDisplay: Boolean = false,
        @SerializedName("is_favorite")
        val isFavorite: Boolean = false,
        @SerializedName("likes")
        val likes: Int = 0,
        @SerializedName("lowest_price_tag")
        val lowestPriceTag: Boolean = false,
        @SerializedName("pk")
        val pk: Int = 0,
        @SerializedName("review")
        val review: Review? = null,
        @SerializedName("pay_methods")
        val payMethods: List<String>? = null,
        @SerializedName("wjtb_point_methods")
        val wjtbPointMethods: List<String>? = null,
        @SerializedName("force_play_point")
        val forcePlayPoint: Boolean? = null,
        @SerializedName("force_club_point")
        val forceClubPoint: Boolean? = null,

        @SerializedName("play_point_discount_rate")
        val playPointDiscountRate: Int = 0,

        @SerializedName("club_point_discount_rate")
        val clubPointDiscountRate: Int = 0,

        @SerializedName("tickets")
        val tickets: List<Ticket>? = null,
        @SerializedName("is_pre_reservation")
        val is_pre_reservation: Boolean = false,
        @SerializedName("is_stay")
        val is_stay: Boolean = false,
        @SerializedName("is_flight")
        val isFlight: Boolean = false,
        @SerializedName("can_save_point")
        val can_save_point: Boolean = true,
        @SerializedName("is_partial_useable")
        val isPartialUseable: Boolean = false,
        @SerializedName("price")
        val price: Price? = null,
        @SerializedName("pre_purchase_check")
        val prePurchaseCheck: Boolean = false,
        @SerializedName("cannot_cancel_message")
        val cannotCancelMessage: String? = null,
        @SerializedName("short_address")
        val shortAddress: Address? = null
    ) : Serializable{

        data class Branch(
            @SerializedName("branch_address")
            val branchAddress: String? = null,
            @SerializedName("branch_info")
            val branchInfo: String? = null,
            @SerializedName("branch_lat")
            val branchLat: Double? = null,
            @SerializedName("branch_lng")
            val branchLng: Double? = null,
            @SerializedName("branch_name")
            val branchName: String? = null,
            @SerializedName("branch_phone")
            val branchPhone: String? = null,
            @SerializedName("company_id")
            val companyId: Int = 0,
            @SerializedName("pk")
            val pk: Int = 0,
        ) : Serializable{

            /**
             * False for both null and "". A string made only of spaces still counts as present.
             */
            val existBranchInfo : Boolean
                get() = branchInfo != null && branchInfo != ""

        }

        data class Business(
            @SerializedName("business_address")
            val businessAddress: String? = null,
            @SerializedName("business_name")
            val businessName: String? = null,
            @SerializedName("business_owner")
            val businessOwner: String? = null,
            @SerializedName("business_phone")
            val businessPhone: String? = null,
            @SerializedName("business_registration_number")
            val businessRegistrationNumber: String? = null,
        ) : Serializable

        data class Category(
            @SerializedName("category_pk")
            val categoryPK: Int? = null,
            @SerializedName("sub_category_pk")
            val subCategoryPK: Int? = null,
            @SerializedName("category_name")
            val categoryName: String? = null,
            @SerializedName("sub_category_name")
            val subCategoryName: String? = null,
        ) : Serializable

        data class ContentDetailImages(
            @SerializedName("pk")
            var pk: Int = 0,
            @SerializedName("image")
            var image: String? = null,
            @SerializedName("text")
            var text: String? = null,
            @SerializedName("index")
            var index: Int = 0,
        ) : Serializable

        data class ContentImage(
            @SerializedName("image")
            val image: String? = null,
        ) : Serializable

        data class Information(
            @SerializedName("content_notice")
            val contentNotice: String? = null,
            @SerializedName("content_supply")
            val contentSupply: String? = null,
            @SerializedName("raw_time_to_arrival")
            val timeToArrive: Int? = null,
            @SerializedName("raw_usable_the_day")
            val usableTheDay: Boolean = false,
        ) : Serializable

        // Review counts per star level: star1 to star5 come from the JSON keys "1" to "5", and
        // count is the total that the percentage helpers divide by.
        data class Review(
            @SerializedName("best_count")
            val bestCount: Int = 0,
            @SerializedName("count")
            val count: Int = 0,
            @SerializedName("photo_count")
            val photoCount: Int = 0,
            @SerializedName("star")
            val star: Float? = 0F,
            @SerializedName("1")
            val star1: Int = 0,
            @SerializedName("2")
            val star2: Int = 0,
            @SerializedName("3")
            val star3: Int = 0,
            @SerializedName("4")
            val star4: Int = 0,
            @SerializedName("5")
            val star5: Int = 0,
        ) : Serializable {

            // On a tie the higher star position wins
            fun activeCheckPosition(position: Int): Boolean{
                // Scans the star levels from 1 upward and keeps the level with the highest count.
                // Only that one position returns true, so any position outside 1..5 always returns
                // false. Example: counts 2,5,5,0,1 move to position 2, then to position 3 on the
                // tie, and 0 and 1 do not beat 5, so only 3 is true. When all counts are zero,
                // position 5 wins.
                var freqPosition = 1
                var max = star1
                if(star2 >= max) {
                    max = star2
                    freqPosition = 2
                }
                if(star3 >= max) {
                    max = star3
                    freqPosition = 3
                }
                if(star4 >= max) {
                    max = star4
                    freqPosition = 4
                }
                // max is not updated here because nothing reads it afterwards.
                if(star5 >= max) {
                    freqPosition = 5
                }
                if(position == freqPosition) return true
                else return false
            }

            /**
             * Returns the share of reviews at this star level. It returns 0 when count is 0, since
             * float division would give NaN or Infinity. Values above 1 are clamped down to 1, but
             * there is no lower clamp. Example: star1 = 3 and count = 12 give 0.25.
             */
            fun star1Per(): Float {
                if(count == 0) return 0F
                val per = star1.toFloat() / count.toFloat()
                if(per > 1F) return 1F
                else return per
            }

            /**
             * star2Per through star5Per repeat star1Per's rule for their own bucket, so a change
             * to the zero or clamp handling must be made in all five.
             */
            fun star2Per(): Float {
                if(count == 0) return 0F
                val per = star2.toFloat() / count.toFloat()
                if(per > 1F) return 1F
                else return per
            }

            fun star3Per(): Float {
                if(count == 0) return 0F
                val per = star3.toFloat() / count.toFloat()
                if(per > 1F) return 1F
                else return per
            }

            fun star4Per(): Float {
                if(count == 0) return 0F
                val per = star4.toFloat() / count.toFloat()
                if(per > 1F) return 1F
                else return per
            }

            fun star5Per(): Float {
                if(count == 0) return 0F
                val per = star5.toFloat() / count.toFloat()
                if(per > 1F) return 1F
                else return per
            }
        }

        // The sold-out scans read options for contentType "A" and classes for every other type.
        // Either list may be null.
        data class Ticket(
            @SerializedName("cancel_period")
            val cancelPeriod: String? = null,
            @SerializedName("classes")
            val classes: List<Classe>? = null,
            @SerializedName("deadline")
            val deadline: String? = null,
            @SerializedName("options")
            val options: List<Option>? = null,
            @SerializedName("pk")
            val pk: Int = 0,
            @SerializedName("sale_period")
            val salePeriod: String? = null,
            @SerializedName("ticket_info")
            val ticketInfo: String? = null,
            @SerializedName("available_period")
            var availablePeriod : String? = null,
            @SerializedName("ticket_name")
            val ticketName: String? = null,
        ) : Serializable {
            /**
             * getReservationTypeSoldOut treats this class as available while classQuantity minus
             * classSalesQuantity is above zero.
             */
            data class Classe(
                @SerializedName("class_date")
                val classDate: Double? = null,
                @SerializedName("class_date_end")
                val classDateEnd: Double? = null,
                @SerializedName("class_quantity")
                val classQuantity: Int = 0,
                @SerializedName("class_sales_quantity")
                val classSalesQuantity: Int = 0,
                @SerializedName("pk")
                val pk: Int = 0,
            ) : Serializable

            /**
             * optionSalesQuantity, optionQuantity and count are var, so they can change after
             * parsing. count has no SerializedName, so Gson maps it by its field name "count".
             */
            data class Option(
                @SerializedName("option_name")
                val optionName: String? = null,
                @SerializedName("option_original_price")
                val optionOriginalPrice: Int = 0,
                @SerializedName("option_price")
                val optionPrice: Int = 0,
                @SerializedName("option_vip_price")
                val optionVipPrice: Int = 0,
                @SerializedName("pk")
                val pk: Int = 0,
                @SerializedName("option_sales_quantity")
                var optionSalesQuantity: Int = 0,
                @SerializedName("option_quantity")
                var optionQuantity: Int = 0,
                var count: Int = 0
            ) : Serializable
        }

        data class Price(
            @SerializedName("original")
            val original: Int? = null,
            @SerializedName("discount")
            val discount: Int? = null,
            @SerializedName("percent")
            val percent: Int? = null,
        ) : Serializable

        data class Address(
            @SerializedName("sido")
            val sido: String?,
            @SerializedName("gugun")
            val gugun: String?
        ) : Serializable


        // An exact string match: a display_level such as " 2" or "02" does not count, and null
        // gives false.
        fun isLoungeProduct(): Boolean{
            return displayLevel == "2"
        }

    }

}
