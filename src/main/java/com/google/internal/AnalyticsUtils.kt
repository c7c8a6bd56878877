package com.google.internal

import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import java.util.Date

/** Braze: the app's events go to the Braze SDK once the start has configured it. */
class BrazeAnalyticsUtils {
    var braze: Braze? = null

    /** The Braze client under the short name some callers use. */
    val a: Braze? get() = braze

    fun logEvent(name: String) {
        braze?.logCustomEvent(name)
    }

    fun logEvent(name: String, properties: Map<String, Any?>) {
        braze?.logCustomEvent(name, BrazeProperties().apply { properties.forEach { (k, v) -> addProperty(k, v) } })
    }

    fun logEvent(event: BrazeEvent) = logEvent(event.name, event.properties)

    /** A product's purchase button was tapped: its id, category and name. */
    fun sendBrazeEvent(productId: String, category: String, productName: String) =
        logEvent("click_buy", mapOf("product_id" to productId, "category" to category, "product_name" to productName))
}

/** The app's Braze events: a name and its properties. */
abstract class BrazeEvent(val name: String) {
    abstract val properties: Map<String, Any?>

    /** A stay search: the words, the dates, the guests and, where one was picked, the stay and its area. */
    class Search(
        val keyword: String,
        val checkIn: Date,
        val checkOut: Date,
        val adultCount: Int,
        val childCount: Int,
        val totalGuestCount: Int,
        val accommodationName: String?,
        val productTabName: String?,
        val sido: String?,
        val gugun: String?,
        val searchType: Int,
    ) : BrazeEvent("search") {
        override val properties: Map<String, Any?>
            get() = mapOf(
                "keyword" to keyword, "check_in" to checkIn, "check_out" to checkOut,
                "adult_count" to adultCount, "child_count" to childCount, "total_guest_count" to totalGuestCount,
                "accommodation_name" to accommodationName, "product_tab_name" to productTabName,
                "sido" to sido, "gugun" to gugun, "search_type" to searchType,
            )
    }
}

/** Amplitude: the app's events go to the Amplitude client that the start creates. */
class AmplitudeAnalyticsUtils {
    var amplitude: AmplitudeClient? = null

    val client: AmplitudeClient? get() = amplitude

    /** The client under the short name some callers use. */
    val a: AmplitudeClient? get() = amplitude

    fun logEvent(name: String) {
        amplitude?.track(name)
    }

    fun logEvent(name: String, properties: Map<String, Any?>) {
        amplitude?.track(name, properties.filterValues { it != null }.mapValues { it.value!! })
    }

    fun logEventWithProperties(name: String, properties: Map<String, Any>) {
        amplitude?.track(name, properties)
    }

    fun track(name: String, properties: Map<String, Any?> = emptyMap()) = logEvent(name, properties)

    /** A screen's event by name alone. */
    fun b(name: String) = logEvent(name)

    /** An item was opened from [location]. */
    fun d(pk: Any, name: String, location: String) =
        logEvent("amp_click_item_detail", mapOf("pk" to pk, "title" to name, "location" to location))

    /** A banner at [position] was opened from [location]. */
    fun a(position: Any?, pk: String, name: String, location: String) =
        logEvent("amp_click_banner", mapOf("position" to position, "pk" to pk, "title" to name, "location" to location))

    fun logLocationClick(code: Any?, name: String?, location: String) =
        logEvent("amp_click_location", mapOf("location_code" to code, "location_name" to name, "location" to location))

    fun logProduct(pk: Any?, name: String?, type: Any?) =
        logEvent("amp_click_product", mapOf("pk" to pk, "title" to name, "ProductType" to type?.toString()))
}

/** The analytics wrappers under the short names the other version's callers use. */
typealias e6 = AmplitudeAnalyticsUtils
typealias sd = AmplitudeAnalyticsUtils
typealias Pl = BrazeAnalyticsUtils

/** Amplitude events sent on a client directly. */
object AmplitudeEvents {
    fun productDetailClickBuy(client: AmplitudeClient, name: String, properties: Map<String, Any>) {
        client.track(name, properties)
    }
}

/**
 * Kakao ad tracking: the screens' conversions (search, view, purchase) are sent by the Kakao ad
 * tracker's own calls; the screens take this wrapper from the graph.
 */
class KakaoAdAnalyticsUtils
