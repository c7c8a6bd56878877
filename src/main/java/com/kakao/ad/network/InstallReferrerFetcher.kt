/*
 * Connects once to the install referrer service, reads the referrer string and passes it to a
 * callback, then ends the connection. The companion's fetch is the entry point: it builds a new
 * instance from the shared app context and starts the connection. All the work happens inside the
 * setup-finished listener, where the response code picks the branch. The callback gets the
 * referrer after a successful read and null when the feature is not supported. In every other case
 * it is never called.
 */
package com.kakao.ad.network

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.kakao.ad.app.AdContext
import com.kakao.ad.log.Logger
import com.kakao.ad.report.ErrorReporter

class InstallReferrerFetcher private constructor(context: Context) {
    /**
     * Built from the application context rather than the given context itself.
     */
    private val client: InstallReferrerClient =
        InstallReferrerClient.newBuilder(context.applicationContext)
            .build()

    private fun fetchReferrer(block: (referrer: String?) -> Unit) {
        Logger.instance.logAssert("Connect install referrer service.")

        client.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                Logger.instance.logAssert("Install referrer service connection setup is finished. responseCode = $responseCode")

                when (responseCode) {
                    // Unavailable service only logs, so the caller's callback is not called for
                    // this result.
                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> Logger.instance.logInfo("Install referrer service is unavailable.")
                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                        Logger.instance.logInfo("Install referrer API is not supported.")
                        block.invoke(null)
                    }
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        Logger.instance.logError("Install referrer service is connected.")
                        try {
                            // If the client is not ready the callback is skipped without any log.
                            if (client.isReady) {
                                val response = client.installReferrer
                                val referrer = response.installReferrer
                                Logger.instance.logError("Install referrer = $referrer")
                                block.invoke(referrer)
                            }
                        } catch (e: Exception) {
                            // A failed referrer query is wrapped and reported, but the callback is
                            // not invoked.
                            val ex = RuntimeException("Failed to get install referrer.", e)
                            ErrorReporter.getInstance().reportException(ex)
                        }
                    }
                    else -> Logger.instance.logInfo("Failed to connect install referrer service.")
                }

                Logger.instance.logAssert("Disconnect install referrer service.")

                // Every setup result reaches this point, so the connection ends whichever branch
                // ran, and any exception from closing it is swallowed.
                try {
                    client.endConnection()
                } catch (ignored: Exception) {
                }
            }

            // Only logs: no reconnect is attempted and the callback is not invoked from here.
            override fun onInstallReferrerServiceDisconnected() {
                Logger.instance.logInfo("Install referrer service is disconnected.")
            }
        })
    }

    companion object Starter {

        fun fetch(block: (referrer: String?) -> Unit) {
            // Each call creates its own client, so repeated fetches open separate connections.
            InstallReferrerFetcher(AdContext.instance.context).fetchReferrer(block)
        }
    }
}
