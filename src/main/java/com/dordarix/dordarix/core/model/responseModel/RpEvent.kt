/*
 * Holds an optional event whose fields are all nullable with null defaults, so a response missing
 * any key still builds. The nested Meta groups the link title, subtitle and image, and
 * checkValidation reports whether all three are usable.
 */
package com.dordarix.dordarix.core.model.responseModel

data class RpEvent(val event: Event? = null) {

    /**
     * event_name is the only var, so callers can rename an event after it is built.
     */
    data class Event(val event_banner_image: String?= null,
                          val event_detail_image: String?= null,
                          var event_name: String?= null,
                          val event_thumbnail_image: String?= null,
                          val is_active: Boolean?= null,
                          val link: String?= null,
                          val is_tracking: Boolean?= null,
                          val started_at: String?= null,
                          val ended_at: String?= null,
                          val meta: Meta? = null,
                          val pk: Int?= null,
                          val service_type: String?= null
    ){
        data class Meta(val link_image_url: String?= null,
                             val link_subtitle: String?= null,
                             val link_title: String?= null){

            /**
             * True only when all three link fields are non-null and non-empty. For example, an
             * empty title "" makes it false even if the other two are set.
             */
            fun checkValidation() : Boolean {
                return !link_image_url.isNullOrEmpty() && !link_subtitle.isNullOrEmpty() && !link_title.isNullOrEmpty()
            }
        }
    }
}
