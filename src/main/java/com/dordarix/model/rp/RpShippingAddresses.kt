/*
 * Models a shipping address list response, where each address entry can build a one-line address,
 * format its phone number for Korea and report whether the fields an update needs are filled in.
 */
package com.dordarix.model.rp

import android.telephony.PhoneNumberUtils

import java.io.Serializable

class RpShippingAddresses : RpBase() {

    var data: DataBean? = null

    class DataBean {
        var shipping_addresses: ArrayList<ShippingAddressesBean>? = null

        class ShippingAddressesBean : Serializable {
            var pk = 0
            var address_one: String? = null
            var address_two: String? = null
            var postal_code: String? = null
            var receiver_name: String? = null
            var receiver_phone: String? = null
            var is_default = false

            /**
             * Appends address_two after a space only when it is non-empty, so "A" and "B" give "A
             * B"; otherwise returns address_one, which may be null.
             */
            val address: String?
                get() {
                    return if (!address_two.isNullOrEmpty()) "$address_one $address_two" else address_one
                }

            /**
             * A null or empty phone gives an empty string rather than null.
             */
            val phoneNumber: String?
                get() {
                    return if (!receiver_phone.isNullOrEmpty()) PhoneNumberUtils.formatNumber(receiver_phone, "KR") else ""
                }

            /**
             * True only if receiver_name and address_one are non-empty and receiver_phone has 10
             * or 11 characters starting with "01"; "0101234567" passes, "0212345678" fails.
             */
            fun isUpdateAble(): Boolean {
                return if (receiver_name.isNullOrEmpty() || receiver_phone.isNullOrEmpty()
                    || receiver_phone!!.length < 10 || receiver_phone!!.length >= 12 || !receiver_phone!!.startsWith("01") || address_one.isNullOrEmpty()
                ) {
                    false
                } else {
                    true
                }
            }

            override fun toString(): String {
                return "ShippingAddressesBean(pk=$pk, address_one=$address_one, address_two=$address_two, postal_code=$postal_code, receiver_name=$receiver_name, receiver_phone=$receiver_phone, is_default=$is_default)"
            }
        }
    }


}
