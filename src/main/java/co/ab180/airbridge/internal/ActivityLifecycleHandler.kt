/*
 * Switches the SDK's activity-lifecycle hook on or off for the application.
 */
package co.ab180.airbridge.internal

import android.app.Application

interface ActivityLifecycleHandler {
    fun sendLifecycleCommand(application: Application, enable: Boolean)
    fun applyLifecycle(application: Application, enable: Boolean)
}
