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
import com.google.internal.rN
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal class ReferrerInfoImpl : InstallReferrerClient {

    private val context: Context by KoinJavaComponent.inject(Context::class.java)

    private val googleStore = ServiceClientRunner { GoogleReferrerServiceClient(context) }
    private val oneStore: OneStoreReferrerClient = OneStoreReferrerClient(context)
    private val huaweiAidlStore = ServiceClientRunner { HuaweiReferrerServiceClient(context) }
    private val galaxyStore = ServiceClientRunner { GalaxyStoreReferrerServiceClient(context) }

    override fun close() {
        googleStore.close()
        oneStore.close()
        huaweiAidlStore.close()
        galaxyStore.close()
    }

    override suspend fun getGalaxyStoreReferrer() = withContext(rN.c) {
        fetchGalaxyStoreReferrer()?.also { referrer ->
            Logger.d("Galaxy store install referrer received : ${referrer.referrerText}")
        }
    }

    override suspend fun getHuaweiReferrer() = withContext(rN.c) {
        fetchHuaweiReferrer()?.also { referrer ->
            Logger.d("Huawei install referrer received : ${referrer.referrerValue}")
        }
    }

    override suspend fun getGoogleReferrer() = withContext(rN.c) {
        fetchGoogleReferrer()?.also { referrer ->
            Logger.d("Google install referrer received : ${referrer.referrerValue}")
        }
    }

    override suspend fun getOneStoreReferrer() = withContext(rN.c) {
        fetchOneStoreReferrer(oneStore)?.also { referrer ->
            Logger.d("One store install referrer received : ${referrer.referrerValue}")
        }
    }

    override suspend fun getMetaReferrer(facebookAppId: String?) = withContext(rN.c) {
        fetchMetaReferrer(facebookAppId)?.also { referrer ->
            Logger.d("Meta install referrer received : ${referrer.referrerValue}")
        }
    }

    private suspend fun fetchGalaxyStoreReferrer() = withContext(rN.c) {
        try {
            galaxyStore.request()?.let { response ->
                response.installReferrer?.let { referrer ->
                    InstallReferrerClient.GalaxyStoreReferrerDetails(
                        referrerText = referrer,
                        clickTimestampInMillis = response.referrerClickTimestamp,
                        installBeginTimestampInMillis = response.installBeginTimestamp
                    )
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    private suspend fun fetchGoogleReferrer() = withContext(rN.c) {
        try {
            googleStore.request()?.let { response ->
                response.installReferrer?.let { referrer ->
                    InstallReferrerClient.GoogleReferrerDetails(
                        referrerValue = referrer,
                        clickTimestampInSeconds = response.referrerClickTimestampSeconds,
                        installBeginTimestampInSeconds = response.installBeginTimestampSeconds,
                        referrerClickTimestampServerInSeconds = response.referrerClickTimestampServerSeconds,
                        installBeginTimestampServerInSeconds = response.installBeginTimestampServerSeconds,
                        googlePlayInstantParam = response.googlePlayInstantParam,
                        installVersion = response.installVersion
                    )
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    // The content provider is only asked when the AIDL service gives no referrer
    private suspend fun fetchHuaweiReferrer() = withContext(rN.c) {
        fetchHuaweiReferrerByAidl() ?: fetchHuaweiReferrerByContentResolver()
    }

    private suspend fun fetchHuaweiReferrerByAidl() = withContext(rN.c) {
        try {
            huaweiAidlStore.request()?.let { response ->
                response.installReferrer?.let { referrer ->
                    InstallReferrerClient.HuaweiReferrerDetails(
                        referrerValue = referrer,
                        clickTimestampInMillis = response.clickTimestamp?.div(1000) ?: 0L,
                        installBeginTimestampInMillis = response.installBeginTimestamp?.div(1000) ?: 0L
                    )
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    private suspend fun fetchHuaweiReferrerByContentResolver(): InstallReferrerClient.HuaweiReferrerDetails? = withContext(rN.c) {
        val uri = Uri.parse("content://com.huawei.appmarket.commondata/item/5")
        val selectionArgs = arrayOf(context.packageName)
        try {
            context.contentResolver.query(uri, null, null, selectionArgs, null)?.use { cursor ->
                cursor.moveToFirst()
                val referrer = cursor.getString(0)
                val clickTimestampMillis = cursor.getString(1)?.toLong() ?: 0L
                val installBeginTimestampMillis = cursor.getString(2)?.toLong() ?: 0L

                return@withContext InstallReferrerClient.HuaweiReferrerDetails(
                    referrerValue = referrer,
                    clickTimestampInMillis = clickTimestampMillis,
                    installBeginTimestampInMillis = installBeginTimestampMillis
                )
            }
        } catch (e: Exception) {
            return@withContext null
        }
        null
    }

    private suspend fun fetchOneStoreReferrer(oneStore: OneStoreReferrerClient) = withContext(rN.c) {
        suspendCoroutine<InstallReferrerClient.OneStoreReferrerDetails?> { continuation ->
            runCatching {
                oneStore.requestReferrer { result ->
                    val referrer = result.installReferrer
                    if (referrer != null) {
                        continuation.resume(
                            InstallReferrerClient.OneStoreReferrerDetails(
                                referrerValue = referrer,
                                clickTimestampInMillis = result.clickTimestamp * 1000,
                            )
                        )
                    } else {
                        continuation.resume(null)
                    }
                }
            }.onFailure {
                continuation.resumeWithException(it)
            }
        }
    }

    private suspend fun fetchMetaReferrer(facebookAppId: String?) = withContext(rN.c) {
        facebookAppId?.run {
            try {
                val meta = MetaReferrerReader(context, this)
                val result = meta.read()
                InstallReferrerClient.MetaReferrerDetails(
                    referrerValue = result.installReferrer,
                    clickTimestampInMillis = result.clickTimestamp,
                    installBeginTimestampInMillis = result.installBeginTimestamp
                )
            } catch (e: Exception) {
                InstallReferrerClient.MetaReferrerDetails(error = e.message)
            }
        }
    }
}
