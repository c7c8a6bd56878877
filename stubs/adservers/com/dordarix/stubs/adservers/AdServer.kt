/*
 * Stand-in for the ad services the vendored SDKs report to: the Kakao ad tracker's event collector and
 * Airbridge's attribution server. A loopback HTTP server in the process (a free port on 127.0.0.1)
 * that keeps every request it is sent; start() points the SDKs' address settings at it (the Kakao
 * ad tracker's collector and crash-report addresses, Airbridge's ApiHosts). Airbridge's deferred
 * deep link is the one of the last tracking-link click registered with click().
 */
package com.dordarix.stubs.adservers

import co.ab180.airbridge.internal.payload.ApiHosts
import com.kakao.ad.tracker.KakaoAdTracker
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

object AdServer {
    class Request(val method: String, val path: String, val body: String)

    val requests = CopyOnWriteArrayList<Request>()
    @Volatile private var clickedDeeplink: String? = null
    private var server: HttpServer? = null

    /** The base address, e.g. http://127.0.0.1:PORT, once started. */
    val baseUrl: String get() = "http://127.0.0.1:${server!!.address.port}"

    @Synchronized fun start(): String {
        if (server == null) {
            server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
                createContext("/") { exchange ->
                    val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
                    val path = exchange.requestURI.path
                    requests += Request(exchange.requestMethod, exchange.requestURI.toString(), body)
                    val answer = if (path.endsWith("/deferred-deeplink")) {
                        val link = clickedDeeplink
                        if (link == null) """{"data":null}""" else """{"data":{"deeplink":"$link"}}"""
                    } else "{}"
                    val bytes = answer.toByteArray()
                    exchange.responseHeaders.add("Content-Type", "application/json")
                    exchange.sendResponseHeaders(200, bytes.size.toLong())
                    exchange.responseBody.use { it.write(bytes) }
                }
                start()
            }
        }
        KakaoAdTracker.collectorUrl = "$baseUrl/kakao-ad/bc"
        KakaoAdTracker.crashReportUrl = "$baseUrl/kakao-ad/crash"
        ApiHosts.core = "$baseUrl/airbridge"
        ApiHosts.log = "$baseUrl/airbridge-log"
        return baseUrl
    }

    /** A tracking-link click that led to an install: its deep link is the deferred one. */
    fun click(deeplink: String) { clickedDeeplink = deeplink }

    fun requestsTo(pathPart: String) = requests.filter { pathPart in it.path }
}
