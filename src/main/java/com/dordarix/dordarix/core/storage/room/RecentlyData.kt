package com.dordarix.dordarix.core.storage.room

/** A recently viewed content, a row of the `recently` table; [refresh_date] is when it was last viewed. */
data class RecentlyData(
    val pk: String,
    val title: String? = null,
    val image: String? = null,
    val discount: String? = null,
    val price: String? = null,
    val originalPrice: String? = null,
    val type: String? = null,
    val new_content: Boolean? = null,
    val display_level: String? = null,
    val create_at: Long? = null,
    val refresh_date: Long = System.currentTimeMillis(),
)
