/*
 * Helpers for suspending on callback-style work: a resume that is skipped once the continuation is
 * no longer active, and a timed wait that returns null on timeout instead of throwing.
 */
package co.ab180.airbridge.internal.coroutine

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

internal fun <T> resumeIfActive(continuation: CancellableContinuation<T>, value: T) {
    // A callback that fires after the timeout cancelled the wait, or fires a second time, is
    // ignored rather than resuming again.
    if (continuation.isActive) {
        continuation.resume(value)
    }
}

/** Suspends until [block] resumes the continuation; returns null if [timeout] ms pass first. */
internal suspend inline fun <T> suspendCoroutineWithTimeout(
    timeout: Long,
    crossinline block: (CancellableContinuation<T>) -> Unit
): T? {
    // Stays null when withTimeoutOrNull cancels the wait, so the caller cannot tell a timeout from
    // a resumed null value.
    var result: T? = null
    withTimeoutOrNull(timeout) {
        result = suspendCancellableCoroutine<T> { cancellableContinuation ->
            block(cancellableContinuation)
        }
    }
    return result
}
