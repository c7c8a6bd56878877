/*
 * Bridges a LiveData into a producer channel. A ChannelObserver bound to this scope is attached on
 * the main thread, and the producer then suspends until it is cancelled. After that, the observer
 * is removed.
 */
package com.google.internal

import androidx.lifecycle.LiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.withContext

suspend fun ProducerScope<Any?>.observeLiveData(liveData: LiveData<Any?>) {
    val observer = ChannelObserver(2, this)
    try {
        withContext(Dispatchers.Main.immediate) { liveData.observeForever(observer) }
        // This call never returns normally, so only cancelling the producer ends collection and
        // reaches the finally block.
        awaitCancellation()
    } finally {
        // Detach on the main thread even while the producer is being cancelled
        withContext(Dispatchers.Main.immediate + NonCancellable) {
            liveData.removeObserver(observer)
        }
    }
}
