/*
 * Reads the Meta install referrer that the Facebook, Instagram or Facebook Lite app keeps for this
 * app's Facebook app id (their InstallReferrerProvider content providers).
 */
package co.ab180.airbridge.internal.store.meta.client

import android.content.Context
import android.net.Uri
import co.ab180.airbridge.internal.referrer.model.ReferrerDetails
import co.ab180.airbridge.internal.referrer.model.ReferrerError
import co.ab180.airbridge.internal.referrer.model.ReferrerException

/**
 * The Facebook app id is the path of each provider's URI.
 */
class MetaReferrerReader(private val context: Context, private val facebookAppId: String) {
    @Throws(ReferrerException::class)
    fun read(): ReferrerDetails {
        // Providers are tried in list order. The first one with a row whose referrer is not null
        // wins.
        for (authority in AUTHORITIES) {
            val uri = Uri.parse("content://$authority/$facebookAppId")
            // The column order sets the indexes below: 0 referrer, 1 is_ct, 2 actual_timestamp. A
            // missing provider yields a null cursor and is skipped. use closes the cursor even on
            // the early return.
            context.contentResolver.query(uri, arrayOf("install_referrer", "is_ct", "actual_timestamp"), null, null, null)?.use { c ->
                if (c.moveToFirst() && !c.isNull(0)) {
                    // ReferrerDetails gets the timestamp before is_ct. A null column becomes a
                    // null argument.
                    return ReferrerDetails(c.getString(0), if (c.isNull(2)) null else c.getLong(2), if (c.isNull(1)) null else c.getInt(1))
                }
            }
        }
        // Reached only when no provider gives a row with a referrer.
        throw ReferrerException(ReferrerError.NOT_FOUND)
    }

    private companion object {
        val AUTHORITIES = listOf(
            "com.facebook.katana.provider.InstallReferrerProvider",
            "com.instagram.contentprovider.InstallReferrerProvider",
            "com.facebook.lite.provider.InstallReferrerProvider",
        )
    }
}
