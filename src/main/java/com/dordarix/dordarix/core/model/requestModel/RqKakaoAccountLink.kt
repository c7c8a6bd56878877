/*
 * Request pairing a numeric uid with a phone number for linking.
 */
package com.dordarix.dordarix.core.model.requestModel

class RqKakaoAccountLink {

    var uid: Long? = null
    var phone_number: String? = null
}
