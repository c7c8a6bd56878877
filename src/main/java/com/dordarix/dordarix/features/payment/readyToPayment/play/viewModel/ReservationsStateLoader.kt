/*
 * Loads the status of one reservation and reacts to it. The fetch is given an error callback that
 * dismisses and shows a failure toast. The result handler also dismisses, then branches on the
 * status code.
 */
package com.dordarix.dordarix.features.payment.readyToPayment.play.viewModel

import com.google.internal.BM1
import com.google.internal.Mv
import com.google.internal.YZ
import com.dordarix.model.rp.RpReservationsStatus
import kotlinx.coroutines.CoroutineScope

class ReservationsStateLoader(
    private val model: ReadyToPaymentViewModel,
    private val reservationCode: String,
    private val errorMessage: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Mv.d(
            BM1
                .b { model.dataSource.a.b.a().getReservationStatus(2, reservationCode) }
                .let { flow ->
                    YZ(flow) { _, error ->
                        model.dismissEvent.postValue(Unit)
                        model.showFailToast(BM1.c(error).a)
                    }
                },
        ) { status: RpReservationsStatus ->
            model.dismissEvent.postValue(Unit)

            // Any code other than S006 posts the constructor's errorMessage. S006 shows the server
            // message as a toast, or shows nothing when that message is null.
            if (status.code != "S006") {
                model.reservationError.postValue(errorMessage)
            } else {
                status.message?.let { model.showFailToast(it) }
            }
        }
    }
}
