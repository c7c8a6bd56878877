/* Part of the stand-in for the app's API servers (see ApiStandIn.kt). */
package com.dordarix.standin.routes

import com.dordarix.standin.Call
import com.dordarix.standin.Reply
import com.dordarix.standin.Router
import com.dordarix.standin.routes.Views.arr
import com.dordarix.standin.routes.Views.int
import com.dordarix.standin.routes.Views.str
import com.google.gson.JsonObject

/** Search words: the popular ones counted from the searches made, recommended ones and completions drawn from the contents. */
object SearchRoutes : Routes {
    override fun register(r: Router) {
        r.get("search/{search_field}/keywords") { call ->
            val counts = call.db.objects("search_log").filter { str(it, "field") == call.param("search_field") }
                .groupingBy { str(it, "keyword")!! }.eachCount()
            Reply.ok(JsonObject().apply {
                add("keywords", arr(counts.entries.sortedByDescending { it.value }.take(10).map { (key, n) ->
                    JsonObject().apply {
                        addProperty("key", key)
                        addProperty("doc_count", n)
                    }
                }))
            })
        }
        // recommended words: the tags of the best-selling contents, most sold first
        r.get("keyword/reco") { call ->
            val tags = call.db.objects("contents").sortedByDescending { int(it, "sales_count") ?: 0 }
                .flatMap { c -> c.getAsJsonArray("tags").map { it.asString } }.distinct().take(6)
            Reply.ok(arr(tags.map { tag -> JsonObject().apply { addProperty("name", "#$tag"); addProperty("keyword", tag) } }))
        }
        r.get("keyword/autocomplete") { call ->
            val word = call.q("keyword")?.trim().orEmpty()
            Reply.ok(arr(if (word.isEmpty()) emptyList() else completions(call, word).map { (key, n) ->
                JsonObject().apply {
                    addProperty("key", key)
                    addProperty("doc_count", n)
                    add("maxScore", JsonObject().apply { addProperty("value", n.toDouble()) })
                }
            }))
        }
    }

    /** Records a search that asked to be logged. */
    fun log(call: Call, field: String, keyword: String) {
        call.db.insert("search_log", JsonObject().apply {
            addProperty("field", field)
            addProperty("keyword", keyword)
            addProperty("user", call.userOrNull()?.let { int(it, "pk") })
        })
    }

    /** Names, tags and category names containing [word], with how many contents carry each. */
    private fun completions(call: Call, word: String): List<Pair<String, Int>> {
        val words = call.db.objects("contents").flatMap { c ->
            listOfNotNull(str(c, "name"), call.db.find("categories", "pk", int(c, "category_id")!!)?.let { str(it, "category_name") }) +
                c.getAsJsonArray("tags").map { it.asString }
        }
        return words.filter { it.contains(word) }.groupingBy { it }.eachCount().entries
            .sortedWith(compareBy({ !it.key.startsWith(word) }, { -it.value })).take(10).map { it.key to it.value }
    }
}
