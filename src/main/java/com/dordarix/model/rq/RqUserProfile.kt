/*
 * Carries optional consent flags and a district id; every field starts null until set.
 */
package com.dordarix.model.rq

class RqUserProfile {
    var marketing_agree: Boolean? = null
    var email_permission: Boolean? = null
    var sms_permission: Boolean? = null
    var event_push_permission: Boolean? = null
    var district_id: String? = null

    /**
     * Lists all five fields by name, including nulls.
     */
    override fun toString(): String {
        return "RqUserProfile(marketing_agree=$marketing_agree, email_permission=$email_permission, sms_permission=$sms_permission, event_push_permission=$event_push_permission, district_id=$district_id)"
    }
}
