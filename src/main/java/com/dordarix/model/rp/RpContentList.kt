/*
 * Models a content-list response as a tree of mutable holder classes. RpContentList wraps a
 * DataBean, which carries the top-level contents and paid plans. Each PaidPlansBean can nest its
 * own list of ContentsBean, so the same content shape appears at two levels. ContentsBean and
 * every type nested inside it implement Serializable, while DataBean and PaidPlansBean do not.
 * Fields start as null, zero or false, except useMainImage, which starts true, so readers must
 * handle absent values.
 */
package com.dordarix.model.rp


import java.io.Serializable

class RpContentList : RpBase() {
    var data: DataBean? = null

    class DataBean {
        var contents: ArrayList<ContentsBean>? = null
        /**
         * These plans use PaidPlansBean, which has sequence, sections and nested contents, while
         * each content's own paid_plans use the slimmer PaidPlansBeanX with only pk and name.
         */
        var paid_plans: ArrayList<PaidPlansBean>? = null

        class ContentsBean : Serializable {
            var pk: Int = 0
            var tags: ArrayList<String>? = null
            var combined: String? = null
            var paid_plans: List<PaidPlansBeanX>? = null
            var category: CategoryBean? = null
            var company: CompanyBean? = null
            var name: String? = null
            var short_address: ShortAddress? = null
            var address: String? = null
            var price: PriceBean? = null
            var paid_pk: Int = 0
            var images: ImagesBean? = null
            var type: String? = null
            var typeName: String? = null
            /**
             * Unlike the other Int fields here, typeColor is nullable and starts as null instead
             * of 0.
             */
            var typeColor: Int? = null
            var labels: ArrayList<ProductContentV2.Label>? = null
            var options: OptionBean? = null
            var stats: StatsBean? = null
            var is_can_coupon: Boolean = false
            var isLowest_price_tag: Boolean = false
            var location: LocationBean? = null

            var useable_the_day: Boolean = false
            var is_displayed: Boolean = false
            var is_activated: Boolean = false

            var facilities: FacilitiesBean? = null
            var likes: Int? = null

            var created_at: String? = null
            var display_level: Int = 0    // 2: 라운지

            var recommended_ages: RecommendedAgesBean? = null

            /**
             * True only when display_level equals 2. Because display_level defaults to 0, an unset
             * object reads as false.
             */
            val isLoungeProduct: Boolean
                get() = display_level == 2

            /**
             * The only Boolean in ContentsBean that defaults to true.
             */
            var useMainImage: Boolean = true

            class FacilitiesBean : Serializable {
                var isParking: Boolean = false
                var isWaiting_place: Boolean = false
                var isAccompany: Boolean = false
                var isObserve: Boolean = false
            }

            class PriceBean : Serializable {
                var original: Int = 0
                var percent: Int = 0
                var discount: Int = 0
            }

            class OptionBean : Serializable {
                var images: String? = null
                var color: String? = null

                /**
                 * Only images and color exist in this class, so the string covers the whole state.
                 */
                override fun toString(): String {
                    return "OptionBean(images=$images, color=$color)"
                }
            }

            class ImagesBean : Serializable {
                var thumb_main: String? = null
                var thumb_horizontal: String? = null
            }

            class ShortAddress : Serializable {
                var sido: String? = null
                var gugun: String? = null
            }

            class PaidPlansBeanX : Serializable {
                var pk: Int = 0
                var name: String? = null
            }

            class StatsBean : Serializable {
                var favorites: Int = 0
                var reviews: Int = 0
                /**
                 * Both Double stats start at 0.0.
                 */
                var stars: Double = 0.toDouble()
                var priority: Double = 0.toDouble()
            }

            class CategoryBean : Serializable {
                var bundle_name: String? = null
                var name: String? = null
                var id: Int = 0
                var bundle_id: Int = 0
            }

            class CompanyBean : Serializable {
                var name: String? = null
                var address: String? = null
            }

            class LocationBean : Serializable {
                var lat: Double = 0.toDouble()
                var lon: Double = 0.toDouble()

                /**
                 * A new Pair is built on each read, with latitude first. Unset coordinates give
                 * (0.0, 0.0).
                 */
                val latlng: Pair<Double, Double>
                    get() = Pair(lat, lon)
            }

            class RecommendedAgesBean : Serializable {
                var gte: Int = 0
                var lte: Int = 0
            }
        }

        /**
         * This class does not implement Serializable, unlike the ContentsBean entries it holds.
         */
        class PaidPlansBean {
            var pk: Int = 0
            var sequence: Int = 0
            var name: String? = null
            var sections: ArrayList<String>? = null
            var options: ContentsBean.OptionBean? = null
            /**
             * Each plan's contents reuse ContentsBean, whose paid_plans in turn list plans as
             * PaidPlansBeanX.
             */
            var contents: ArrayList<ContentsBean>? = null
        }
    }
}
