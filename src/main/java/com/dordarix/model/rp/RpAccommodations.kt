/*
 * Describes the JSON body of an accommodation search reply as nested Kotlin data classes that Gson
 * fills by matching each @SerializedName key. The outer class holds one Data, which carries the
 * search terms (adult and child counts, check-in and check-out) together with the list of
 * Accommodation entries. Each entry nests small classes for images, coordinates, price, review,
 * address and child-visit info. Every property is nullable, so a key missing from the JSON leaves
 * null and callers must check each level before reading deeper.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName

/**
 * Extends RpBase, so the fields declared there are read from the same JSON object as data; data is
 * null when the reply has no "data" key.
 */
data class RpAccommodations(
    @SerializedName("data")
    val data: Data?
) : RpBase() {
    /**
     * Check-in and check-out stay raw strings; no date format is checked here, so any parsing of
     * them is up to the caller.
     */
    data class Data(
        /**
         * 숙소 리스트
         */
        @SerializedName("accommodations")
        val accommodations: List<Accommodation>?,
        /**
         * 성인
         */
        @SerializedName("adults")
        val adults: Int?,
        /**
         * 체크인
         */
        @SerializedName("check_in")
        val checkIn: String?,
        /**
         * 체크 아웃
         */
        @SerializedName("check_out")
        val checkOut: String?,
        /**
         * 아동
         */
        @SerializedName("children")
        val children: Int?
    ) {
        /**
         * Images arrive in two shapes, one string under "images" and a structured list under
         * "image_list", parsed independently and each possibly null. Because most parameters lack
         * defaults there is no no-arg constructor, so Gson does not run the null default on
         * labels; a missing key still yields null.
         */
        data class Accommodation(
            /**
             * 아이디
             */
            @SerializedName("id")
            val id: String?,
            /**
             * 이미지 스트링
             */
            @SerializedName("images")
            val images: String?,
            /**
             * 이미지 리스트
             */
            @SerializedName("image_list")
            val imageList: List<Image>?,
            /**
             * 라벨 정보
             */
            @SerializedName("labels")
            val labels: ArrayList<ProductContentV2.Label>? = null,
            /**
             * 좋아요
             */
            @SerializedName("likes")
            val likes: Int?,
            /**
             * 위치
             */
            @SerializedName("location")
            val location: Location?,
            /**
             * 리뷰 데이터
             */
            @SerializedName("review")
            val review: Review?,
            /**
             * 타이틀
             */
            @SerializedName("name")
            val name: String?,
            /**
             * 가격 정보
             */
            @SerializedName("price")
            val price: Price?,
            /**
             * 위치 이름
             */
            @SerializedName("short_address")
            val shortAddress: ShortAddress?,
            /**
             * 카테고리 타입
             */
            @SerializedName("type")
            val type: String?,
            /**
             * 숙소 등급
             */
            @SerializedName("grade")
            val grade: String?,
            /**
             * 키즈 동반
             */
            @SerializedName("visit_child")
            val visitChild: VisitChild?,
            /**
             * 상의 라벨-특가, 추천 등
             */
            @SerializedName("above_label")
            val aboveLabel: String?,
            /**
             * 하의 라벨-무료 취소, 조식 포함 등
             */
            @SerializedName("below_label")
            val belowLabel: String?
        ) {
            /**
             * Each list entry pairs an image string with an Int read into sequence; nothing here
             * sorts the list by that value.
             */
            data class Image(
                @SerializedName("image")
                val image: String?,
                @SerializedName("lon")
                val sequence: Int?
                ) {

            }
            /**
             * Coordinates are Double so decimal degrees keep their precision; lat and lon can each
             * be null on their own.
             */
            data class Location(
                @SerializedName("lat")
                val lat: Double?,
                @SerializedName("lon")
                val lon: Double?
            )
            /**
             * All three amounts are Int, so a fractional number in the JSON makes Gson fail the
             * parse instead of rounding; percent is taken as sent, not computed from the other
             * two.
             */
            data class Price(
                /**
                 * 할인가
                 */
                @SerializedName("discount")
                val discount: Int?,
                /**
                 * 원가
                 */
                @SerializedName("original")
                val original: Int?,
                /**
                 * 할인율
                 */
                @SerializedName("percent")
                val percent: Int?
            )
            /**
             * Nothing here ties rating to count, so either can be null or present without the
             * other.
             */
            data class Review(
                /**
                 * 리뷰 개수
                 */
                @SerializedName("count")
                val count: Int?,
                /**
                 * 평점
                 */
                @SerializedName("rating")
                val rating: Double?,
                /**
                 * 상품 평가 리뷰 카피
                 */
                @SerializedName("best_review")
                val bestReview: String?
            )
            /**
             * Holds only the two coarse address parts, sido and gugun, not a full street address.
             */
            data class ShortAddress(
                /**
                 * 위치 구 정보
                 */
                @SerializedName("gugun")
                val gugun: String?,
                /**
                 * 위치 시 정보
                 */
                @SerializedName("sido")
                val sido: String?
            )
            /**
             * Carries one text with separate dark and light icon strings, leaving the caller to
             * choose the icon for the current theme.
             */
            data class VisitChild(
                @SerializedName("text")
                val text: String?,
                @SerializedName("icon_dark")
                val iconDark: String?,
                @SerializedName("icon_light")
                val iconLight: String?
            )
        }
    }
}
