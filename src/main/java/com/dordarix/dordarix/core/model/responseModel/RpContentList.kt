/*
 * Holds a content-list response as mutable fields. RpContentList wraps an optional DataBean, which
 * carries content items and paid plans, and each plan carries its own items and options.
 * ContentsBean and all of its nested types implement Serializable, but DataBean and PaidPlansBean
 * do not, so only single items can be serialized on their own. Reference fields start as null and
 * numeric or boolean fields start as zero or false, so readers must check for null.
 */
package com.dordarix.dordarix.core.model.responseModel

import com.google.internal.ez5
import com.google.internal.lx8
import java.io.Serializable

class RpContentList : RpBase() {
    var data: DataBean? = null

    class DataBean {
        var contents: ArrayList<ContentsBean>? = null
        var paid_plans: ArrayList<PaidPlansBean>? = null

        class PaidPlansBean {
            var contents: ArrayList<ContentsBean>? = null
            /**
             * Reuses the item's OptionBean, so a plan and an item share the same image and colour
             * shape.
             */
            var options: ContentsBean.OptionBean? = null
            var name: String? = null
            var sections: ArrayList<String>? = null
            var pk = 0
            var sequence = 0
        }

        class ContentsBean : Serializable {

            var useMainImage = true
            var labels: ArrayList<ProductContentV2.Label>? = null
                /**
                 * The private setter means only code inside ContentsBean, or reflection, can
                 * assign labels, while callers can only read them.
                 */
                private set

            /**
             * Only a display_level of 2 counts as lounge, so the default of 0 gives false.
             */
            fun isLoungeProduct(): Boolean = display_level == 2
            var combined: String? = null
            var created_at: String? = null
                private set

            fun isNewProduct(): Boolean {
                // Calling toString on a null created_at gives the text "null", so lx8.f always
                // receives a string. The item counts as new when the result is below 8: a result
                // of 7 gives true and 8 gives false.
                return lx8.f(created_at.toString(), lx8.h()) < 8
            }

            var location: LocationBean? = null
            var recommended_ages: RecommendedAgesBean? = null

            class RecommendedAgesBean : Serializable {
                var gte = 0
                var lte = 0
            }

            class StatsBean : Serializable {
                var favorites = 0
                var reviews = 0
                var stars = 0.0
                var priority = 0.0
            }

            var stats: StatsBean? = null
            var options: OptionBean? = null

            class OptionBean : Serializable {
                var images: String? = null
                var color: String? = null

                override fun toString(): String {
                    return "OptionBean(images=$images, color=$color)"
                }
            }

            class PriceBean : Serializable {
                var discount = 0
                var original = 0
                var percent = 0
            }

            class LocationBean : Serializable {
                var lat = 0.0
                var lon = 0.0
                /**
                 * Each read builds a new ez5 from lat and then lon, so it follows later changes to
                 * either field.
                 */
                val latlng: ez5<Double, Double> get() = ez5(lat, lon)
            }

            var images: ImagesBean? = null

            class ImagesBean : Serializable {
                var thumb_main: String? = null
                var thumb_horizontal: String? = null
            }

            var isLowest_price_tag = false

            var company: CompanyBean? = null

            class CompanyBean : Serializable {
                var address: String? = null
                var name: String? = null
            }

            var display_level = 0
            var name: String? = null
            var address: String? = null
            var short_address: ShortAddress? = null
                private set

            class ShortAddress : Serializable {
                var sido: String? = null
                var gugun: String? = null
            }

            var category: CategoryBean? = null
            var price: PriceBean? = null

            class CategoryBean : Serializable {
                var id = 0
                var bundle_id = 0
                var bundle_name: String? = null
                var name: String? = null
            }

            var facilities: FacilitiesBean? = null

            class FacilitiesBean : Serializable {
                var isParking = false

                var isWaiting_place = false

                var isAccompany = false

                var isObserve = false
            }

            /**
             * Unlike the other counters, likes is nullable, so a missing value stays apart from 0.
             */
            var likes: Int? = null
            var paid_pk = 0
            /**
             * Uses PaidPlansBeanX, which has only a name and a pk, not the full PaidPlansBean with
             * contents and options.
             */
            var paid_plans: List<PaidPlansBeanX>? = null

            class PaidPlansBeanX : Serializable {
                var name: String? = null
                var pk = 0
            }

            var useable_the_day = false
            var typeName: String? = null
            var type: String? = null
            /**
             * Nullable, so a colour of 0 is not the same as no colour.
             */
            var typeColor: Int? = null
            var pk = 0
            var is_activated = false
            var is_can_coupon = false
            var is_displayed = false

            var tags: ArrayList<String>? = null
        }
    }
}
