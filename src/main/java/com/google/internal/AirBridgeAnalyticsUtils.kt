package com.google.internal

import co.ab180.airbridge.Airbridge
import co.ab180.airbridge.event.model.SemanticAttributes

/**
 * Airbridge: the app's attribution events go to the Airbridge SDK; an event sent before the start
 * has initialised it is dropped rather than stopping the screen.
 */
class AirBridgeAnalyticsUtils {
    private fun send(category: String, label: String?, value: Number?, semantic: Map<String, Any>?) {
        runCatching { Airbridge.trackEvent(category, null, label, value, null, semantic) }
            .onFailure { Logger.e("AirBridge event $category dropped: ${it.message}") }
    }

    fun trackEvent(category: String, label: String? = null, value: Number? = null) = send(category, label, value, null)

    /** A coupon was taken for the product [name]. */
    fun sendUserCouponEvent(name: String, state: Any?, semanticAttributes: SemanticAttributes) =
        send("user_coupon", name, null, semanticAttributes.filterValues { it != null }.mapValues { it.value!! } + ("state" to state.toString()))

    /** A stay reservation was cancelled. */
    fun logStayCancel(amount: Number, productCode: String, productName: String) =
        send("airbridge.ecommerce.order.canceled", productName, amount, mapOf("productCode" to productCode))
}

typealias J5 = AirBridgeAnalyticsUtils
