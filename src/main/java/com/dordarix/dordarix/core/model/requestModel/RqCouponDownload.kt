/*
 * Request body naming, by content_pk, the content the coupon belongs to.
 */
package com.dordarix.dordarix.core.model.requestModel

class RqCouponDownload {
    var content_pk: String? = null
}
