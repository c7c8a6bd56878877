/*
 * Fetches stay auto-complete suggestions for one keyword and one check-in/out model. invoke packs
 * the keyword, the check-in and check-out strings from CheckInOutUtils and the guest counts into
 * an RqStayAutoCompleteModel. It then passes those fields to the stay API's getAutoComplete and
 * returns the response unchanged, so any failure propagates to whoever runs it.
 */
package com.dordarix.dordarix.features.search.screen.stay.viewModel

import com.google.internal.CheckInOutUtils
import com.dordarix.model.dordarixModel.CheckInOutModel
import com.dordarix.model.rp.RpAutoComplete
import com.dordarix.model.rq.RqStayAutoCompleteModel

// 숙소 검색 자동완성 요청
class AutoCompleteRequestCoroutine(
    private val viewModel: StaySearchViewModel,
    private val keyword: String,
    private val checkInOutModel: CheckInOutModel,
) : suspend () -> RpAutoComplete {

    override suspend fun invoke(): RpAutoComplete {
        // Guest counts are list sizes: two adults and one child give adults = 2 and children = 1.
        val autoReq = RqStayAutoCompleteModel(
            query = keyword,
            checkIn = CheckInOutUtils.formatCheckIn(checkInOutModel),
            checkOut = CheckInOutUtils.formatCheckOut(checkInOutModel),
            adults = checkInOutModel.peopleCountModel.adult.size,
            children = checkInOutModel.peopleCountModel.child.size,
        )

        val result = viewModel.remoteDataSource.dataSource.apiClient.services.stayApi().getAutoComplete(
            apiVersion = 2,
            query = autoReq.query,
            checkIn = autoReq.checkIn,
            checkOut = autoReq.checkOut,
            adults = autoReq.adults,
            children = autoReq.children,
        )

        return result
    }
}
