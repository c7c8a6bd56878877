/*
 * Models a published-events response as nested nullable data classes on the shared response base,
 * where each entry may carry a Resv block repeating its display fields.
 */
package com.dordarix.dordarix.core.model.responseModel

import com.dordarix.model.rp.RpBase as ResponseModel

/**
 * Every level is nullable, so readers must null-check the list, each entry and each nested object.
 */
data class RpEventPublish(
    val `data`: ArrayList<Data>?
) : ResponseModel() {
    data class Data(
        val image: String?,
        val info: String?,
        val is_floating: Boolean?,
        val meta: Meta?,
        val order: Int?,
        val resv: Resv?,
        val swiper: ArrayList<Any>?,
        val timer_end_at: String?,
        val timer_start_at: String?,
        val type: String?
    ) {
        data class Meta(
            val event_pk: Int?,
            val info: String?
        )

        /**
         * Resv mirrors Data but adds time and types both timer bounds as Any, not String.
         */
        data class Resv(
            val image: String?,
            val info: String?,
            val is_floating: Boolean?,
            val meta: Meta?,
            val swiper: ArrayList<Any>?,
            val time: String?,
            val timer_end_at: Any?,
            val timer_start_at: Any?,
            val type: String?
        ) {
            /**
             * This Meta has the same fields as Data.Meta but is a separate type, so the two cannot
             * be swapped.
             */
            data class Meta(
                val event_pk: Int?,
                val info: String?
            )
        }
    }
}
