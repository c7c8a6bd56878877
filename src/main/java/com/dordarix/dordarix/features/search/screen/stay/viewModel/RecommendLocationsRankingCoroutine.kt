/*
 * Loads one page of ranked recommended locations for a keyword and turns each entry into an
 * advertisement content model. Page 0 goes to RecommendLocationsFirstPageCoroutine, and later
 * pages are appended to the last recommend-stay item already present. The API call sits at the
 * head of a flow chain, so catch covers request failures, and collectLatest does the mapping. Both
 * the failure path and the success path emit Loaded first.
 */
package com.dordarix.dordarix.features.search.screen.stay.viewModel

import androidx.lifecycle.viewModelScope
import com.google.internal.FlowUtils
import com.google.internal.LabelMapper
import com.google.internal.ProductListItem
import com.google.internal.RecommendLocationsFirstPageCoroutine
import com.google.internal.SearchFormatUtils
import com.google.internal.SearchKeywordFormatter
import com.google.internal.StayListItem
import com.google.internal.StaySearchContentModel
import com.google.internal.StaySearchContentModel.StaySearchContentAdvertisementModel
import com.google.internal.StaySearchContentModel.StaySearchContentDeviationModel
import com.google.internal.StaySearchContentModel.StaySearchContentDeviationModel.StaySearchContentPriceModel
import com.google.internal.StaySearchContentType
import com.google.internal.StaySearchEffect
import com.google.internal.StaySearchItem
import com.dordarix.model.rp.RpLocationStay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * staySearchItems, productSearchItems, stay and isRefresh are only forwarded on page 0, while
 * eventItems is only searched on later pages.
 */
class RecommendLocationsRankingCoroutine(
    private val viewModel: StaySearchViewModel,
    private val keyword: String,
    private val page: Int,
    private val staySearchItems: ArrayList<StayListItem>,
    private val productSearchItems: ArrayList<ProductListItem>,
    private val stay: RpLocationStay,
    private val isRefresh: Boolean,
    private val eventItems: ArrayList<StaySearchItem>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FlowUtils.asFlow {
            // The keyword passes through SearchKeywordFormatter before the call, and page is
            // forwarded unchanged.
            viewModel.searchRepository.dataSource.remoteDataSource.apiClient.api()
                .getRecommendLocationsRanking(2, SearchKeywordFormatter.format(keyword), page, 50)
        }.catch { e ->
            viewModel.setEffect(StaySearchEffect.Loaded)
            // Loaded comes before Failure, so the loading state ends even when the request fails.
            viewModel.setEffect(StaySearchEffect.Failure(FlowUtils.errorOf(e)))
        }.collectLatest { ranking ->
            viewModel.setEffect(StaySearchEffect.Loaded)
            // A null payload ends this collection right after Loaded, leaving both the list and
            // any recommend item untouched.
            val data = ranking.data ?: return@collectLatest
            // Each entry, even a null one, yields exactly one model, so the result is the same
            // size as data. A missing id, image, name, aboveLabel or belowLabel becomes an empty
            // string, and the location is built from sido and gugun.
            val newStaySearchItems = data.mapIndexedTo(ArrayList<StaySearchContentModel>()) { _, it ->
                StaySearchContentAdvertisementModel(
                    StaySearchContentDeviationModel(
                        id = it?.id ?: "",
                        img = it?.images ?: "",
                        name = it?.name ?: "",
                        location = SearchFormatUtils.joinAddress(
                            prefix = it?.shortAddress?.sido,
                            postfix = it?.shortAddress?.gugun,
                        ),
                        price = StaySearchContentPriceModel(
                            SearchFormatUtils.formatPercent(it?.price?.percent.toString()),
                            SearchFormatUtils.formatPrice(it?.price?.discount.toString()),
                            SearchFormatUtils.formatPrice(it?.price?.original.toString()),
                        ),
                        labels = LabelMapper.toLabelModels(it?.labels),
                        areaLabel = it?.aboveLabel ?: "",
                        timeLabel = it?.belowLabel ?: "",
                    ),
                    ""
                )
            }

            if (page == 0) {
                // The launched job belongs to viewModelScope, not to this collection, so a later
                // emission cancelling this block does not cancel the first-page build.
                viewModel.viewModelScope.launch(
                    block = RecommendLocationsFirstPageCoroutine(
                        viewModel,
                        isRefresh,
                        stay,
                        staySearchItems,
                        newStaySearchItems,
                        productSearchItems
                    )
                )
            } else {
                // Later pages are appended to the last recommend-stay item.
                val findLast = eventItems.filter { item ->
                    item.contentType() == StaySearchContentType.RecommendStayContentType
                }.lastOrNull() as? StaySearchItem.RecommendStayContentModel

                // If eventItems has no item of the recommend-stay content type, or the last such
                // item is not a RecommendStayContentModel, the page is discarded and no effect is
                // sent.
                if (findLast != null) {
                    // The item's list is changed in place, and UpdateItem then carries that same
                    // instance.
                    findLast.items.addAll(newStaySearchItems)
                    viewModel.setEffect(StaySearchEffect.UpdateItem(findLast))
                }
            }
        }
    }
}
