/*
 * Describes, as a Gson-mapped model, a response listing rooms for a stay. It holds the requested
 * dates and guests plus a list of room offers, each with images, labelled info, price and
 * cancellation fields. The nested classes mirror the JSON nesting, and @SerializedName maps
 * snake_case keys onto camelCase properties.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName

/**
 * The only property is data, and it is nullable, so callers must handle a response without it.
 */
data class RpStayRoomList(
    val data: Data?
) : RpBase() {

    /**
     * Dates stay raw strings, and children_ages is the only field here declared non-null.
     */
    data class Data(
        @SerializedName("check_in")
        val checkIn: String?,
        @SerializedName("check_out")
        val checkOut: String?,
        val adults: Int?,
        val children: Int?,
        val products: ArrayList<Product>?,
        @SerializedName("children_ages")
        val childrenAges: ArrayList<Int>,
    ) {
        /**
         * info, detail_info and bed_type all reuse the Info shape, and every field of Product is
         * nullable.
         */
        data class Product(
            @SerializedName("free_cancellable_at")
            val freeCancellableAt: String?,
            val images: List<Image>?,
            val info: List<Info>?,
            @SerializedName("is_cancel_available")
            val isCancelAvailable: Boolean?,
            val days: Int?,
            val name: String?,
            val id: String?,
            val price: Price?,
            @SerializedName("detail_info")
            val detailInfo: Info?,
            @SerializedName("bed_type")
            val bedType: Info?,
            @SerializedName("above_label")
            val aboveLabel: String?,
            @SerializedName("below_label")
            val belowLabel: String?,
            @SerializedName("room_name")
            val roomName: String?,
            val theme: ArrayList<String>?,
            @SerializedName("penal_rate")
            val penalRate: String?,
        ) {

            /**
             * Unlike the rest of the model, all three fields are declared non-null.
             */
            data class Info(
                @SerializedName("title")
                val title: String,
                @SerializedName("icon_dark")
                val iconDark: String,
                @SerializedName("icon_light")
                val iconLight: String,
            )

            /**
             * All amounts are Ints, and percent arrives from the JSON rather than being computed
             * here.
             */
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

            /**
             * sequence is kept as sent, and this class applies no ordering to images.
             */
            data class Image(
                val image: String?,
                val sequence: Int?
            )
        }
    }
}
