/*
 * Gson model of map-search content: a list of products with images, location, price, stats and
 * facilities. The price and stats classes turn their integer fields into display strings by
 * calling convertPriceFormat, which groups digits in the Korean style and drops the currency
 * symbol. Most properties are snake_case and unannotated, so Gson matches them to JSON keys
 * exactly as written.
 */
package com.dordarix.model.rp

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

/**
 * Builds a new formatter on every call. For example, 1234567 gives "1,234,567" and -5000 gives
 * "-5,000", with no fraction digits because the Korean won currency pattern has none.
 */
fun convertPriceFormat(price: Int): String {
    // 가격 형식에 , 붙이는 부분
    val local = Locale.KOREA
    val priceFormatter = NumberFormat.getCurrencyInstance(local) as DecimalFormat
    val dfs = DecimalFormatSymbols(local)
    // Blanking the currency symbol leaves only the grouped number, so callers can append their own
    // unit.
    dfs.currencySymbol = ""
    priceFormatter.decimalFormatSymbols = dfs
    // Set explicitly so that negative values start with a plain minus sign and nothing else.
    priceFormatter.negativePrefix = "-"
    return priceFormatter.format(price)
}

data class RpMapContent(
        val data: DataBean? = null
) : RpBase() {

    /**
     * paid_plans here is an untyped list, so its elements arrive as generic Gson values rather
     * than PaidPlansBean, unlike the typed paid_plans inside each content.
     */
    data class DataBean(
            var paid_plans: List<*>? = null,
            var contents: ArrayList<ContentsBean>? = null
    ) {
        /**
         * Every parameter has a default, so a key missing from the JSON keeps that default, such
         * as 0 for pk or false for the flags.
         */
        data class ContentsBean(
                var lowest_price_tag: Boolean = false,
                var images: ImagesBean? = null, //썸네일
                var address: String? = null,
                var type: String? = null,
                var display_level: Int = 0,
                var recommended_ages: RecommendedAgesBean? = null,
                var district: DistrictBean? = null,
                var stats: StatsBean? = null,
                var price: PriceBean? = null,
                var name: String? = null, //상품이름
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
                val labels:ArrayList<ProductContentV2.Label>? = null

        ) {
            //display_level 2 는 라운지룸 상품
            fun isLoungeProduct() = display_level == 2


            data class ImagesBean(
                    var thumb_horizontal: String? = null,
                    var thumb_main: String? = null
            )

            data class RecommendedAgesBean(
                    var gte: Int = 0,
                    var lte: Int = 0
            )



            data class DistrictBean(
                    var sido: String? = null,
                    var dongmyun: String? = null,
                    var sigugun: String? = null
            )

            data class StatsBean(
                    var favorites: Int = 0,
                    var reviews: Int = 0,
                    var stars: Float = 0f,
                    var priority: Float = 0f
            ) {
                /**
                 * Wraps the grouped review count in parentheses, so 1500 becomes "(1,500)".
                 */
                val reviewsString: String
                    get() = "(".plus(convertPriceFormat(reviews)).plus(")") //()로 묶어줌

                /**
                 * Uses Kotlin's Float-to-string conversion, so 4.5 shows as "4.5" and 4 shows as
                 * "4.0".
                 */
                val starString: String
                    get() = "$stars"
            }

            data class PriceBean(
                    var original: Int = 0,
                    var discount: Int = 0,
                    var percent: Int = 0
            ) {
                /**
                 * For example, original 30000 yields "30,000원"; priceConvert below formats
                 * discount the same way.
                 */
                val originalPriceConvert: String //할인 전 가격
                    //포맷한 가격 + "원"
                    get() = convertPriceFormat(original) + "원"


                val priceConvert: String //할인 후 가격
                    get() = convertPriceFormat(discount) + "원"

                /**
                 * No number formatting is applied here, so percent 20 gives "20%할인".
                 */
                val discountConvert: String //할인률
                    get() = "$percent" + "%할인"


            }

            data class LocationBean(
                    var lon: Float = 0.toFloat(),
                    var lat: Float = 0.toFloat()
            )

            data class CompanyBean(
                    var address: String? = null,
                    var name: String? = null
            )

            data class CategoryBean(
                    var bundle_id: Int = 0,
                    var name: String? = null,
                    var id: Int = 0,
                    var bundle_name: String? = null
            )

            data class FacilitiesBean(
                    var isParking: Boolean = false,
                    var isAccompany: Boolean = false,
                    var isObserve: Boolean = false,
                    var isWaiting_place: Boolean = false
            )

            data class PaidPlansBean(
                    var name: String? = null,
                    var pk: Int = 0
            )
        }
    }
}
