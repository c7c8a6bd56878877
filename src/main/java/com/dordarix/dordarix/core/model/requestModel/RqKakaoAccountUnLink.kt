/*
 * Carries user_id, and referrer_type defaults to "UNLINK_FROM_APPS" unless a caller overrides it.
 */
package com.dordarix.dordarix.core.model.requestModel

class RqKakaoAccountUnLink {

    var user_id: Int? = null
    var referrer_type = "UNLINK_FROM_APPS"
}
