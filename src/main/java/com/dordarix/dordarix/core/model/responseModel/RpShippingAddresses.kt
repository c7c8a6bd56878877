/*
 * Gson model for a list of the user's shipping addresses, with mutable nullable fields that stay
 * null or at their defaults when a key is missing. Each address entry builds its display values on
 * demand: a joined address line, a phone number formatted for Korea, and a flag for whether the
 * entry is complete enough to update. The getters recompute on every call, so they always reflect
 * the current field values.
 */
package com.dordarix.dordarix.core.model.responseModel

import android.telephony.PhoneNumberUtils
import com.google.internal.cj8
import com.google.internal.v1
import java.io.Serializable

class RpShippingAddresses : RpBase() {

    /**
     * Null when the response has no "data" object, so callers must null-check before reading the
     * list.
     */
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

            val address: String?
                get() = if (address_two.isNullOrEmpty()) {
                    // Used alone when the second line is null or empty, and this result can still
                    // be null if the first line is missing.
                    address_one
                } else {
                    v1.a(address_one, " ", address_two)
                }

            val phoneNumber: String?
                get() = if (!receiver_phone.isNullOrEmpty()) {
                    // Formatted with "KR" as the default country; a null or empty phone yields an
                    // empty string instead.
                    PhoneNumberUtils.formatNumber(receiver_phone, "KR")
                } else ""

            // Needs a receiver name, a 10-11 character phone number starting with "01", and a first address line
            val isUpdateAble: Boolean
                get() = !receiver_name.isNullOrEmpty()
                        && !receiver_phone.isNullOrEmpty()
                        && (receiver_phone!!.length >= 10 && receiver_phone!!.length < 12 && cj8.O(receiver_phone!!, "01", false))
                        && !address_one.isNullOrEmpty()

            override fun toString(): String {
                // Lists only the stored fields, not the derived address, phone or update flag.
                return "ShippingAddressesBean(pk=$pk, address_one=$address_one, address_two=$address_two, postal_code=$postal_code, receiver_name=$receiver_name, receiver_phone=$receiver_phone, is_default=$is_default)"
            }
        }
    }
}
