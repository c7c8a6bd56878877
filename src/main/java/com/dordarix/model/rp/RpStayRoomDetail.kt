/*
 * Describes the JSON response for a stay room's details, read with Gson into nested data classes.
 * The response wraps an optional Data, which holds check-in and notice text plus a Product with
 * the room's description, pricing, cancellation and vendor fields. @SerializedName maps snake_case
 * JSON keys to camelCase properties, and properties without it are matched by their own name. The
 * classes hold values only, so any sorting, totals or fallbacks for nulls happen in the code that
 * reads them.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName

/**
 * A null data means the response carried no room detail, so callers must check it before reading
 * Data.
 */
data class RpStayRoomDetail(
       val data: Data?
): RpBase() {
    /**
     * The check_in and check_out keys here belong to this object, separate from the same keys
     * inside product, which map to checkInInfo and checkOutInfo.
     */
    data class Data(
        @SerializedName("check_in")
        val checkIn: String?,
        @SerializedName("check_out")
        val checkOut: String?,
        @SerializedName("notice_info")
        val noticeInfo: String?,
        @SerializedName("check_info")
        val checkInfo: String?,
        @SerializedName("product")
        val product: Product,
    ){
        /**
         * Info is reused for detailInfo, bedType and each entry of info, so all three share the
         * same title-and-icon shape.
         */
        data class Product(
            @SerializedName("detail_info")
            val detailInfo: Info?,
            @SerializedName("bed_type")
            val bedType: Info?,
            @SerializedName("extra_info")
            val extraInfo: String?,
            val facilities: ArrayList<FacilityInfo>?,
            @SerializedName("accommodation_name")
            val accommodationName: String?,
            @SerializedName("free_cancellable_at")
            val freeCancellableAt: String?,
            val images: ArrayList<Image>?,
            val info: ArrayList<Info>?,
            @SerializedName("is_cancel_available")
            val isCancelAvailable: Boolean?,
            val name: String?,
            val id: String?,
            @SerializedName("check_in")
            val checkInInfo: String?,
            @SerializedName("check_out")
            val checkOutInfo: String?,
            val price: Price?,
            @SerializedName("price_detail")
            val priceDetail: PriceDetail,
            @SerializedName("refund_info")
            val refundInfo: String?,
            val vendor: Vendor?,
            @SerializedName("is_standby_reservation")
            val isStandbyReservation: Boolean,
            val surcharges: Surcharges?,
            @SerializedName("extra_bed")
            val extraBed: String?,
            @SerializedName("room_name")
            val roomName: String?,
            @SerializedName("theme")
            val theme: List<String>?,
            @SerializedName("penal_rate")
            val penalRate: String?,
            @SerializedName("above_label")
            val aboveLabel: String?,
            @SerializedName("below_label")
            val belowLabel: String?
        ){

            // Each facility carries separate dark and light icon values so the reader can pick one
            // by display theme.
            data class FacilityInfo(
                val name: String,
                @SerializedName("icon_dark")
                val iconDark: String,
                @SerializedName("icon_light")
                val iconLight: String,
            )
            // The sequence value is kept as received, and nothing here orders the images by it.
            data class Image(
                val image: String?,
                val sequence: Int?
            )
            data class Info(
                @SerializedName("title")
                val title: String,
                @SerializedName("icon_dark")
                val iconDark: String?,
                @SerializedName("icon_light")
                val iconLight: String?
            )
            // Every amount is a nullable Int, so a missing price key reads as null rather than
            // zero.
            data class Price(
                @SerializedName("consecutive_nights_discount")
                val consecutiveNightsDiscount: Int?,
                @SerializedName("original_price")
                val originalPrice: Int?,
                val percent: Int?,
                @SerializedName("sales_price")
                val salesPrice: Int?,
                @SerializedName("one_night_sale_price")
                val oneNightSalePrice: Int?
            )
            // The days, discount and pay amounts arrive already computed in the JSON, and none of
            // these values is derived here.
            data class PriceDetail(
               val days: Int?,
                @SerializedName("room_price")
               val roomPrice: Int?,
               val tax: Int?,
                @SerializedName("consecutive_nights_discount_amount")
                val consecutiveNightsDiscountAmount: Int?,
                @SerializedName("consecutive_nights_discount_rate")
                val consecutiveNightsDiscountRate: Int?,
                @SerializedName("pay_price")
               val payPrice: Int?
            )
            // Charges are split into two lists, mandatory and excluded, and either list may be
            // null.
            data class Surcharges(
                val mandatory: ArrayList<Surcharge>?,
                val excluded: ArrayList<Surcharge>?
            ){
                // A surcharge pairs a name with a whole-number price.
                data class Surcharge(
                    val name: String,
                    val price: Int
                )
            }
            // All vendor fields are nullable text, so a partial vendor record still parses.
            data class Vendor(
                val address: String?,
                @SerializedName("biz_number")
                val bizNumber: String?,
                val email: String?,
                val name: String?,
                @SerializedName("president_name")
                val presidentName: String?
            )
        }
    }
}
