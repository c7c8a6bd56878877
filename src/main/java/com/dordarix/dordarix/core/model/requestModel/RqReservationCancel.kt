/*
 * Builds a map from product pk to selected quantity for the products being cancelled.
 */
package com.dordarix.dordarix.core.model.requestModel

import com.dordarix.model.rp.RpPaymentDetails
import java.util.ArrayList
import java.util.TreeMap

class RqReservationCancel {
    var cancel_products: TreeMap<String, Int?>? = null

    /**
     * sortBy reorders the caller's list in place, but the TreeMap orders keys as text anyway, e.g.
     * pks 2 and 10 become "10" then "2". A repeated pk keeps the last quantity.
     */
    fun setCancelProducts(cancelProduct: ArrayList<RpPaymentDetails.PaymentDetails.Product>) {
        if(cancelProduct.size > 1) {
            cancelProduct.sortBy { it.pk }
        }
        val list = TreeMap<String, Int?>()
        cancelProduct.forEach {
            list[it.pk.toString()] = it.selectQuantity
        }
        cancel_products = list
    }

    override fun toString(): String {
        return "RqReservationCancel(cancel_products=$cancel_products)"
    }
}
