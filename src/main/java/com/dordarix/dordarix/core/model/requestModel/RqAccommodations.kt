/*
 * Carries accommodation search parameters. index, size, sort and type are required, most filters
 * default to null, and the two boolean flags default to false.
 */
package com.dordarix.dordarix.core.model.requestModel

/**
 * query and theme are nullable but have no default, so every caller must pass them, even as null.
 */
data class RqAccommodations(
    val adults: Int? = null,
    val checkIn: String? = null,
    val checkOut: String? = null,
    val children: Int? = null,
    val districtId: String? = null,
    val facilities: String? = null,
    val grade: String? = null,
    val ids: String? = null,
    val index: Int,
    val isCanCoupon: Boolean = false,
    val isCanNightDiscount: Boolean = false,
    val maxPrice: Int? = null,
    val minPrice: Int? = null,
    val query: String?,
    val size: Int,
    val sort: String,
    val theme: String?,
    val type: String,
    val distance: Int? = null,
    val location: String? = null,
    val topR: String? = null,
    val bottomL: String? = null
)
