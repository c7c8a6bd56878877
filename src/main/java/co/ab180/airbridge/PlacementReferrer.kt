/*
 * The install referrer a placement request carries: Google Play's, when there is one.
 */
package co.ab180.airbridge

import co.ab180.airbridge.internal.referrer.ReferrerInfoImpl

internal suspend fun ReferrerInfoImpl.installReferrerData(): String? = getGoogleReferrer()?.referrerValue
