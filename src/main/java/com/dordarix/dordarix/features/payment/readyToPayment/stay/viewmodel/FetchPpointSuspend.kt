/*
 * Fetches a ResponsePpoint from the API service reached through the view model's repository chain,
 * as a suspending function with no arguments.
 */
package com.dordarix.dordarix.features.payment.readyToPayment.stay.viewmodel

import com.dordarix.model.rp.ResponsePpoint

class FetchPpointSuspend(
    private val viewModel: StayReadyToViewModel
) : suspend () -> ResponsePpoint {
    override suspend fun invoke(): ResponsePpoint =
        viewModel.apiRepository.dataSource.apiProvider.getService().getPpoint(2)
}
