/*
 * The SDK's Tracker: once the install has been tracked it asks the attribution server which
 * campaign brought the install (long polling) and tells the app's attribution listener.
 */
package co.ab180.airbridge.internal

import co.ab180.airbridge.AirbridgeConfig
import co.ab180.airbridge.internal.coroutine.TaskRunner
import co.ab180.dependencies.org.koin.java.KoinJavaComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class AttributionTracker : Tracker {
    private val config by KoinJavaComponent.inject<AirbridgeConfig>(AirbridgeConfig::class.java)
    private val store by KoinJavaComponent.inject<AirbridgeStore>(AirbridgeStore::class.java)
    private val runner = TaskRunner("attribution")

    override suspend fun getAttributionData(i: Int): Map<String, String> = store.getAttributionResult(i)

    override fun observeAttribution(): Job = runner.launch {
        // Polls once a second while the store's isReady is true; with DefaultPersister that lasts
        // until the launch has been marked tracked, so attribution is not asked for before then.
        while (store.isReady()) delay(INSTALL_CHECK_MILLIS)
        // The 10 000 is passed to the store as the long-polling time; DefaultPersister returns its
        // cached result without asking the server again, and an empty map when the request fails.
        val result = getAttributionData(LONG_POLLING_MILLIS)
        val listener = config.onAttributionResultReceiveListener
        // An empty result or a missing listener means the app is never called.
        if (result.isNotEmpty() && listener != null) {
            // The app's listener always runs on the main thread.
            withContext(Dispatchers.Main) { listener.onAttributionResultReceived(result) }
        }
    }

    override fun close() = runner.close()

    private companion object {
        const val INSTALL_CHECK_MILLIS = 1_000L
        const val LONG_POLLING_MILLIS = 10_000
    }
}
