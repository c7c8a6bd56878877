/*
 * Names under which the SDK's Koin module registers parts that the tracker, reporter and device
 * info reach by their interfaces: one implementation each.
 */
package co.ab180.airbridge.internal

/** The tracking manager is the tracker of app events and lifecycle. */
internal typealias TrackingManagerImpl = TrackerImpl

/** The session handler is the reporter that keeps the SDK's error logs. */
typealias SessionHandlerImpl = ReporterImpl

/** The event sender is the dispatcher of the tracker's seeds. */
typealias EventSender = SeedDispatcher

/** The app state the tracker reads and updates is the SDK's store. */
typealias AppStateObserver = AirbridgeStore

/** The clock of the SDK's timestamps. */
class ClockProvider {
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
