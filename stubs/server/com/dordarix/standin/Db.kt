/* Part of the stand-in for the app's API servers (see ApiStandIn.kt). */
package com.dordarix.standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.security.SecureRandom
import java.util.UUID

/** The seed data file, stubs/server/seed.json (or the file the `dordarix.standin.seed` property names), with the `seed-*.json` files beside it. */
object Seed {
    fun load(): JsonObject {
        val file = System.getProperty("dordarix.standin.seed")?.let(::File)
            ?: generateSequence(File(System.getProperty("user.dir")).absoluteFile) { it.parentFile }
                .map { File(it, "stubs/server/seed.json") }.firstOrNull { it.isFile }
            ?: throw IllegalStateException("stubs/server/seed.json not found")
        val seed = JsonParser.parseString(file.readText()).asJsonObject
        // an area's own records (seed-<area>.json beside it) join the seed's collections
        file.parentFile.listFiles { f -> f.name.startsWith("seed-") && f.name.endsWith(".json") }.orEmpty().sorted().forEach { extra ->
            JsonParser.parseString(extra.readText()).asJsonObject.entrySet().forEach { (name, items) ->
                (seed.getAsJsonArray(name) ?: JsonArray().also { seed.add(name, it) }).addAll(items.asJsonArray)
            }
        }
        return seed
    }
}

/** The stand-in's clock in epoch seconds; tests move it on to let tokens and codes expire. */
class Clock {
    @Volatile
    private var offset = 0L

    fun now(): Long = System.currentTimeMillis() / 1000 + offset

    fun advance(seconds: Long) {
        offset += seconds
    }
}

/** The stand-in's data: the seed's collections (lists of JSON objects), changed by the writes. */
class Db(seed: JsonObject) {
    val clock = Clock()
    val tokens = Tokens(clock)
    val random = SecureRandom()
    private val data: JsonObject = seed.deepCopy()

    /** The collection [name]; made empty on first use. */
    @Synchronized
    fun list(name: String): JsonArray = data.getAsJsonArray(name) ?: JsonArray().also { data.add(name, it) }

    /** A single record of the seed, such as `app_version`. */
    @Synchronized
    fun seedObject(name: String): JsonObject = data.getAsJsonObject(name) ?: JsonObject()

    fun objects(name: String): List<JsonObject> = synchronized(this) { list(name).map { it.asJsonObject } }

    fun find(name: String, key: String, value: Any): JsonObject? =
        objects(name).firstOrNull { it.get(key)?.takeIf { e -> !e.isJsonNull }?.asString == value.toString() }

    /** Adds [item] to [name] under a new `pk`. */
    @Synchronized
    fun insert(name: String, item: JsonObject): JsonObject {
        val pk = (objects(name).maxOfOrNull { it.get("pk")?.asInt ?: 0 } ?: 0) + 1
        item.addProperty("pk", pk)
        list(name).add(item)
        return item
    }

    @Synchronized
    fun remove(name: String, item: JsonElement): Boolean = list(name).remove(item)

    fun <T> tx(block: () -> T): T = synchronized(this) { block() }
}

/** Access tokens live an hour, refresh tokens thirty days; a refresh token is used once. */
class Tokens(private val clock: Clock) {
    class Pair(val access: String, val refresh: String, val expiredAt: Long)

    private class Grant(val user: Int, val expiresAt: Long)

    private val access = HashMap<String, Grant>()
    private val refresh = HashMap<String, Grant>()

    @Synchronized
    fun issue(user: Int): Pair {
        val now = clock.now()
        val a = UUID.randomUUID().toString()
        val r = UUID.randomUUID().toString()
        access[a] = Grant(user, now + ACCESS_LIFE)
        refresh[r] = Grant(user, now + REFRESH_LIFE)
        return Pair(a, r, now + ACCESS_LIFE)
    }

    /** The user of a live access token. */
    @Synchronized
    fun userOf(token: String): Int? = access[token]?.takeIf { it.expiresAt > clock.now() }?.user

    /** New tokens for a live refresh token, which is spent. */
    @Synchronized
    fun refresh(token: String): Pair? {
        val grant = refresh.remove(token)?.takeIf { it.expiresAt > clock.now() } ?: return null
        return issue(grant.user)
    }

    @Synchronized
    fun revoke(user: Int) {
        access.values.removeIf { it.user == user }
        refresh.values.removeIf { it.user == user }
    }

    companion object {
        const val ACCESS_LIFE = 3600L
        const val REFRESH_LIFE = 30 * 24 * 3600L
    }
}
