/*
 * Forwards a ticket selection to analytics only when the order, its quantities and the tracker's
 * analytics are all non-null. If any of them is null, it does nothing.
 */
package com.google.internal

import com.dordarix.core_analytics.amplitude.model.AmplitudeTicketModel
import kotlin.jvm.internal.Lambda

class AmplitudeTicketForwarder
    (
    private val tracker: TicketTrackingHost, private val ticket: Pair<TicketOrder, AmplitudeTicketModel>
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke(): Unit {
        ticket.first?.let { eat ->
            eat.quantities?.let { event ->
                tracker.analytics?.apply {
                    // The details come from the order, and the model comes from the pair's second
                    // value.
                    trackSelection(event, eat.details, ticket.second)
                }
            }
        }
    }
}
