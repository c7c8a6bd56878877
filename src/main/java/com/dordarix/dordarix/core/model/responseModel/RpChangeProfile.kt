/*
 * Holds a profile-change response's data in mutable nullable fields, which stay null until Gson
 * fills them.
 */
package com.dordarix.dordarix.core.model.responseModel

class RpChangeProfile : RpBase() {
    var data: DataBean? = null

    class DataBean {
        var username: String? = null
        var realname: String? = null
        var user_phone: String? = null
    }
}
