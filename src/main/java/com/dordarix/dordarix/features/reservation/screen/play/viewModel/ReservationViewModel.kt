/*
 * Holds the query window, the selection and the observable channels for a payment-history listing.
 * The constructor presets dateModel's start, end and product type before any observer attaches.
 */
package com.dordarix.dordarix.features.reservation.screen.play.viewModel

import androidx.lifecycle.MutableLiveData
import com.google.internal.Kd1
import com.google.internal.Ki
import com.google.internal.pe1
import com.google.internal.po
import com.google.internal.tr1
import com.dordarix.model.dordarixModel.DateModel
import com.dordarix.model.rp.RpPurchaseHistory
import java.util.Calendar

class ReservationViewModel(
    val dateRepository: Kd1,
) : Ki() {

    var selectedTitle: String? = null
    val dateModel: DateModel = DateModel()

    val startDayEvents: MutableLiveData<pe1> = MutableLiveData()
    val purchaseHistoryEvents: MutableLiveData<RpPurchaseHistory> = MutableLiveData()

    val titleLiveData: tr1<String> = tr1()
    val startDayLiveData: tr1<Unit> = tr1()
    val endDayLiveData: tr1<Unit> = tr1()
    val selectedTypeLiveData: tr1<String> = tr1()
    val messageLiveData: tr1<String> = tr1()

    var selectedIndex: Int? = null

    init {
        // 조회 기간: 3개월 전부터 오늘까지
        po.f().also {
            // Calendar rolls the year and clamps the day, so 15 February becomes 15 November of
            // the previous year, and 31 May becomes the last day of February.
            it.b().add(Calendar.MONTH, -3)
            // The zero-based Calendar month is passed to po unchanged.
            dateModel.startDay = po(
                it.b()[Calendar.YEAR],
                it.b()[Calendar.MONTH],
                it.b()[Calendar.DAY_OF_MONTH],
            )
        }
        dateModel.endDay = po.f()
        dateModel.productType = DateModel.ProductType.PAYMENT_HISTORY
    }
}
