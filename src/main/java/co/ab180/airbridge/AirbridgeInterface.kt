/*
 * What the SDK instance behind the static Airbridge entry point does.
 */
package co.ab180.airbridge

import android.app.Application

internal interface AirbridgeInterface {
    fun init(application: Application, config: AirbridgeConfig)
    fun enableSDK()
    fun disableSDK()
    fun startTracking()
}
