/* Part of the stand-in for the app's API servers (see ApiStandIn.kt). */
package com.dordarix.standin.routes

import com.dordarix.standin.ApiFailure
import com.dordarix.standin.Call
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/** Shapes of the seed's records as the app's models read them, shared by the areas. */
object Views {
    fun str(o: JsonObject, key: String): String? = o.get(key)?.takeIf { !it.isJsonNull }?.asString

    fun int(o: JsonObject, key: String): Int? = o.get(key)?.takeIf { !it.isJsonNull }?.asInt

    fun bool(o: JsonObject, key: String): Boolean = o.get(key)?.takeIf { !it.isJsonNull }?.asBoolean ?: false

    fun arr(items: Iterable<JsonElement>) = JsonArray().apply { items.forEach { add(it) } }

    /** The items of page [index] (from 0) of [size] (all when no size is asked). */
    fun <T> page(items: List<T>, index: Int?, size: Int?): List<T> {
        if (size == null || size <= 0) return items
        return items.drop((index ?: 0).coerceAtLeast(0) * size).take(size)
    }

    /** The user's own record of [name] with [pk], refused when it is someone else's. */
    fun owned(call: Call, name: String, pk: Int, user: JsonObject): JsonObject =
        call.db.find(name, "pk", pk)?.takeIf { int(it, "user") == int(user, "pk") }
            ?: throw ApiFailure(404, "찾을 수 없습니다.")

    /** A district as `RpDistrict.DistrictBean`. */
    fun district(d: JsonObject?): JsonObject? = d?.let {
        JsonObject().apply {
            addProperty("pk", int(d, "pk"))
            addProperty("formatted_address", listOfNotNull(str(d, "sido"), str(d, "gugun"), str(d, "dong")).joinToString(" "))
            add("geometry", JsonObject().apply {
                add("location", JsonObject().apply {
                    addProperty("lat", d.get("lat").asDouble)
                    addProperty("lon", d.get("lon").asDouble)
                })
            })
            add("address_components", arr(listOf("sido", "gugun", "dong").mapNotNull { type ->
                str(d, type)?.let { name ->
                    JsonObject().apply {
                        addProperty("name", name)
                        addProperty("type", if (type == "dong") "dongmyun" else type)
                    }
                }
            }))
        }
    }

    fun districtOf(call: Call, pk: Int?): JsonObject? = pk?.let { call.db.find("districts", "pk", it) }

    /** `{thumb_main, thumb_horizontal}` with absolute URLs. */
    fun images(call: Call, o: JsonObject) = JsonObject().apply {
        addProperty("thumb_main", call.url(str(o, "image")))
        addProperty("thumb_horizontal", call.url(str(o, "image")))
    }
}
