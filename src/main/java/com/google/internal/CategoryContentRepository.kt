package com.google.internal

import com.dordarix.model.dordarixModel.PlayFilterModel

/** A repository of the app's API; its calls go through the remote data source [dataSource]. */
class CategoryContentRepository(val dataSource: UO0) {
    /** Page [page] of the contents a play category list's [request] asks for, under its filter. */
    suspend fun getContents(request: CategoryListRequest?, keyword: String, page: Int): ArrayList<CategoryContent> {
        val filter = request?.filter ?: PlayFilterModel()
        val near = request?.latlng?.let { "${it.first},${it.second}" }.orEmpty()
        val response = dataSource.b.api().getContentList(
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
