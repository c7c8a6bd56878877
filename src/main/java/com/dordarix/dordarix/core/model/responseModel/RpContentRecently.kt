/*
 * Gson response model extending RpBase: a nullable list of content items, each with nested image
 * and price objects plus address and label types reused from ProductContentV2.
 */
package com.dordarix.dordarix.core.model.responseModel

import com.google.gson.annotations.SerializedName

data class RpContentRecently(

    val data: ArrayList<Data>?



):RpBase() {


    /**
     * Every field is nullable, so a key absent from the JSON leaves null; likes, shortAddress and
     * labels also default to null when built in code. Without an annotation, review_count must
     * match its JSON key exactly.
     */
    data class Data(

        @SerializedName("created_at") // 제품 등록일
        val createdAt: String?,

        @SerializedName("display_level")
        val displayLevel: Int?,


        val images: Images?,

        @SerializedName("is_can_coupon")
        val isCanCoupon: Boolean?,

        @SerializedName("is_new")
        val isNew: Boolean?,

        @SerializedName("is_up")
        val isUp: Boolean?,


        val name: String?,      // 제품명

        val pk: Int?,


        val price: Price?,

        val review_count: Int?,


        @SerializedName("useable_the_day")
        val useableTheDay: Boolean?,

        @SerializedName("likes")
        val likes: Int?=null,

        @SerializedName("short_address")
        val shortAddress: ProductContentV2.ShortAddress? = null,

        @SerializedName("labels")
        val labels: ArrayList<ProductContentV2.Label>? = null


    ) {



        /**
         * Either thumbnail URL string may be null independently.
         */
        data class Images(
            @SerializedName("thumb_horizontal") // 가로 사진형 썸네일
            val thumbHorizontal: String?,

            @SerializedName("thumb_main") // 메인 썸네일
            val thumbMain: String?
        )



        /**
         * No annotations here, so the JSON keys must be exactly discount, original and percent.
         */
        data class Price(

            val discount: Int?,

            val original: Int?,

            val percent: Int?

        )
    }
}
