/*
 * Request body pairing a Long uid with a phone number string.
 */
package com.dordarix.model.rq

class RqKakaoAccountLink {
    var uid: Long? = null
    var phone_number: String? = null
}
