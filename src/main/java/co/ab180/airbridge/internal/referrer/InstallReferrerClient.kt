package co.ab180.airbridge.internal.referrer

import java.io.Closeable

internal interface InstallReferrerClient : Closeable {

    suspend fun getGoogleReferrer(): GoogleReferrerDetails

    suspend fun getHuaweiReferrer(): HuaweiReferrerDetails

    suspend fun getGalaxyStoreReferrer(): GalaxyStoreReferrerDetails

    suspend fun getMetaReferrer(metaAppId: String): MetaReferrerDetails

    suspend fun getOneStoreReferrer(): OneStoreReferrerDetails

    data class GoogleReferrerDetails(
        val referrer: String?,
        val referrerClickTimestampSeconds: Long,
        val referrerClickTimestampServerSeconds: Long,
        val installBeginTimestampSeconds: Long,
        val installBeginTimestampServerSeconds: Long,
        val googlePlayInstantParam: Boolean,
        val installVersion: String?
    )

    data class HuaweiReferrerDetails(
        val referrer: String?,
        val referrerClickTimestampSeconds: Long,
        val installBeginTimestampSeconds: Long
    )

    data class GalaxyStoreReferrerDetails(
        val referrer: String?,
        val referrerClickTimestampSeconds: Long,
        val installBeginTimestampSeconds: Long
    )

    data class OneStoreReferrerDetails(
        val pid: String?,
        val referrer: String?,
        val referrerClickTimestampSeconds: Long,
        val installBeginTimestampSeconds: Long,
    )

    data class MetaReferrerDetails(
        val referrer: String? = null,
        val actualTimestampSeconds: Long? = null,
        val isCT: Int? = null,
        val error: String? = null,
    )
}
