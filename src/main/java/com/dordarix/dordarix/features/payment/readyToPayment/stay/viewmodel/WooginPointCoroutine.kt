/*
 * Runs the point request for the stay payment screen as a suspend function that takes a
 * CoroutineScope. A flow is built from FetchPpointSuspend, errors go to ErrorHandlerSuspend, and
 * each emitted value goes to ResultMapperSuspend, all bound to the same viewModel.
 */
package com.dordarix.dordarix.features.payment.readyToPayment.stay.viewmodel

import com.google.internal.ProductSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow

/**
 * 포인트 서버 통신
 * @param viewModel 결과를 반영할 뷰모델
 * @param productSource 결제 정보
 * @param originalPrice 원 가격
 */
class WooginPointCoroutine(
    private val viewModel: StayReadyToViewModel,
    private val productSource: ProductSource,
    private val originalPrice: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest suspends until the flow completes, so invoke returns only after fetching,
        // error handling and mapping are done; catch sees only upstream errors, not ones thrown
        // inside the mapper.
        flow(FetchPpointSuspend(viewModel))
            .catch(ErrorHandlerSuspend(viewModel))
            .collectLatest(
                ResultMapperSuspend(
                    viewModel,
                    productSource,
                    originalPrice,
                )
            )
    }
}
