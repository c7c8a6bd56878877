/*
 * Same fields as the coupon holder, plus a separate percent value.
 */
package com.dordarix.core_analytics.amplitude.model

data class AmplitudeDownCoupon(
  val couponName: String,
  val couponPk: Int,
  val discount: Int,
  val percent: Int
) {}
