/*
 * Holds one transaction record whose fourteen properties are all nullable and default to null, so
 * callers may set any subset by named arguments.
 */
package com.dordarix.model.rq

/**
 * As a data class, equality, hashing, copy and toString cover all fourteen properties.
 */
data class RpBridgeTranscation (

    val amount: Int? = null,
    val category: String? = null,
    val content_name: String? = null,
    val content_id: String? = null,

    val coupon_discount: Int? = null,
    val coupon_name: String? = null,
    val point_discount: Int? = null,
    val reservation_number: String? = null,
    val revenue: Int? = null,
    val success_at: String? = null,
    val transaction_type: String? = null,

    val channel: String? = null,
    val total_amount: Int? = null,
    val quantity: Int? = null,
)
