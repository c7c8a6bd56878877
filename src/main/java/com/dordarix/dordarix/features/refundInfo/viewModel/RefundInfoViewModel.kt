/*
 * Holds the refund screen's entered values and their observables, plus the result of asking which
 * products a cancellation covers. loadRefundReason launches a coroutine on the view model scope
 * that runs the repository call. A success is stored both in cancelProducts and
 * cancelProductsLiveData. A failure instead posts a string derived from the thrown error to
 * refundReasonLiveData.
 */
package com.dordarix.dordarix.features.refundInfo.viewModel

import com.google.internal.J5
import com.google.internal.Ki
import com.google.internal.mH
import com.google.internal.p31
import com.google.internal.tr1
import com.dordarix.model.rp.RpCancelProducts
import com.google.internal.BM1
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class RefundInfoViewModel(
    private val popupManager: p31,
    val airBridgeAnalyticsUtils: J5,
    val refundRepository: mH,
) : Ki() {

    var refundNumber : String = ""
    var refundAccount : String = ""
    var refundReason : String = ""

    val cancelProductsLiveData : tr1<RpCancelProducts> = tr1()
    var cancelProducts : RpCancelProducts? = null
    var isChecked : Boolean = false
    val refundNumberLiveData : tr1<String> = tr1()
    val popupLiveData : tr1<Unit> = tr1()
    val refundAccountLiveData : tr1<String> = tr1()
    val refundReasonLiveData : tr1<String> = tr1()

    var isCancelled: Boolean = false

    /** Asks the server what cancelling the [count] products [productPks] of reservation [reservationPk] refunds. */
    fun loadRefundReason(count: Int, reservationPk: String, productPks: String) {
        // A zero count sends no request, so neither observable changes.
        if (count == 0) return
        viewModelScope.launch {
            BM1.b { refundRepository.b.b.a().getCancelProductPks(2, reservationPk, productPks) }
                .catch { refundReasonLiveData.value = BM1.c(it).a }
                .collect {
                    // Keeping the latest result in a plain field lets it be read later without
                    // observing the live data.
                    cancelProducts = it
                    cancelProductsLiveData.value = it
                }
        }
    }
}
