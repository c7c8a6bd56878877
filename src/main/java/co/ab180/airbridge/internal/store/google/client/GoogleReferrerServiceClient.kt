/*
 * Reads the Google Play install referrer through the Play Install Referrer library. Without a Play
 * Store that offers the referrer service (8.3.73 and later), or when it does not answer in time,
 * there is none.
 */
package co.ab180.airbridge.internal.store.google.client

import android.content.Context
import co.ab180.airbridge.internal.coroutine.resumeIfActive
import co.ab180.airbridge.internal.coroutine.suspendCoroutineWithTimeout
import co.ab180.airbridge.internal.service.client.ServiceClient
import co.ab180.airbridge.internal.store.check.GooglePlayChecker
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails

class GoogleReferrerServiceClient(private val context: Context) : ServiceClient<ReferrerDetails> {
    /**
     * Built by execute and kept so close can end its connection. It stays null when the Play Store
     * check fails first.
     */
    private var client: InstallReferrerClient? = null

    override suspend fun execute(): ReferrerDetails? {
        // When the check fails, execute returns at once: no client is built and nothing needs
        // closing.
        if (!GooglePlayChecker.INSTANCE.isPlayStoreCompatible(context, PLAY_STORE_MIN_VERSION)) return null
        val referrerClient = InstallReferrerClient.newBuilder(context).build().also { client = it }
        val response = suspendCoroutineWithTimeout<Int>(TIMEOUT_MILLIS) { continuation ->
            referrerClient.startConnection(object : InstallReferrerStateListener {
                // Both listener callbacks feed the same continuation through resumeIfActive.
                override fun onInstallReferrerSetupFinished(responseCode: Int) = resumeIfActive(continuation, responseCode)
                // A disconnect is turned into SERVICE_DISCONNECTED, which is not OK, so execute
                // returns null.
                override fun onInstallReferrerServiceDisconnected() =
                    resumeIfActive(continuation, InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED)
            })
        }
        // Only OK reads the details. Any other code gives null. The connection stays open either
        // way until close is called.
        return if (response == InstallReferrerClient.InstallReferrerResponse.OK) referrerClient.installReferrer else null
    }

    /**
     * Clearing the field means a second close does nothing.
     */
    override fun close() {
        client?.endConnection()
        client = null
    }

    private companion object {
        const val PLAY_STORE_MIN_VERSION = 80837300L
        const val TIMEOUT_MILLIS = 5_000L
    }
}
