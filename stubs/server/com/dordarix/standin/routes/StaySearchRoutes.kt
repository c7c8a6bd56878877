/* Part of the stand-in for the app's API servers (see ApiStandIn.kt): the stay search. */
package com.dordarix.standin.routes

import com.dordarix.standin.Call
import com.dordarix.standin.Reply
import com.dordarix.standin.Router
import com.dordarix.standin.routes.Views.arr
import com.dordarix.standin.routes.Views.int
import com.dordarix.standin.routes.Views.str
import com.google.gson.JsonObject

/**
 * The stay search: completions (stays and regions matching the word), the popular words counted from the stay
 * searches made, the regions that have stays (most sold first) and a region's stays ranked by sales.
 */
object StaySearchRoutes : Routes {
    override fun register(r: Router) {
        r.get("stay-api/search/autocomplete") { call ->
            val word = call.q("query")?.trim().orEmpty()
            val stays = if (word.isEmpty()) emptyList() else call.db.objects("stays").filter { matches(call, it, word) }
            val regions = if (word.isEmpty()) emptyList() else call.db.objects("districts")
                .filter { d -> listOf("sido", "gugun", "dong").any { str(d, it)?.contains(word) == true } }
            Reply.ok(JsonObject().apply {
                add("accommodations", arr(stays.map { s ->
                    val d = Views.districtOf(call, int(s, "district_id"))
                    JsonObject().apply {
                        addProperty("id", str(s, "pk"))
                        addProperty("name", str(s, "name"))
                        addProperty("sub_name", str(s, "address"))
                        addProperty("accommodation_type", str(s, "type"))
                        addProperty("sido", d?.let { str(it, "sido") })
                        addProperty("gugun", d?.let { str(it, "gugun") })
                        addProperty("type", "accommodations")
                    }
                }))
                add("district", arr(regions.map { d ->
                    JsonObject().apply {
                        addProperty("district_id", int(d, "pk").toString())
                        addProperty("name", listOfNotNull(str(d, "sido"), str(d, "gugun"), str(d, "dong")).joinToString(" "))
                        addProperty("type", "district")
                    }
                }))
            })
        }
        r.get("stay-api/search/popular") { call ->
            val counts = call.db.objects("search_log").filter { str(it, "field") == FIELD }.groupingBy { str(it, "keyword")!! }.eachCount()
            Reply.ok(JsonObject().apply {
                add("keywords", arr(counts.entries.sortedByDescending { it.value }.take(10).map { (key, n) ->
                    JsonObject().apply { addProperty("key", key); addProperty("doc_count", n) }
                }))
            })
        }
        r.get("stay-api/search/recommend/locations") { call ->
            val sales = call.db.objects("stays").groupBy { int(it, "district_id") }
                .mapValues { (_, stays) -> stays.sumOf { int(it, "sales_count") ?: 0 } }
            Reply.ok(arr(sales.entries.sortedByDescending { it.value }.mapNotNull { (pk, _) ->
                Views.districtOf(call, pk)?.let { d ->
                    JsonObject().apply { addProperty("id", pk); addProperty("name", "${str(d, "sido")} ${str(d, "gugun")}") }
                }
            }))
        }
        // the stays of the region's province, most sold first
        r.get("stay-api/search/recommend/locations/ranking") { call ->
            val sido = Views.districtOf(call, call.qInt("location_id"))?.let { str(it, "sido") }
            val stays = call.db.objects("stays").filter { s -> Views.districtOf(call, int(s, "district_id"))?.let { str(it, "sido") } == sido }
                .sortedByDescending { int(it, "sales_count") ?: 0 }
            Reply.ok(arr(Views.page(stays, call.qInt("index"), call.qInt("size")).map { s ->
                val d = Views.districtOf(call, int(s, "district_id"))
                JsonObject().apply {
                    addProperty("id", str(s, "pk"))
                    addProperty("name", str(s, "name"))
                    addProperty("images", call.url(str(s, "image")))
                    add("price", ContentRoutes.price(s))
                    add("short_address", JsonObject().apply {
                        addProperty("sido", d?.let { str(it, "sido") })
                        addProperty("gugun", d?.let { str(it, "gugun") })
                    })
                }
            }))
        }
    }

    private const val FIELD = "stay"

    /** Whether the stay's name, type, address or region holds [word]. */
    fun matches(call: Call, stay: JsonObject, word: String): Boolean {
        val d = Views.districtOf(call, int(stay, "district_id"))
        return (listOf("name", "type", "address").mapNotNull { str(stay, it) } + listOfNotNull(d?.let { str(it, "sido") }, d?.let { str(it, "gugun") }))
            .any { it.contains(word) }
    }

    /** Records a stay search by word, counted among the popular words. */
    fun log(call: Call, word: String) = SearchRoutes.log(call, FIELD, word)
}
