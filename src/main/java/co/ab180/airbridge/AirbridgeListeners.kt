/*
 * The Airbridge SDK's public callback types (missing from the vendored tree), with the members its
 * files and the app call.
 */
package co.ab180.airbridge

import android.app.Activity
import android.net.Uri

/** The result of an asynchronous SDK call: onSuccess or onFailure, then onComplete. */
interface AirbridgeCallback<T> {
    fun onSuccess(result: T)
    fun onFailure(throwable: Throwable) {}
    fun onComplete() {}
}

fun interface OnSuccess<T> {
    fun invoke(result: T)
}

/** Lets the app say which deep link an opened activity carries (for example a push notification's). */
interface AirbridgeLifecycleIntegration {
    fun getDataString(activity: Activity): String?
}

/** Told of a deferred deep link; true lets the SDK open it. */
interface OnDeferredDeeplinkReceiveListener {
    fun shouldLaunchReceivedDeferredDeeplink(uri: Uri): Boolean
}

/** Told once the SDK has decided whether the first launch brings a deferred deep link. */
interface OnDeferredDeeplinkDetermineListener {
    fun onLaunchDeterminedDeferredDeeplink()
}

/** Told of the attribution the server gave the install. */
interface OnAttributionResultReceiveListener {
    fun onAttributionResultReceived(result: Map<String, String>)
}
