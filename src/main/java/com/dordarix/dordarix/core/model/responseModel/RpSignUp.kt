/*
 * Gson model for the sign-up response: the tokens and their expiry arrive inside "data", and the
 * code and message come from RpBase.
 */
package com.dordarix.dordarix.core.model.responseModel

import com.google.gson.annotations.SerializedName

class RpSignUp : RpBase() {
    var data: DataBean? = null

    override fun toString(): String {
        return "RpSignUp(" +
                "code=${code}, " +
                "message=${message}, " +
                "data=$data" +
                ")"
    }

    class DataBean {
        var access: String? = null
        var expired_at: Long? = null
        var refresh: String? = null
        /**
         * The private setter means only Gson's reflection fills this, and it stays false when the
         * key is absent.
         */
        @SerializedName("is_rejoin")
        var isRejoin: Boolean = false
            private set

        override fun toString(): String {
            // Leaves out isRejoin.
            return "DataBean(access=$access, expired_at=$expired_at, refresh=$refresh)"
        }
    }
}
