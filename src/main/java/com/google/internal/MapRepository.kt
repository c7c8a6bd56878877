package com.google.internal

import com.dordarix.model.dordarixModel.PlayFilterModel
import com.dordarix.network.api.NBAPI
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The play map's repository: the play API as `remote.service.api()`. */
class MapRepository(dataSource: UO0, private val token: NBToken) {
    /** The play map's filter and category (a category pk, or empty for all). */
    var filter = PlayMapFilter(PlayFilterModel())
    var category = ""

    /** The access token the map's calls carry. */
    val tokenFlow: Flow<String> = flow { emit(token.getToken()) }

    /** The key of the map's camera moves. */
    fun locationKey() = "camera"

    /** The category the map's request asks for. */
    fun categoryParam() = category

    val remote = Remote(dataSource)

    class Remote(dataSource: UO0) {
        val service: ApiService<NBAPI> = dataSource.b
    }
}
