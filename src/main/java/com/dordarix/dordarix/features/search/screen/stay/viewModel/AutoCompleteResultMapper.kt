/*
 * Maps an auto-complete response to StaySearchItem.AutoComplete.Result entries, each typed
 * ACCOMMODATIONS. It then launches AutoCompleteUpdateCoroutine in the view model's scope with that
 * list and the keyword.
 */
package com.dordarix.dordarix.features.search.screen.stay.viewModel

import androidx.lifecycle.viewModelScope
import com.google.internal.AutoCompleteUpdateCoroutine
import com.google.internal.SearchResultType
import com.google.internal.StaySearchItem
import com.dordarix.model.rp.RpAutoComplete
import kotlinx.coroutines.launch
import java.util.ArrayList

// 숙소 검색 자동완성 결과 처리
class AutoCompleteResultMapper(
    private val viewModel: StaySearchViewModel,
    private val keyword: String,
) : suspend (RpAutoComplete) -> Unit {

    override suspend fun invoke(result: RpAutoComplete) {
        val accommodations = ArrayList<StaySearchItem.AutoComplete.Result>()

        // A null data or accommodations list leaves the list empty, and the update still launches.
        // A null entry still adds a Result with empty strings and a null subName.
        result.data?.accommodations?.forEach {
            accommodations.add(
                StaySearchItem.AutoComplete.Result(
                    id = it?.id ?: "",
                    type = SearchResultType.ACCOMMODATIONS,
                    name = it?.name ?: "",
                    subName = it?.subName,
                    productTabName = it?.accommodationType ?: "",
                    sido = it?.sido ?: "",
                    gugun = it?.gugun ?: "",
                ),
            )
        }

        // launch does not wait for the update block to finish before invoke returns.
        viewModel.viewModelScope.launch(
            block = AutoCompleteUpdateCoroutine(viewModel, accommodations, keyword),
        )
    }
}
