/*
 * Loads one room of a stay on viewModelScope and hands g an MA1 built with 1 and either
 * StayRoomRows.success or StayRoomViewState.Error, while b() gives MA1(0) as the starting value.
 * c() casts every event to FA1, so any other qT type throws; for FA1.a it sends
 * amp_click_payment_btn through d6.n and enter_product_purchase through Braze logCustomEvent, then
 * calls e with one of three LA1 values.
 */
package com.dordarix.dordarix.features.productDetail.screen.container.stay.room.viewmodel

import com.braze.models.outgoing.BrazeProperties
import com.google.internal.FA1
import com.google.internal.LA1
import com.google.internal.MA1
import com.google.internal.Pl
import com.google.internal.SN0
import com.google.internal.StayRoomRows
import com.google.internal.StayRoomViewState
import com.google.internal.Uu1
import com.google.internal.ZA
import com.google.internal.d6
import com.google.internal.e6
import com.google.internal.UntypedLi as li
import com.google.internal.qT
import com.google.internal.rX0
import androidx.lifecycle.viewModelScope
import java.util.HashMap
import kotlinx.coroutines.launch

class StayRoomViewModel(
    private val roomRepository: rX0?,
    private val nbToken: SN0,
    private val amplitudeAnalyticsUtils: e6,
    private val brazeAnalyticsUtils: Pl,
) : li() {

    /** The room [roomId] of the stay [accommodationId] for the dates and guests given, from the server. */
    fun onCreate(accommodationId: String, roomId: String, adult: Int, children: Int, checkIn: String, checkOut: String, childAge: String?) {
        viewModelScope.launch {
            // Any exception in the chain, including the one from a null roomRepository, becomes a
            // null room instead of escaping the coroutine.
            val room = runCatching {
                roomRepository!!.b.c.a().getStayRoomDetail(2, accommodationId, roomId, adult, children, checkIn, checkOut, childAge).data
            }.getOrNull()
            // A null room, whether from a failure or from null data in the response, becomes
            // StayRoomViewState.Error.
            g { MA1(1, room?.let { StayRoomRows.success(accommodationId, roomId, it) } ?: StayRoomViewState.Error) }
        }
    }

    override fun b(): Uu1 {
        return MA1(0)
    }

    override fun c(event: qT) {
        val currentState = event as FA1

        when (currentState) {
            is FA1.a -> {
                // When nbToken.e() is false nothing is logged and only LA1.d is sent.
                if (nbToken.e()) {
                    val stayName = currentState.a
                    val stayPk = currentState.b
                    val stayRoomName = currentState.c
                    val stayRoomPk = currentState.d

                    val properties = HashMap<String, String?>()
                    properties["accommodationName"] = stayName
                    properties["accommodationPK"] = stayPk
                    properties["ProductName"] = stayRoomName
                    properties["ProductPk"] = stayRoomPk
                    properties["ProductType"] = ZA.Stay.value
                    // Each of the two log calls is skipped when its own a field is null, so either
                    // one can run without the other.
                    amplitudeAnalyticsUtils.a?.let {
                        d6.n(it, "amp_click_payment_btn", properties, 4)
                    }

                    brazeAnalyticsUtils.a?.logCustomEvent(
                        "enter_product_purchase",
                        BrazeProperties().apply {
                            addProperty("pk", stayPk)
                            addProperty("service_type", "숙박")
                            addProperty("product_name", stayName)
                            addProperty("stay_room_pk", stayRoomPk)
                        }
                    )

                    // The event's e flag picks LA1.f when true and LA1.h when false, after both
                    // log calls have been attempted.
                    if (currentState.e) {
                        e(LA1.f)
                    } else {
                        e(LA1.h)
                    }
                } else {
                    e(LA1.d)
                }
            }
        }
    }
}
