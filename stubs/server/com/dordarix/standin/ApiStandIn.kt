/*
 * Stand-in for the app's API servers (the play API, the stay API, the CDN and the Airbridge link
 * API), which can't be had here: a small HTTP server on a free loopback port, started in-process by
 * the program's start and by the tests, serving the endpoints the app calls from the seed data in
 * stubs/server/seed.json, with the writes kept in memory.
 */
package com.dordarix.standin

import com.google.internal.NetworkManager

object ApiStandIn {
    @Volatile
    private var server: StandInServer? = null

    /** Starts the stand-in once per process, points the app's API setting at it and returns its base URL. */
    @Synchronized
    fun start(): String {
        val running = server ?: StandInServer(Db(Seed.load())).also { it.start(); server = it }
        System.setProperty(NetworkManager.API_URL, running.url)
        return running.url
    }

    /** What the stand-in has logged, the text messages it "sent" among them. */
    val log: List<String> get() = server?.log?.lines() ?: emptyList()

    /** Moves the stand-in's clock on, e.g. past the end of a token's life. */
    fun advanceClock(seconds: Long) {
        server?.db?.clock?.advance(seconds)
    }

    @Synchronized
    fun stop() {
        server?.stop()
        server = null
    }
}
