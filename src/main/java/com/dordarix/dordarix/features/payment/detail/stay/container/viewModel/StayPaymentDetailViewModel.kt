/*
 * Drives a stay booking's payment detail screen. loadPaymentDetail fetches the booking, stores its
 * summary and replaces the initial Loading state with content. cancelStayPayment sends a cancel
 * request, emits loading and toast effects, reports analytics and hands the response back. The
 * cancel's analytics read the product from the Success state and the amount from bookingSummary,
 * so they are only complete after a load has succeeded.
 */
package com.dordarix.dordarix.features.payment.detail.stay.container.viewModel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.google.internal.AirBridgeAnalyticsUtils
import com.google.internal.StoreViewModel as BaseViewModel
import com.google.internal.BookingSummary
import com.google.internal.NetworkResultUtils
import com.google.internal.PaymentRemoteDataSource
import com.google.internal.PaymentRepository
import com.google.internal.ScreenSource
import com.google.internal.StayPaymentDetailEffect
import com.google.internal.StayPaymentDetailSection
import com.google.internal.StayPaymentDetailSideEffect
import com.google.internal.StayPaymentDetailState
import com.google.internal.UiEvent
import com.dordarix.model.rp.RpBookingCancel
import com.dordarix.model.rq.RqCancelStay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class StayPaymentDetailViewModel(
    val application: Application,
    val repository: PaymentRepository,
    val airBridgeAnalyticsUtils: AirBridgeAnalyticsUtils
) : BaseViewModel<StayPaymentDetailState, StayPaymentDetailEffect, UiEvent>() {

    /**
     * Set only by loadPaymentDetail when the response has data; while null, a cancel reports an
     * amount of 0.
     */
    var bookingSummary: BookingSummary? = null
    var screenSource: ScreenSource = ScreenSource.RESERVATION_DETAIL

    override fun createInitialState(): StayPaymentDetailState {
        // The screen stays in Loading until loadPaymentDetail replaces the state with content.
        return StayPaymentDetailState(StayPaymentDetailState.UiState.Loading)
    }

    /**
     * Every UI event is ignored; the screen calls the public methods directly.
     */
    override fun onEvent(event: UiEvent) {
    }

    fun cancelStayPayment(
        bookingId: String,
        onResult: (RpBookingCancel) -> Unit
    ) {
        // Both the catch and the collect branches hide this loading effect, so it is cleared on
        // either outcome.
        setEffect(StayPaymentDetailEffect.ShowLoading(true))
        viewModelScope.launch {
            NetworkResultUtils.asApiFlow {
                (repository.dataSource as PaymentRemoteDataSource)
                    .serviceProvider.get().stayPaymentCancel(1, RqCancelStay(bookingId))
            }
                .catch { exception ->
                    setEffect(StayPaymentDetailEffect.ShowLoading(false))
                    // On failure only a toast is shown, and onResult is never called.
                    setEffect(StayPaymentDetailEffect.ShowToast(NetworkResultUtils.parseThrowable(exception).message))
                }
                .collectLatest { it ->
                    setEffect(StayPaymentDetailEffect.ShowLoading(false))
                    setEffect(StayPaymentDetailEffect.ShowToast("예약 취소가 완료되었습니다."))
                    val successState =
                        stateStore.state.value.uiState as? StayPaymentDetailState.UiState.Success
                    // Analytics is only reported when the detail content has been loaded
                    if (successState != null) {
                        // Takes the first PRODUCT_INFO section; any later match is ignored.
                        var target: StayPaymentDetailState.UiState.Success.Content? = null
                        for (content in successState.contents) {
                            if (content.sectionType == StayPaymentDetailSection.PRODUCT_INFO) {
                                target = content
                                break
                            }
                        }
                        // If that section is not a ProductInfo, or its product is null, the name
                        // and code stay empty strings.
                        val productData = target as? StayPaymentDetailState.UiState.Success.Content.ProductInfo
                        var productName: String = ""
                        var productCode: String = ""
                        if (productData?.product != null) {
                            productName = productData.product.productName ?: ""
                            productCode = productData.product.productCode ?: ""
                        }
                        // Amount falls back to 0 when no summary was loaded.
                        airBridgeAnalyticsUtils.logStayCancel(
                            bookingSummary?.paymentAmount ?: 0,
                            productCode,
                            productName
                        )
                    }

                    // Runs after the toast and analytics for each emitted response.
                    onResult(it)
                }
        }
    }

    /** Reads booking [pk]: the page's rows, the product the cancel reports and the refund dialog's summary. */
    suspend fun loadPaymentDetail(pk: Int) {
        // runCatching turns a thrown network error into the failure branch instead of propagating
        // it.
        runCatching { (repository.dataSource as PaymentRemoteDataSource).serviceProvider.get().getStayPaymentDetail(1, pk) }
            .onSuccess { rp ->
                val data = rp.data ?: return@onSuccess
                bookingSummary = StayPaymentDetailState.summaryOf(data)
                setState { StayPaymentDetailState.of(data) }
            }
            .onFailure { setEffect(StayPaymentDetailEffect.ShowToast(NetworkResultUtils.parseThrowable(it).message)) }
        // Emitted after the success path and the failure path alike.
        setEffect(StayPaymentDetailSideEffect.ErrorRefresh)
    }
}
