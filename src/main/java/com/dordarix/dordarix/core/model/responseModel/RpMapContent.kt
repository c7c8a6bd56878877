/*
 * Holds a map-content response as nested data classes. The outer response carries an optional
 * DataBean, whose contents list holds ContentsBean entries. Each entry bundles images, district,
 * stats, price, location, company, category, facilities and plans. Every property has a default,
 * so any field may be absent and stay null or zero. StatsBean and PriceBean build their display
 * strings in getters on each read rather than storing them.
 */
package com.dordarix.dordarix.core.model.responseModel

import androidx.annotation.Keep
import com.google.internal.uo

data class RpMapContent constructor(
        val data: DataBean? = null
) : RpBase() {

    /**
     * Both fields default to null, so callers must handle a response with no contents. The
     * paid_plans here is an untyped list, unlike the typed PaidPlansBean list inside each entry.
     */
    @Keep
    data class DataBean(
            var paid_plans: List<*>? = null,
            var contents: ArrayList<ContentsBean>? = null

    ) {
        /**
         * Equality and hashing of this data class cover only constructor properties, so
         * isLoungeProduct and the nested getters take no part in them.
         */
        @Keep
        data class ContentsBean(
                var lowest_price_tag: Boolean = false,
                var images: ImagesBean? = null,
                var address: String? = null,
                var type: String? = null,
                var display_level: Int = 0,
                var recommended_ages: RecommendedAgesBean? = null,
                var district: DistrictBean? = null,
                var stats: StatsBean? = null,
                var price: PriceBean? = null,
                var name: String? = null,
                var useable_the_day: Boolean = false,
                var location: LocationBean? = null,
                var company: CompanyBean? = null,
                var pk: Int = 0,
                var combined: String? = null,
                var category: CategoryBean? = null,
                var facilities: FacilitiesBean? = null,
                var paid_plans: List<PaidPlansBean>? = null,
                var is_displayed: Boolean = false,
                var is_activated: Boolean = false,
                val created_at: String? = null,
                val likes: Int? = null,
                val short_address: ProductContentV2.ShortAddress? = null,
                val labels: ArrayList<ProductContentV2.Label>? = null
        ) {

            /**
             * Computed from display_level on each read. With the default 0, or a value of 1, it is
             * false; only 2 gives true.
             */
            val isLoungeProduct: Boolean
                get() = display_level == 2

            @Keep
            data class ImagesBean(
                    var thumb_horizontal: String? = null,
                    var thumb_main: String? = null
            )

            @Keep
            data class RecommendedAgesBean(
                    var gte: Int = 0,
                    var lte: Int = 0
            )

            @Keep
            data class DistrictBean(
                    var sido: String? = null,
                    var dongmyun: String? = null,
                    var sigugun: String? = null
            )

            @Keep
            data class StatsBean(
                    var favorites: Int = 0,
                    var reviews: Int = 0,
                    var stars: Float = 0.toFloat(),
                    var priority: Float = 0.toFloat()
            ) {

                /**
                 * Wraps the uo.a result for reviews in parentheses, reading reviews at call time.
                 */
                val reviewsString: String
                    get() = "(" + uo.a(reviews) + ")"

                /**
                 * Uses Float.toString, so the default 0 gives "0.0" and 4.5 gives "4.5".
                 */
                val starString: String
                    get() = stars.toString()
            }

            @Keep
            data class PriceBean(
                    var original: Int = 0, // 프로덕트 원가
                    var discount: Int = 0, // 프로덕트 개별 할인가
                    var percent: Int = 0 // 할인율
            ) {

                /**
                 * Appends the literal suffix to percent with no rounding or range check, so 30
                 * gives "30%할인" and 0 gives "0%할인".
                 */
                val discountConvert: String
                    get() = percent.toString() + "%할인"

                /**
                 * Appends the 원 suffix to uo.a of original. It uses the same pattern as
                 * priceConvert, so both prices read alike.
                 */
                val originalPriceConvert: String
                    get() = uo.a(original) + "원"

                /**
                 * Built from discount, not original, so an entry with discount 0 shows the uo.a
                 * result for 0 followed by 원.
                 */
                val priceConvert: String
                    get() = uo.a(discount) + "원"
            }

            /**
             * Both coordinates default to 0, so a missing location cannot be told apart from a
             * real point at 0,0.
             */
            @Keep
            data class LocationBean(
                    var lon: Float = 0.toFloat(),
                    var lat: Float = 0.toFloat()
            )

            @Keep
            data class CompanyBean(
                    var address: String? = null,
                    var name: String? = null
            )

            @Keep
            data class CategoryBean(
                    var bundle_id: Int = 0,
                    var name: String? = null,
                    var id: Int = 0,
                    var bundle_name: String? = null
            )

            @Keep
            data class FacilitiesBean(
                    var isParking: Boolean = false,
                    var isAccompany: Boolean = false,
                    var isObserve: Boolean = false,
                    var isWaiting_place: Boolean = false
            )

            @Keep
            data class PaidPlansBean(
                    var name: String? = null,
                    var pk: Int = 0
            )
        }
    }

}
