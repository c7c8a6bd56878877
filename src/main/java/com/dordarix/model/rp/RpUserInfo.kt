/*
 * Describes the user-profile response as Gson-mapped data classes: the wrapper's data field holds
 * one DataBean, which nests a social flag object and a list of available coupons. Each property is
 * bound to a JSON key by its @SerializedName string, so a Kotlin property can be renamed freely,
 * but changing an annotation string changes which key is read.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * data stays null when the response has no data key, so callers must check it before reading any
 * profile field.
 */
data class RpUserInfo (@SerializedName("data") var data:DataBean? = null) : RpBase(){

    /**
     * Counts and flags default to 0 and false, so an absent key cannot be told apart from a real
     * zero or false.
     */
    data class DataBean(@SerializedName("pk") var pk: Int = 0,
                        @SerializedName("username") var username: String? = null,
                        @SerializedName("realname") var realName: String? = null,
                        @SerializedName("user_email") var userEmail: String? = null,
                        @SerializedName("user_level") var userLevel: String? = null,
                        @SerializedName("user_vip") var userVip: String? = null,
                        @SerializedName("user_phone") var userPhone: String? = null,
                        @SerializedName("reservation_count") var reservationCount: Int = 0,
                        @SerializedName("point_amount") var pointAmount: Int = 0,
                        @SerializedName("coupon_count") var couponCount: Int = 0,
                        @SerializedName("favorite_count") var favoriteCount: Int = 0,
                        @SerializedName("children_count") var childrenCount: Int = 0,
                        @SerializedName("review_count") var reviewCount: Int = 0,
                        @SerializedName("district") var district: RpDistrict.DistrictBean? = null,
                        @SerializedName("has_realname") var hasRealName: Boolean = false,
                        @SerializedName("has_email") var hasEmail: Boolean = false,
                        @SerializedName("is_display_child") var isDisplayChild: Boolean = false,
                        @SerializedName("social") val social: Social? = null,
                        @SerializedName("available_coupon") val availableCoupon: List<AvailableCoupon>? = null
    ) :Serializable {

        // Every field here is nullable, so a coupon without pk gives null rather than 0, unlike
        // DataBean.pk.
        data class AvailableCoupon(@SerializedName("pk") val pk: Int? = null,
                                   @SerializedName("coupon_name") val couponName: String? = null,
                                   @SerializedName("coupon_name2") val couponName2: String? = null,
                                   @SerializedName("available_period") val availablePeriod: String? = null
        ) : Serializable

        // kakao stays false unless the response sends it as true.
        data class Social(@SerializedName("kakao") var kakao: Boolean = false) : Serializable
    }
}
