/*
 * Runs the SDK's background work one task at a time on its own named thread. A failing task is
 * logged and does not stop the runner; close cancels what is left.
 */
package co.ab180.airbridge.internal.coroutine

import co.ab180.airbridge.internal.Logger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.io.Closeable
import java.util.concurrent.Executors

class TaskRunner(name: String) : Closeable {
    private val executor = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "airbridge-$name").apply { isDaemon = true }
    }
    private val scope = CoroutineScope(
        SupervisorJob() + executor.asCoroutineDispatcher() +
            CoroutineExceptionHandler { _, e -> Logger.w("$name: task failed: $e") }
    )

    fun launch(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    fun run(block: suspend CoroutineScope.() -> Any?): Job = scope.launch { block() }

    override fun close() {
        scope.cancel()
        executor.shutdown()
    }
}
