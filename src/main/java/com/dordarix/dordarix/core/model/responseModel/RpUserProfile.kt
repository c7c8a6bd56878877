/*
 * User profile response whose data holds the district, level and consent flags, with Booleans
 * defaulting to false and other fields to null.
 */
package com.dordarix.dordarix.core.model.responseModel

class RpUserProfile : RpBase() {

    var data: DataBean? = null

    class DataBean {
        var district: RpDistrict.DistrictBean? = null
        var email_permission: Boolean = false
        var event_push_permission: Boolean = false
        var level: String? = null
        var sms_permission: Boolean = false
        var marketing_agree: Boolean = false

    }
}
