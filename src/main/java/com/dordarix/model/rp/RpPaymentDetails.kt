package com.dordarix.model.rp

import android.telephony.PhoneNumberUtils
import com.dordarix.model.dordarixModel.isNotNullEmpty
import java.util.Locale

fun RpPaymentDetails.PaymentDetails.ShippingAddress.getFormattedShippingDetails(): String {
    if (this.shipping_memo.isNullOrEmpty())
        return String.format(
            "%s / %s / %s",
            this.receiver_name, PhoneNumberUtils.formatNumber(this.receiver_phone, Locale.getDefault().country).toString(),
            if (this.address_two.isNotNullEmpty()) {
                "${this.address_one},${this.address_two}"
            }
            else {
                this.address_one
            }
        )

    else
        return String.format(
            "%s / %s / %s / %s",
            this.receiver_name, PhoneNumberUtils.formatNumber(this.receiver_phone, Locale.getDefault().country).toString(),
            if (this.address_two.isNotNullEmpty()) {
                "${this.address_one},${this.address_two}"
            }
            else {
                this.address_one
            },
            this.shipping_memo
        )
}

fun RpPaymentDetails.isPurchaedType() : Boolean {
    return this.data?.content?.content_type.equals("A", ignoreCase = false)
}
