/*
 * A one-shot client of a store or system service: execute asks it once, close lets it go.
 * bindService binds an app's service and hands back its binder, or null when the service is
 * missing, refuses the binding or does not answer in time.
 */
package co.ab180.airbridge.internal.service.client

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.IBinder
import co.ab180.airbridge.internal.coroutine.resumeIfActive
import co.ab180.airbridge.internal.coroutine.suspendCoroutineWithTimeout
import java.io.Closeable

interface ServiceClient<T> : Closeable {
    suspend fun execute(): T?
}

internal fun isInstalled(context: Context, packageName: String): Boolean =
    try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

/** Binds [intent]'s service and runs [call] on its binder; null when that is not possible. */
internal suspend fun <T> withBoundService(context: Context, intent: Intent, timeoutMillis: Long, call: (IBinder) -> T?): T? {
    var connection: ServiceConnection? = null
    try {
        val binder = suspendCoroutineWithTimeout<IBinder?>(timeoutMillis) { continuation ->
            connection = object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName?, service: IBinder?) = resumeIfActive(continuation, service)
                override fun onServiceDisconnected(name: ComponentName?) = resumeIfActive(continuation, null)
            }
            val bound = try {
                context.bindService(intent, connection!!, Context.BIND_AUTO_CREATE)
            } catch (e: SecurityException) {
                false
            }
            if (!bound) resumeIfActive(continuation, null)
        } ?: return null
        return call(binder)
    } finally {
        connection?.let { runCatching { context.unbindService(it) } }
    }
}
