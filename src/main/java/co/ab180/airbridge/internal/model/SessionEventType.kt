/*
 * The kinds of event the SDK sends, each with the event-type code of the events API path
 * (install, open, deep link open, app event, foreground, push token).
 */
package co.ab180.airbridge.internal.model

enum class SessionEventType(private val code: Int) {
    ORGANIC_INSTALL(9160),
    DEEPLINK_INSTALL(9160),
    ORGANIC_OPEN(9161),
    FOREGROUND_WITH_SESSION_EXPIRED(9161),
    DEEPLINK_OPEN(9162),
    INTERNAL_PLACEMENT_DEEPLINK_MOVE(9162),
    UNDEFINED(9163),
    REGISTER_PUSH_TOKEN(9165),
    ORGANIC_REOPEN(9168),
    FOREGROUND(9168);

    fun code(): Int = code
}
