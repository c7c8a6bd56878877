package com.google.internal

import com.dordarix.model.dordarixModel.PlayFilterModel
import com.dordarix.model.rp.RpContentList
import com.dordarix.network.api.NBAPI

/** A content of a play list as the API lists it. */
typealias CategoryContent = RpContentList.DataBean.ContentsBean

/** The contents of a play category list over the API: a page of its query, filter and area. */
class CategoryContentRepository(private val api: NBAPI) {
    suspend fun getContents(request: CategoryListRequest?, keyword: String, page: Int): ArrayList<CategoryContent> {
        val filter = request?.filter ?: PlayFilterModel()
        val near = request?.latlng?.let { "${it.first},${it.second}" }.orEmpty()
        val response = api.getContentList(
            2, keyword, page, PAGE_SIZE,
            request?.subDistrictCode?.takeIf { it != 0 },
            request?.categoryId?.toIntOrNull(),
            request?.subCategoryId?.takeIf { it != 0 },
            filter.sort.value, filter.getRecommendAge(), filter.getDangilData(), filter.getParkingData(),
            filter.getWaitingPlaceData(), filter.getObserveData(), filter.getAccompanyData(),
            if (request?.isByCurrent == true) near else "",
            null,
            if (filter.sort == PlayFilterModel.FilterSortType.NEAR) filter.getSortLatLng().ifEmpty { near } else "",
            "",
        )
        return response.data?.contents ?: ArrayList()
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
