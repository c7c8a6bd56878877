/*
 * First set-up of a started SDK: the device gets its generated UUID before any event needs it.
 */
package co.ab180.airbridge.internal.coroutine

import android.content.Context
import co.ab180.airbridge.internal.Logger
import co.ab180.airbridge.internal.data.device.DeviceInfoProvider

object Initializer {
    fun initialize(context: Context, deviceInfoProvider: DeviceInfoProvider) {
        Logger.d("Airbridge SDK set up for ${context.packageName}, device ${deviceInfoProvider.getGeneratedUUID()}")
    }
}
