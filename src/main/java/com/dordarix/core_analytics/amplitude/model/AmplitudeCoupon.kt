/*
 * Plain data holder for a coupon's name, key number and discount.
 */
package com.dordarix.core_analytics.amplitude.model

data class AmplitudeCoupon(
  val couponName: String,
  val couponPk: Int,
  val discount: Int
) {}
