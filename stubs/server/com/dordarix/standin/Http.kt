/* Part of the stand-in for the app's API servers (see ApiStandIn.kt). */
package com.dordarix.standin

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder

/** A refusal that reaches the app as an HTTP error with the server's code and message. */
class ApiFailure(val status: Int, message: String) : Exception(message)

/** One request as the routes see it. */
class Call(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    private val json: JsonObject?,
    private val fields: Map<String, String>,
    val db: Db,
    val log: Log,
    val baseUrl: String,
) {
    /** Values of the path's `{name}` parts. */
    var params: Map<String, String> = emptyMap()

    fun param(name: String): String = params.getValue(name)

    fun paramInt(name: String): Int = param(name).toIntOrNull() ?: throw ApiFailure(404, "찾을 수 없습니다.")

    fun q(name: String): String? = query[name]?.takeIf { it.isNotEmpty() }

    fun qInt(name: String): Int? = q(name)?.toIntOrNull()

    /** The JSON body, or an empty object. */
    fun body(): JsonObject = json ?: JsonObject().also { o -> fields.forEach { (k, v) -> o.addProperty(k, v) } }

    /** A field of the body: JSON, form or multipart text. */
    fun field(name: String): String? = json?.get(name)?.takeIf { !it.isJsonNull }?.let {
        if (it.isJsonPrimitive) it.asString else it.toString()
    } ?: fields[name]

    /** The signed-in user of the `Authorization: JWT …` header; refuses the call without a live token. */
    fun user(): JsonObject = userOrNull() ?: throw ApiFailure(401, "로그인이 필요합니다.")

    fun userOrNull(): JsonObject? {
        val header = headers["authorization"] ?: return null
        val token = header.removePrefix("JWT").trim()
        val pk = db.tokens.userOf(token) ?: throw ApiFailure(401, "인증이 만료되었습니다.")
        return db.find("users", "pk", pk) ?: throw ApiFailure(401, "인증이 만료되었습니다.")
    }

    /** An absolute URL of a stand-in file such as an image. */
    fun url(path: String?): String? = path?.let { if (it.startsWith("http")) it else baseUrl + "cdn/" + it }

    companion object {
        fun of(exchange: HttpExchange, db: Db, log: Log, baseUrl: String): Call {
            val uri = exchange.requestURI
            val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
            val raw = exchange.requestBody.readBytes()
            val type = headers["content-type"].orEmpty()
            var json: JsonObject? = null
            var fields: Map<String, String> = emptyMap()
            when {
                raw.isEmpty() -> {}
                type.startsWith("application/json") ->
                    json = JsonParser.parseString(String(raw, Charsets.UTF_8)).takeIf { it.isJsonObject }?.asJsonObject
                type.startsWith("application/x-www-form-urlencoded") -> fields = decode(String(raw, Charsets.UTF_8))
                type.startsWith("multipart/form-data") -> fields = Multipart.textParts(raw, type)
            }
            return Call(
                exchange.requestMethod, uri.rawPath.trim('/'), decode(uri.rawQuery.orEmpty()),
                headers, json, fields, db, log, baseUrl,
            )
        }

        private fun decode(s: String): Map<String, String> = s.split('&').filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
    }
}

/** An answer: the API's envelope `{code, message, data}` or a plain body. */
class Reply(val status: Int, private val body: JsonElement?, val contentType: String = "application/json; charset=utf-8") {
    val headers = LinkedHashMap<String, String>()
    private var raw: ByteArray? = null

    fun bytes(): ByteArray = raw ?: body?.let { Gson().toJson(it).toByteArray(Charsets.UTF_8) } ?: ByteArray(0)

    companion object {
        const val OK = "S000"

        fun ok(data: JsonElement?, message: String = "성공"): Reply = Reply(200, JsonObject().apply {
            addProperty("code", OK)
            addProperty("message", message)
            if (data != null) add("data", data)
        })

        /** A body without the envelope (the older endpoints and the CDN files). */
        fun plain(body: JsonElement): Reply = Reply(200, body)

        fun failure(status: Int, message: String): Reply = Reply(status, JsonObject().apply {
            addProperty("code", "E$status")
            addProperty("message", message)
        })

        fun file(bytes: ByteArray, type: String): Reply = Reply(200, null, type).also { it.raw = bytes }
    }
}

/** The text parts of a multipart/form-data body (file parts are counted under `files`). */
object Multipart {
    fun textParts(raw: ByteArray, type: String): Map<String, String> {
        val boundary = type.substringAfter("boundary=").trim('"')
        val text = String(raw, Charsets.ISO_8859_1)
        val out = LinkedHashMap<String, String>()
        var files = 0
        for (part in text.split("--$boundary").drop(1)) {
            if (part.startsWith("--")) break
            val head = part.substringBefore("\r\n\r\n")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: continue
            if (head.contains("filename=")) files++
            else out[name] = String(part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8)
        }
        out["files"] = files.toString()
        return out
    }
}

/** Matches a request to the route of its method and path; `{name}` parts of a pattern match any one segment. */
class Router {
    private class Route(val method: String, val parts: List<String>, val handler: (Call) -> Reply)

    private val routes = ArrayList<Route>()

    fun get(pattern: String, handler: (Call) -> Reply) = add("GET", pattern, handler)
    fun post(pattern: String, handler: (Call) -> Reply) = add("POST", pattern, handler)
    fun put(pattern: String, handler: (Call) -> Reply) = add("PUT", pattern, handler)
    fun patch(pattern: String, handler: (Call) -> Reply) = add("PATCH", pattern, handler)
    fun delete(pattern: String, handler: (Call) -> Reply) = add("DELETE", pattern, handler)
    fun head(pattern: String, handler: (Call) -> Reply) = add("HEAD", pattern, handler)

    private fun add(method: String, pattern: String, handler: (Call) -> Reply) {
        routes.add(Route(method, pattern.trim('/').split('/'), handler))
    }

    /** The matching route with the most fixed parts wins (`contents/favorite` before `contents/{pk}`). */
    fun dispatch(call: Call): Reply {
        val segments = call.path.split('/')
        var best: Route? = null
        var bestParams: Map<String, String> = emptyMap()
        for (route in routes) {
            if (route.method != call.method || route.parts.size != segments.size) continue
            val params = HashMap<String, String>()
            val matches = route.parts.indices.all { i ->
                val p = route.parts[i]
                if (p.startsWith("{")) { params[p.trim('{', '}')] = segments[i]; true } else p == segments[i]
            }
            if (matches && (best == null || fixed(route) > fixed(best))) {
                best = route
                bestParams = params
            }
        }
        val route = best ?: return Reply.failure(404, "요청하신 주소를 찾을 수 없습니다.")
        call.params = bestParams
        return route.handler(call)
    }

    private fun fixed(route: Route) = route.parts.count { !it.startsWith("{") }
}
