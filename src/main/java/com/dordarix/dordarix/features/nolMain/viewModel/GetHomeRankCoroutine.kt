/*
 * Requests one page of cold-start home content and posts it to coldStartState when its activity
 * list is non-empty. On failure or an empty list, it sends yP0.d(errorChild) to e.
 */
package com.dordarix.dordarix.features.nolMain.viewModel

import com.google.internal.BM1
import com.google.internal.UO0
import com.google.internal.yP0
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

internal suspend fun MainHomeViewModel.GetHomeRankCoroutine(page:Int, pageSize:Int,errorChild: Int) {
    BM1.b {
        (homeRepository.b as UO0).b.a().getHomeColdStart(2,page,pageSize)
    }.catch {
        BM1.c(it).let {
            e(yP0.b(false))
            e(yP0.d(errorChild))
            e(yP0.k(it.a))
        }

    }.collectLatest {
        // This runs before the empty check, so yP0.b(false) is sent for every result, just as the
        // catch branch sends it.
        e(yP0.b(false))
        if (!it.data?.contents?.activity.isNullOrEmpty()) {
            coldStartState.postValue(it)
        } else {
            e(yP0.d(errorChild))
        }
    }
}
