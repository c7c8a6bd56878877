/* Part of the stand-in for the app's API servers (see ApiStandIn.kt). */
package com.dordarix.standin

import com.dordarix.standin.routes.Routes
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.Executors

/** The HTTP side of the stand-in: every request goes through the [Router] that [Routes] fills. */
class StandInServer(val db: Db) {
    val log = Log()
    private val router = Router().also { r -> Routes.all.forEach { it.register(r) } }
    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    val url: String get() = "http://${http.address.hostString}:${http.address.port}/"

    fun start() {
        http.createContext("/") { exchange -> handle(exchange) }
        http.executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "api-stand-in").apply { isDaemon = true } }
        http.start()
        log.add("API stand-in listening on $url")
    }

    fun stop() = http.stop(0)

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val call = Call.of(exchange, db, log, url)
            router.dispatch(call)
        } catch (e: ApiFailure) {
            Reply.failure(e.status, e.message ?: "")
        } catch (e: Exception) {
            log.add("stand-in error: $e")
            Reply.failure(500, "서버 오류가 발생했습니다.")
        }
        log.add("${exchange.requestMethod} ${exchange.requestURI} -> ${reply.status}")
        val bytes = reply.bytes()
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        if (exchange.requestMethod == "HEAD") {
            reply.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
            exchange.sendResponseHeaders(reply.status, -1)
        } else {
            reply.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
            exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        }
        exchange.close()
    }
}

/** The stand-in's log; lines also go to standard output, as a server's log would. */
class Log {
    private val lines = ArrayList<String>()

    @Synchronized
    fun add(line: String) {
        lines.add(line)
        println("[api-stand-in] $line")
    }

    @Synchronized
    fun lines(): List<String> = ArrayList(lines)
}
