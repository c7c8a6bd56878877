/*
 * Holds decoded JWT payload claims. issValue and iatValue are stored here and also passed to the
 * Ri0 constructor.
 */
package com.dordarix.model.dordarixModel

import com.google.internal.Ri0

data class JWTTokenPayloadModel(
    var user_id:Int = 0,
    var username:String? = null,
    var exp:Int = 0,
    var orig_iat:Int = 0,
    var type:Int = 0,
    var level:String? = null,
    var is_member:Boolean = false,

    var issValue:String = "",
    var iatValue:Long = 0L,
):Ri0(issValue,iatValue){

    /**
     * Lists every constructor property, including the two that are also handed to Ri0.
     */
    override fun toString(): String {
        return "JWTPayloadModel(user_id=$user_id, username=$username, exp=$exp, orig_iat=$orig_iat, type=$type, level=$level, is_member=$is_member, issValue='$issValue', iatValue=$iatValue)"
    }
}
