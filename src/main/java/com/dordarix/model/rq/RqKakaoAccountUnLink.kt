/*
 * Request body with a nullable user_id and a referrer_type preset to "UNLINK_FROM_APPS".
 */
package com.dordarix.model.rq

class RqKakaoAccountUnLink {
    var user_id: Int? = null
    var referrer_type: String = "UNLINK_FROM_APPS"
}
