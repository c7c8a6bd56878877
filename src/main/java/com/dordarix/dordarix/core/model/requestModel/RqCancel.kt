/*
 * Cancel request whose refund pay method is nullable but has no default, so callers must always
 * pass it.
 */
package com.dordarix.dordarix.core.model.requestModel

data class RqCancel(
    val product_pks: String = "",
    val ppoint_refund_pay_method: String?
)
