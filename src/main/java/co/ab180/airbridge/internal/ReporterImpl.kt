/*
 * Passes error-level log lines to the injected store on a dedicated task runner, through an
 * interceptor that getSessionInfo hands out. observeSessionState queues a device-info load on that
 * same runner. close marks the reporter closed and then shuts the runner down.
 */
package co.ab180.airbridge.internal

import android.util.Log
import co.ab180.airbridge.AirbridgeConfig
import co.ab180.airbridge.internal.task.TaskRunner
import co.ab180.dependencies.org.koin.java.KoinJavaComponent
import com.google.internal.Si0
import java.util.concurrent.atomic.AtomicBoolean

class ReporterImpl : SessionHandler {
    private val config by KoinJavaComponent.inject<AirbridgeConfig>(AirbridgeConfig::class.java)
    private val sender by KoinJavaComponent.inject<AirbridgeStore>(AirbridgeStore::class.java)
    private val closed = AtomicBoolean(false)
    private val runner = TaskRunner("report-runner")

    override fun observeSessionState(): Si0 {
        return runner.run { sender.loadDeviceInfo() }
    }

    override fun close() {
        closed.set(true)
        runner.close()
    }

    private val interceptor = object : Logger.LogInterceptor {
        override fun log(
            priority: Int,
            tag: String,
            message: String,
            e: Throwable?
        ) {
            if (!config.isErrorLogCollectionEnabled) {
                return
            }

            // Only ERROR and ASSERT priorities pass, since ASSERT is the one Android log priority
            // above ERROR.
            if (priority < Log.ERROR) {
                return
            }

            // close sets this flag before closing the runner, so logs that arrive after shutdown
            // are dropped instead of queued.
            if (closed.get()) {
                return
            }

            runner.run { sender.saveError(priority, tag, message, e) }
        }
    }

    override fun getSessionInfo(): Logger.LogInterceptor {
        return interceptor
    }
}
