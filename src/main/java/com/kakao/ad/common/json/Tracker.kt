/*
 * The Kakao ad tracker's payload models (the SDK's com.kakao.ad.common.json, missing from the tree):
 * public fields, written to JSON by name, null fields left out.
 */
package com.kakao.ad.common.json

import org.json.JSONObject

open class JsonModel {
    fun toJsonObject(): JSONObject = JSONObject().also { json ->
        javaClass.fields.filter { !java.lang.reflect.Modifier.isStatic(it.modifiers) }.forEach { field ->
            when (val value = field.get(this)) {
                null -> {}
                is JsonModel -> json.put(field.name, value.toJsonObject())
                else -> json.put(field.name, value)
            }
        }
    }
}

/** An event the app tracks; the tag names what it is about. */
open class Event(@JvmField var tag: String?) : JsonModel()

class AppInstall : Event(null)
class AppLaunch : Event(null)

class Search : Event(null) {
    @JvmField var search_string: String? = null
}

class InAppPurchase : Event(null) {
    @JvmField var product_id: String? = null
    @JvmField var order_id: String? = null
    @JvmField var purchase_time: Long? = null
}

class Site : JsonModel() {
    @JvmField var identifier: String? = null
    @JvmField var app_version: String? = null
}

class Sdk : JsonModel() {
    @JvmField var type: String? = null
    @JvmField var version: String? = null
}

class Device : JsonModel() {
    @JvmField var dnt: String? = null
    @JvmField var carrier: String? = null
    @JvmField var network: String? = null
}

class Page : JsonModel() {
    @JvmField var ref_url: String? = null
}

class Tracker : JsonModel() {
    @JvmField var track_id: String? = null
    @JvmField var ad_id: String? = null
    @JvmField var event_code: String? = null
    @JvmField var site: Site? = null
    @JvmField var sdk: Sdk? = null
    @JvmField var device: Device? = null
    @JvmField var page: Page? = null
    @JvmField var params: Event? = null
}
