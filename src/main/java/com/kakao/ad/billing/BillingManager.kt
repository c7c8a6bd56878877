/*
 * The Kakao ad tracker's purchase reader (missing from the tree): turns the Play purchase data of a
 * billing result (INAPP_PURCHASE_DATA JSON) into an InAppPurchase event.
 */
package com.kakao.ad.billing

import android.content.Context
import android.content.Intent
import com.kakao.ad.common.json.InAppPurchase
import org.json.JSONObject

object BillingManager {
    fun purchaseFromIntent(context: Context, resultData: Intent, onPurchase: (InAppPurchase) -> Unit) {
        resultData.getStringExtra("INAPP_PURCHASE_DATA")?.let { purchase(context, it, onPurchase) }
    }

    fun purchase(@Suppress("UNUSED_PARAMETER") context: Context, resultData: String, onPurchase: (InAppPurchase) -> Unit) {
        val json = runCatching { JSONObject(resultData) }.getOrNull() ?: return
        onPurchase(InAppPurchase().apply {
            product_id = json.optString("productId").ifEmpty { null }
            order_id = json.optString("orderId").ifEmpty { null }
            purchase_time = json.optLong("purchaseTime").takeIf { it > 0 }
        })
    }
}
