/*
 * Loads pages of content for one category tab. Each page is fetched using the selected request and
 * the search keyword. The result is published with its page number, so the observer can tell which
 * page arrived. selectedCategory and keyword must be set before loadPage is called, because each
 * fetch reads them at launch time.
 */
package com.dordarix.dordarix.features.category.play.screen.tab.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.internal.AmplitudeAnalyticsUtils
import com.google.internal.BaseViewModel
import com.google.internal.CategoryContent
import com.google.internal.CategoryContentRepository
import com.google.internal.CategoryListRequest
import com.google.internal.SingleLiveEvent
import kotlinx.coroutines.launch
import java.util.ArrayList

class CategoryContentListTabViewModel(
    val dataSource: CategoryContentRepository,
    val amplitudeAnalyticsUtils: AmplitudeAnalyticsUtils
) : BaseViewModel() {

    var selectedCategory: CategoryListRequest? = null
    var lastPosition = Int.MAX_VALUE
    var keyword = ""

    val pageLiveData = MutableLiveData<Pair<ArrayList<CategoryContent>, Int>>()
    val itemsLiveData = MutableLiveData<ArrayList<CategoryContent>>()
    val stateLiveData = MutableLiveData<Unit>()

    val scrollEvents = SingleLiveEvent<Int>()
    val progressLiveData by lazy { MutableLiveData<Unit>() }

    fun loadPage(page: Int) {
        // The progress signal is posted before the fetch starts. Nothing here resets it when the
        // page arrives or the fetch fails.
        progressLiveData.postValue(Unit)
        viewModelScope.launch {
            // Pairing the items with their page number lets the observer tell, for example, page 1
            // (a fresh list) from page 3 (an append), even if responses arrive out of order.
            pageLiveData.postValue(Pair(dataSource.getContents(selectedCategory, keyword, page), page))
        }
    }
}
