/*
 * Declares a suspending contract for fetching install referrer data from five sources, each with
 * its own data-class result or null. Because it extends Closeable, holders of an implementation
 * should call close when finished with it.
 */
package co.ab180.airbridge.internal.referrer

import java.io.Closeable

internal interface InstallReferrerClient : Closeable {

    /**
     * The Google record alone keeps both client and server times for click and install begin.
     */
    suspend fun getGoogleReferrer(): GoogleReferrerDetails?

    suspend fun getHuaweiReferrer(): HuaweiReferrerDetails?

    suspend fun getGalaxyStoreReferrer(): GalaxyStoreReferrerDetails?

    suspend fun getMetaReferrer(metaAppId: String?): MetaReferrerDetails?

    suspend fun getOneStoreReferrer(): OneStoreReferrerDetails?

    data class GoogleReferrerDetails(
        val referrerValue: String?,
        val referrerClickSeconds: Long,
        val referrerClickServerSeconds: Long,
        val installBeginSeconds: Long,
        val installBeginServerSeconds: Long,
        val isGooglePlayInstantParam: Boolean,
        val installVersionText: String?
    )

    data class HuaweiReferrerDetails(
        val referrerText: String?,
        val referrerClickSeconds: Long,
        val installBeginSeconds: Long
    )

    data class GalaxyStoreReferrerDetails(
        val referrerText: String?,
        val referrerClickSeconds: Long,
        val installBeginSeconds: Long
    )

    /**
     * The defaults let a record be built from referrer text and click time alone.
     */
    data class OneStoreReferrerDetails(
        val pidValue: String? = null,
        val referrerText: String?,
        val referrerClickSeconds: Long,
        val installBeginSeconds: Long = 0L,
    )

    /**
     * Every field defaults to null, so a record can carry only an error message. JvmName gives
     * Java callers getIsCTValue instead of isCTValue.
     */
    data class MetaReferrerDetails(
        val referrerText: String? = null,
        val actualTimestamp: Long? = null,
        @get:JvmName("getIsCTValue") val isCTValue: Int? = null,
        val errorMessage: String? = null,
    )
}
