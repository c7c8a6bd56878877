/*
 * Holds product_pks, which is empty unless given, and a nullable ppoint_refund_pay_method.
 */
package com.dordarix.model.rq

data class RqCancel(
    val product_pks: String = "",
    val ppoint_refund_pay_method: String?
)
