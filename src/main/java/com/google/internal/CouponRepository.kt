package com.google.internal

import com.dordarix.model.rp.ResponseCouponBook
import com.dordarix.model.rp.RpData
import com.dordarix.model.rq.RqRegisterCoupon

/** A repository of the app's API; its calls go through the remote data source [dataSource]. */
class CouponRepository(val dataSource: UO0) {
    /** The user's coupons: usable, and used or expired. */
    suspend fun couponBook(): ResponseCouponBook = dataSource.b.a().couponBook(2)

    /** Registers the coupon of [code] to the user. */
    suspend fun registerCoupon(code: String): RpData =
        dataSource.b.a().registerCouponPost(2, RqRegisterCoupon().apply { coupon_code = code })
}
