/*
 * Builds display text and a type check from payment details; the shipping line joins receiver
 * name, phone formatted for the device locale's country, and address, adding the memo only when
 * present.
 */
@file:JvmName("RpPaymentDetailsKt")

package com.dordarix.dordarix.core.model.responseModel

import android.telephony.PhoneNumberUtils
import com.dordarix.model.rp.RpPaymentDetails
import com.google.internal.isNotNullOrEmpty
import java.util.Locale

fun RpPaymentDetails.PaymentDetails.ShippingAddress.getFormattedShippingDetails(): String {
    if (!this.shipping_memo.isNullOrEmpty()) {
        // Address two, when set, follows address one after a comma with no space, e.g. "A,B".
        return "%s / %s / %s / %s".format(
                this.receiver_name,
                PhoneNumberUtils.formatNumber(this.receiver_phone, Locale.getDefault().country).toString(),
                if (this.address_two.isNotNullOrEmpty()) "${this.address_one},${this.address_two}" else "${this.address_one}",
                "${this.shipping_memo}"
        )
    } else {
        return "%s / %s / %s".format(
                this.receiver_name,
                PhoneNumberUtils.formatNumber(this.receiver_phone, Locale.getDefault().country).toString(),
                if (this.address_two.isNotNullOrEmpty()) "${this.address_one},${this.address_two}" else "${this.address_one}");
    }
}

/**
 * False when data, content or content_type is null; the match is case-sensitive.
 */
val RpPaymentDetails.isPurchaedType: Boolean
    get() = this.data?.content?.content_type.equals("A", false)
