/*
 * The app's lifecycle as the tracker sees it: LAUNCHED (first activity of the process),
 * IN_FOREGROUND (back from the background), STOPPED (no activity started) and EXPIRED (the session
 * timed out in the background). One observer at a time gets each transition, in order, with the
 * last deep link it was told of, the deep link and referrer of the activity and the time.
 */
package co.ab180.airbridge.internal

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

object AppLifecycle {
    private class Transition(val state: State, val deeplink: String?, val referrer: String?, val timestamp: Long)

    enum class State {
        LAUNCHED, IN_FOREGROUND, STOPPED, EXPIRED;

        companion object {
            private val runner = co.ab180.airbridge.internal.coroutine.TaskRunner("lifecycle")
            private var channel: Channel<Transition>? = null

            @Synchronized
            fun observe(handler: suspend (State, String?, String?, String?, Long) -> Unit) {
                unobserve()
                val transitions = Channel<Transition>(Channel.UNLIMITED)
                channel = transitions
                runner.launch {
                    var lastCheckedDeeplink: String? = null
                    for (t in transitions) {
                        try {
                            handler(t.state, lastCheckedDeeplink, t.deeplink, t.referrer, t.timestamp)
                        } catch (e: Exception) {
                            Logger.w("Lifecycle ${t.state} could not be handled: $e")
                        }
                        if (t.deeplink != null) lastCheckedDeeplink = t.deeplink
                    }
                }
            }

            @Synchronized
            fun unobserve() {
                channel?.close()
                channel = null
            }

            @Synchronized
            internal fun emit(state: State, deeplink: String?, referrer: String?, timestamp: Long = System.currentTimeMillis()) {
                channel?.trySend(Transition(state, deeplink, referrer, timestamp))
            }
        }
    }
}
