/*
 * Models a response that extends ResponseOldModel and carries three nullable lists: plain events,
 * curation bundles and paid events. Each bundle nests lists of curations and contents, and each
 * content holds a PriceBean. PriceBean builds display strings from its integer amounts, and
 * isLoungeProduct is worked out from display_level. The plain beans are fully mutable, while
 * PaidEventsBean and its Meta have read-only public access and are Serializable.
 */
package com.dordarix.dordarix.core.model.responseModel

import com.google.internal.n70
import java.io.Serializable

class RpHome : ResponseOldModel() {
    /**
     * All three lists start as null rather than empty, so callers must null-check each list before
     * iterating.
     */
    var events: ArrayList<EventsBean>? = null
    var curation_bundle: ArrayList<CurationBundleBean>? = null
    var paid_events: ArrayList<PaidEventsBean>? = null
    /**
     * Every field is public and mutable; pk and isActive default to 0 and false, and the strings
     * default to null.
     */
    class EventsBean {
        var pk = 0
        var event_name: String? = null
        var event_banner_image: String? = null
        var event_thumbnail_image: String? = null
        var event_detail_image: String? = null
        var link: String? = null
        var isActive = false
        override fun toString(): String {
            return "EventsBean(pk=$pk, event_name=$event_name, event_banner_image=$event_banner_image, event_thumbnail_image=$event_thumbnail_image, event_detail_image=$event_detail_image, link=$link, isActive=$isActive)"
        }
    }

    /**
     * Every property has a private setter, so code outside this class can only read it. Every
     * property starts null, including pk and is_active, unlike the 0 and false defaults in
     * EventsBean.
     */
    class PaidEventsBean : Serializable {
        var pk: Int? = null
            private set
        var event_name: String? = null
            private set
        var event_banner_image: String? = null
            private set
        var event_thumbnail_image: String? = null
            private set
        var event_detail_image: String? = null
            private set
        var link: String? = null
            private set
        var service_type: String? = null
            private set
        /**
         * Meta must itself be Serializable, because Java serialization of a PaidEventsBean with a
         * non-null meta would otherwise throw NotSerializableException.
         */
        var meta: Meta? = null
            private set
        var is_active: Boolean? = null
            private set

        class Meta : Serializable {
            var link_title: String? = null
                private set
            var link_subtitle: String? = null
                private set
            var link_image_url: String? = null
                private set
        }
    }

    class CurationBundleBean {
        var pk = 0
        var type: String? = null
        var title: String? = null
        var subtitle: String? = null
        /**
         * The curations and contents lists are independent and both nullable, so either one, or
         * both, may be absent on a bundle.
         */
        var curations: List<CurationsBean>? = null
        var contents: List<ContentsBean>? = null
        override fun toString(): String {
            return "CurationBundleBean(pk=$pk, type=$type, title=$title, subtitle=$subtitle, curations=$curations, contents=$contents)"
        }

        class CurationsBean {
            var pk = 0
            var tag: String? = null
            var tag_color: String? = null
            var title: String? = null
            var subtitle: String? = null
            var thumbnail_image: String? = null
            var detail_image: String? = null
            var description: String? = null
            var priority = 0
            override fun toString(): String {
                return "CurationsBean(pk=$pk, tag=$tag, tag_color=$tag_color, title=$title, subtitle=$subtitle, thumbnail_image=$thumbnail_image, detail_image=$detail_image, description=$description, priority=$priority)"
            }
        }
        class ContentsBean {
            var pk = 0
            var content_type: String? = null
            var content_name: String? = null
            var content_thumbnail: String? = null
            var description: String? = null
            var priority = 0
            /**
             * The price field starts as a PriceBean with all three amounts at 0, so its getters
             * work before any value is assigned.
             */
            var price: PriceBean = PriceBean()
            var star = 0.0
            var review = 0
            /**
             * Only this class can assign display_level; it defaults to 0, which makes
             * isLoungeProduct false.
             */
            var display_level = 0
                private set
            var content_recommended_ages: String? = null
            var content_recommended_min_age = 0
            var content_recommended_max_age = 0
            var created_at: String? = null
                private set
            var company_name: String? = null
            var company_address: String? = null
            var content_address: String? = null
            var category_name: String? = null

            /**
             * The value is true only when display_level equals exactly 2; for example, 1 or 3 both
             * give false.
             */
            val isLoungeProduct: Boolean
                get() = display_level == 2

            class PriceBean {
                var original_price = 0
                var price = 0
                var discount = 0
                /**
                 * A discount of 15 gives "15%할인". No rounding or range check is done, so 0 or a
                 * negative value is shown as it is.
                 */
                fun getDiscountConvert(): String {
                    return "$discount%할인"
                }

                /**
                 * This passes original_price through n70.a and appends "원"; getPriceConvert does
                 * the same with price.
                 */
                fun getOriginalPriceConvert(): String {
                    return n70.a(original_price) + "원"
                }
                fun getPriceConvert(): String {
                    return n70.a(price) + "원"
                }
                override fun toString(): String {
                    return "PriceBean(original_price=$original_price, price=$price, discount=$discount)"
                }
            }

            /**
             * The string leaves out display_level, created_at and contentImage.
             */
            override fun toString(): String {
                return "ContentsBean(pk=$pk, content_type=$content_type, content_name=$content_name, content_thumbnail=$content_thumbnail, description=$description, priority=$priority, price=$price, star=$star, review=$review, content_recommended_ages=$content_recommended_ages, content_recommended_min_age=$content_recommended_min_age, content_recommended_max_age=$content_recommended_max_age, company_name=$company_name, company_address=$company_address, content_address=$content_address, category_name=$category_name)"
            }

            /**
             * This is a nullable Int that stays null until assigned; nothing in this class reads
             * it.
             */
            var contentImage: Int? = null
        }
    }
}
