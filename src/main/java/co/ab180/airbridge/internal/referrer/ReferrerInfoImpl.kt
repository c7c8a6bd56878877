/*
 * Gathers install referrer data from Google Play, One Store, Huawei, Galaxy Store and Meta, and
 * turns each source's response into a matching InstallReferrerClient details object. Each public
 * getter switches to the IO dispatcher, calls a private fetch for one source, and logs the
 * referrer when one comes back. The Google, Huawei and Galaxy Store clients are built inside
 * ServiceClientRunner blocks, while the One Store client is built when this object is created.
 * Most fetches turn exceptions into null; the Meta fetch turns them into a details object carrying
 * the message, and the One Store fetch passes them on to the caller.
 */
package co.ab180.airbridge.internal.referrer

import android.content.Context
import android.net.Uri
import co.ab180.airbridge.internal.coroutine.ServiceClientRunner
import co.ab180.airbridge.internal.logging.Logger
import co.ab180.airbridge.internal.store.galaxy.client.GalaxyStoreReferrerServiceClient
import co.ab180.airbridge.internal.store.google.client.GoogleReferrerServiceClient
import co.ab180.airbridge.internal.store.huawei.client.HuaweiReferrerServiceClient
import co.ab180.airbridge.internal.store.meta.client.MetaReferrerReader
import co.ab180.airbridge.internal.store.onestore.client.OneStoreReferrerClient
import co.ab180.dependencies.org.koin.java.KoinJavaComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal class ReferrerInfoImpl : InstallReferrerClient {

    /**
     * The One Store field below reads this delegate during construction, so Koin must already be
     * able to supply a Context when this class is created.
     */
    private val context: Context by KoinJavaComponent.inject(Context::class.java)

    /**
     * Each client is created inside a runner block, and all requests and closing for that store go
     * through the runner.
     */
    private val googleStore = ServiceClientRunner { GoogleReferrerServiceClient(context) }
    private val oneStore: OneStoreReferrerClient = OneStoreReferrerClient(context)
    private val huaweiAidlStore = ServiceClientRunner { HuaweiReferrerServiceClient(context) }
    private val galaxyStore = ServiceClientRunner { GalaxyStoreReferrerServiceClient(context) }

    /**
     * Releases all four store clients, one after another.
     */
    override fun close() {
        googleStore.close()
        oneStore.close()
        huaweiAidlStore.close()
        galaxyStore.close()
    }

    override suspend fun getGalaxyStoreReferrer() = withContext(Dispatchers.IO) {
        fetchGalaxyStoreReferrer()?.also { referrer ->
            Logger.d("Galaxy store install referrer received : ${referrer.referrerText}")
        }
    }

    override suspend fun getHuaweiReferrer() = withContext(Dispatchers.IO) {
        fetchHuaweiReferrer()?.also { referrer ->
            Logger.d("Huawei install referrer received : ${referrer.referrerText}")
        }
    }

    /**
     * Google details name their referrer field referrerValue, while the other stores use
     * referrerText.
     */
    override suspend fun getGoogleReferrer() = withContext(Dispatchers.IO) {
        fetchGoogleReferrer()?.also { referrer ->
            Logger.d("Google install referrer received : ${referrer.referrerValue}")
        }
    }

    override suspend fun getOneStoreReferrer() = withContext(Dispatchers.IO) {
        fetchOneStoreReferrer(oneStore)?.also { referrer ->
            Logger.d("One store install referrer received : ${referrer.referrerText}")
        }
    }

    override suspend fun getMetaReferrer(facebookAppId: String?) = withContext(Dispatchers.IO) {
        fetchMetaReferrer(facebookAppId)?.also { referrer ->
            Logger.d("Meta install referrer received : ${referrer.referrerText}")
        }
    }

    private suspend fun fetchGalaxyStoreReferrer() = withContext(Dispatchers.IO) {
        try {
            // Returns null when the runner gives no response or the response has no
            // installReferrer; the timestamps are copied over without conversion.
            galaxyStore.request()?.let { response ->
                response.installReferrer?.let { referrer ->
                    InstallReferrerClient.GalaxyStoreReferrerDetails(
                        referrerText = referrer,
                        referrerClickSeconds = response.referrerClickTimestamp,
                        installBeginSeconds = response.installBeginTimestamp
                    )
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    private suspend fun fetchGoogleReferrer() = withContext(Dispatchers.IO) {
        try {
            googleStore.request()?.let { response ->
                response.installReferrer?.let { referrer ->
                    InstallReferrerClient.GoogleReferrerDetails(
                        referrerValue = referrer,
                        referrerClickSeconds = response.referrerClickTimestampSeconds,
                        installBeginSeconds = response.installBeginTimestampSeconds,
                        referrerClickServerSeconds = response.referrerClickTimestampServerSeconds,
                        installBeginServerSeconds = response.installBeginTimestampServerSeconds,
                        isGooglePlayInstantParam = response.googlePlayInstantParam,
                        installVersionText = response.installVersion
                    )
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    // The content provider is only asked when the AIDL service gives no referrer
    private suspend fun fetchHuaweiReferrer() = withContext(Dispatchers.IO) {
        // Both paths catch their own exceptions and return null on failure, so a failed AIDL call
        // still falls through to the content provider.
        fetchHuaweiReferrerByAidl() ?: fetchHuaweiReferrerByContentResolver()
    }

    private suspend fun fetchHuaweiReferrerByAidl() = withContext(Dispatchers.IO) {
        try {
            // Huawei timestamps arrive in milliseconds and are divided by 1000, and a missing
            // value becomes 0; for example, 5250 ms becomes 5 seconds.
            huaweiAidlStore.request()?.let { response ->
                response.installReferrer?.let { referrer ->
                    InstallReferrerClient.HuaweiReferrerDetails(
                        referrerText = referrer,
                        referrerClickSeconds = response.clickTimestamp?.div(1000) ?: 0L,
                        installBeginSeconds = response.installBeginTimestamp?.div(1000) ?: 0L
                    )
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    private suspend fun fetchHuaweiReferrerByContentResolver(): InstallReferrerClient.HuaweiReferrerDetails? = withContext(Dispatchers.IO) {
        val uri = Uri.parse("content://com.huawei.appmarket.commondata/item/5")
        // The app's own package name is passed as the only selection argument to the provider
        // query.
        val selectionArgs = arrayOf(context.packageName)
        try {
            context.contentResolver.query(uri, null, null, selectionArgs, null)?.use { cursor ->
                cursor.moveToFirst()
                // Columns are read by position: 0 is the referrer, 1 is the click time in
                // milliseconds, and 2 is the install begin time in milliseconds. A value that is
                // not numeric throws NumberFormatException, and the catch below turns that into
                // null.
                val referrer = cursor.getString(0)
                val clickTimestampMillis = cursor.getString(1)?.toLong() ?: 0L
                val installBeginTimestampMillis = cursor.getString(2)?.toLong() ?: 0L

                return@withContext InstallReferrerClient.HuaweiReferrerDetails(
                    referrerText = referrer,
                    referrerClickSeconds = clickTimestampMillis / 1000,
                    installBeginSeconds = installBeginTimestampMillis / 1000
                )
            }
        } catch (e: Exception) {
            return@withContext null
        }
        // This line is reached only when query returned no cursor.
        null
    }

    private suspend fun fetchOneStoreReferrer(oneStore: OneStoreReferrerClient) = withContext(Dispatchers.IO) {
        // The coroutine suspends until the One Store callback resumes it. No timeout is applied
        // here, so the wait lasts until the callback runs.
        suspendCoroutine<InstallReferrerClient.OneStoreReferrerDetails?> { continuation ->
            runCatching {
                oneStore.requestReferrer { result ->
                    val referrer = result.installReferrer
                    if (referrer != null) {
                        continuation.resume(
                            InstallReferrerClient.OneStoreReferrerDetails(
                                referrerText = referrer,
                                referrerClickSeconds = result.clickTimestamp * 1000,
                            )
                        )
                    } else {
                        // A callback result without a referrer ends the wait with null.
                        continuation.resume(null)
                    }
                }
            }.onFailure {
                // A synchronous failure from requestReferrer is rethrown into the caller, because
                // this fetch has no catch that returns null.
                continuation.resumeWithException(it)
            }
        }
    }

    private suspend fun fetchMetaReferrer(facebookAppId: String?) = withContext(Dispatchers.IO) {
        // A null app id skips the read and yields null; inside run, this refers to the app id.
        facebookAppId?.run {
            try {
                val meta = MetaReferrerReader(context, this)
                val result = meta.read()
                InstallReferrerClient.MetaReferrerDetails(
                    referrerText = result.installReferrerText,
                    actualTimestamp = result.actualTimestamp,
                    isCTValue = result.isCt
                )
            } catch (e: Exception) {
                // A failed read still returns a non-null details object that holds only the error
                // message, which the getter then logs with a null referrer text.
                InstallReferrerClient.MetaReferrerDetails(errorMessage = e.message)
            }
        }
    }
}
