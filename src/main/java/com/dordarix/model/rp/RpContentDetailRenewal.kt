/*
 * Response model for the renewed content detail endpoint, using camelCase properties bound to
 * snake_case JSON keys through SerializedName. The extension functions read the optional data
 * object and derive display values from it: sold-out flags from ticket options or classes, the
 * lounge flag, category labels, image URLs and an age range. Each extension handles a null data
 * object by returning an empty list, true, false or a zero-filled text instead of throwing. Data
 * and all of its nested types implement Serializable, and Review derives rating shares and the
 * leading star from its counts.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * [판매형태] 상품의 구매 가능한 구매 옵션에 대한 활성/비활성 여부 설정
 */
fun RpContentDetailRenewal.getBuyTypeSoldOut(): Boolean {
    // No tickets means nothing can be bought, so the product counts as sold out. The scan returns
    // false at the first option with stock left. For example, quantity 10 with sales 7 leaves 3,
    // so the product is not sold out. Quantity 10 with sales 10, or an oversold negative
    // difference, does not count as stock.
    if (data?.tickets.isNullOrEmpty())
        return true

    // find something with availableTicket
    for (item in data?.tickets!!) {
        // Tickets without options cannot make the product available, so they are skipped rather
        // than ending the scan.
        if (item.options.isNullOrEmpty()) {
            continue
        }

        for (option in item.options!!) {
            if (option.optionQuantity - option.optionSalesQuantity > 0) {
                return false
            }
        }
    }
    return true
}

/**
 * [예약형태] 상품의 이용 가능한 시간대에 대한 활성/비활성 여부 설정
 */
fun RpContentDetailRenewal.getReservationTypeSoldOut(): Boolean {
    // Mirrors getBuyTypeSoldOut but measures availability through each ticket's classes. A class
    // with classQuantity 5 and classSalesQuantity 4 has one seat left, so the result is false.
    if (data?.tickets.isNullOrEmpty())
        return true

    // find something with availableTicket
    for (item in data?.tickets!!) {
        if (item.classes.isNullOrEmpty()) {
            continue
        }

        for (classInfo in item.classes!!) {
            if (classInfo.classQuantity - classInfo.classSalesQuantity > 0) {
                return false
            }
        }
    }
    return true
}

/**
 * 커뮤니티형 여부 확인
 */
fun RpContentDetailRenewal.isLoungeProduct(): Boolean {
    // Same rule as Data.isLoungeProduct, except that a null data object also yields false here.
    return if (data?.displayLevel == "2") {
        true
    } else {
        false
    }
}

/**
 * 카테고리 정보 추출
 */
fun RpContentDetailRenewal.getCategories(): ArrayList<String> {
    val categoryList = arrayListOf<String>()

    data?.categories?.let {
        it.forEach {
            // A category "A" with subcategory "B" becomes "A > B". An empty or null subcategory
            // leaves just the category name. A null categoryName is rendered as the text "null" in
            // both branches.
            val _item = if (it.subCategoryName.isNullOrEmpty()) {
                it.categoryName.toString()
            } else {
                "${it.categoryName} > ${it.subCategoryName}"
            }
            categoryList.add(_item)
        }
    }
    return categoryList
}

/**
 * 컨텐츠 이미지 정보 추출
 */
fun RpContentDetailRenewal.getContentImages(): ArrayList<String> {

    // Keeps non-null image strings in order. A null data object or a null image list yields an
    // empty list.
    val contentList = arrayListOf<String>()
    data?.contentImages?.let {
        it.forEach {
            it.image?.let { urlImg ->
                contentList.add(urlImg)
            }
        }
    }
    return contentList

}

/**
 * 이용 연령 정보 추출
 */
fun RpContentDetailRenewal.getRecommendAge(): String {
    // Falls back to "0 세 ~ 0 세" when data is null. The age fields themselves default to 0 when
    // absent.
    return "${data?.contentRecommendedMinAge ?: 0} 세 ~ ${data?.contentRecommendedMaxAge ?: 0} 세"
}

/**
 * The property is written `data` in backticks and is bound to the JSON key data.
 */
data class RpContentDetailRenewal(
    @SerializedName("data")
    val `data`: Data? = null
):RpBase() {
    /**
     * Booleans default to false except isCulturallyDeductible and can_save_point, which default to
     * true. forcePlayPoint and forceClubPoint are nullable, so a missing value stays
     * distinguishable from false.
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

        @SerializedName("is_culturally_deductible")
        val isCulturallyDeductible:Boolean = true,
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
    ): Serializable {
        // True only when displayLevel is exactly "2". Null gives false.
        fun isLoungeProduct(): Boolean {
            return displayLevel == "2"
        }

        data class Address(
            @SerializedName("sido")
            val sido: String? = null,
            @SerializedName("gugun")
            val gugun: String? = null
        ): Serializable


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
            val pk: Int = 0
        ): Serializable {

            val existBranchInfo: Boolean
            get() {
                // Only null and the empty string count as missing. A value of whitespace alone
                // still makes this true.
                return branchInfo!=null && branchInfo!=""
            }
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
            val businessRegistrationNumber: String? = null
        ): Serializable


        // The pk fields are nullable Ints, so a missing subcategory leaves subCategoryPK null
        // rather than 0.
        data class Category(
            @SerializedName("category_pk")
            val categoryPK: Int? = null,
            @SerializedName("sub_category_pk")
            val subCategoryPK: Int? = null,
            @SerializedName("category_name")
            val categoryName: String? = null,
            @SerializedName("sub_category_name")
            val subCategoryName: String? = null
        ): Serializable


        data class ContentDetailImages(
            @SerializedName("pk")
            var pk: Int = 0,
            @SerializedName("image")
            var image: String? = null,
            @SerializedName("text")
            var text: String? = null,
            @SerializedName("index")
            var index: Int = 0
        ): Serializable


        data class ContentImage(
            @SerializedName("image")
            val image: String? = null
        ): Serializable


        data class Information(
            @SerializedName("content_notice")
            val contentNotice: String? = null,
            @SerializedName("content_supply")
            val contentSupply: String? = null,

            @SerializedName("raw_time_to_arrival")
            val timeToArrive: Int? = null,

            @SerializedName("raw_usable_the_day")
            val usableTheDay: Boolean = false
        ): Serializable


        // All three values are nullable, so callers cannot assume a discount or percent exists.
        data class Price(
            @SerializedName("original")
            val original: Int? = null,
            @SerializedName("discount")
            val discount: Int? = null,
            @SerializedName("percent")
            val percent: Int? = null
        ): Serializable


        data class Review(
            @SerializedName("best_count")
            val bestCount: Int = 0,
            @SerializedName("count")
            val count: Int = 0,
            @SerializedName("photo_count")
            val photoCount: Int = 0,
            @SerializedName("star")
            val star: Float?=0f,
            @SerializedName("1")
            val star1: Int = 0,
            @SerializedName("2")
            val star2: Int = 0,
            @SerializedName("3")
            val star3: Int = 0,
            @SerializedName("4")
            val star4: Int = 0,
            @SerializedName("5")
            val star5: Int = 0
        ): Serializable {
            // True when the given star position holds the highest count; ties go to the higher star
            fun activeCheckPosition(position: Int): Boolean {
                // Ties go to the higher rating because each comparison uses <=. For example,
                // counts 2, 5, 5, 1, 0 give max 3, so position 3 returns true and position 2
                // returns false. When all counts are zero, max ends at 5.
                var max = 1
                var maxNum = star1
                if (maxNum<=star2) {
                    max = 2
                    maxNum = star2
                }
                if (maxNum<=star3) {
                    max = 3
                    maxNum = star3
                }
                if (maxNum<=star4) {
                    max = 4
                    maxNum = star4
                }
                if (maxNum<=star5) {
                    max = 5
                }
                return position == max
            }

            fun star1Per():Float {
                // The return inside the else branch exits the function directly, so the outer if
                // only supplies the count == 0 result.
                return if (count==0) {
                    0.0f
                } else {
                    // For example, star1 = 3 and count = 4 gives 0.75. A star count larger than
                    // count is clamped to 1.
                    var per = star1.toFloat() / count
                    return if (per>1) 1f else per
                }
            }

            /**
             * Same zero guard and clamp as star1Per, for the two-star count.
             */
            fun star2Per():Float {
                return if (count==0) {
                    0.0f
                } else {
                    var per = star2.toFloat() / count
                    return if (per>1) 1f else per
                }
            }

            /**
             * Same zero guard and clamp as star1Per, for the three-star count.
             */
            fun star3Per():Float {
                return if (count==0) {
                    0.0f
                } else {
                    var per = star3.toFloat() / count
                    return if (per>1) 1f else per
                }
            }

            /**
             * Same zero guard and clamp as star1Per, for the four-star count.
             */
            fun star4Per():Float {
                return if (count==0) {
                    0.0f
                } else {
                    var per = star4.toFloat() / count
                    return if (per>1) 1f else per
                }
            }

            /**
             * Same zero guard and clamp as star1Per, for the five-star count.
             */
            fun star5Per():Float {
                return if (count==0) {
                    0.0f
                } else {
                    var per = star5.toFloat() / count
                    return if (per>1) 1f else per
                }
            }
        }


        // options feed getBuyTypeSoldOut and classes feed getReservationTypeSoldOut.
        // availablePeriod is the only var field.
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
            var availablePeriod: String? = null,
            @SerializedName("ticket_name")
            val ticketName: String? = null
        ): Serializable {
            /**
             * classDate and classDateEnd are single nullable Doubles here, unlike the split date
             * beans in RpContentDetail. Remaining seats are classQuantity minus
             * classSalesQuantity.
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
                val pk: Int = 0
            ): Serializable


            /**
             * optionSalesQuantity, optionQuantity and count are vars. count has no annotation, so
             * it is read from a JSON key named count.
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
            ): Serializable

        }
    }
}
