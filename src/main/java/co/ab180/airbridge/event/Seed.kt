/*
 * Immutable record of one session event. Unless the caller passes them, each new instance gets its
 * own random UUID string and the current wall-clock time in milliseconds, because these defaults
 * are evaluated on every construction.
 */
package co.ab180.airbridge.event

import co.ab180.airbridge.internal.model.EventPayload
import co.ab180.airbridge.internal.model.SessionEventType
import co.ab180.airbridge.internal.model.Source

import java.util.UUID

data class Seed(
    val eventType: SessionEventType?,
    val eventUUID: String? = UUID.randomUUID().toString(),
    val createdTimeMillis: Long = System.currentTimeMillis(),
    val triggerType: Source?,
    val deeplink: String? = null,
    val referrer: String? = null,
    val pushToken: String? = null,
    val goalData: EventPayload? = null,
    val chkInstallReferrer: Boolean = false,
)
