/*
 * Loads the tabs for one play category and keeps the district the list is filtered by.
 * loadCategoryTabs fetches sub-categories, puts a fixed first tab in front of them and publishes
 * the result through categoryTabsEvent, bracketed by loadingEvent. fetchLocation fills
 * defaultDistrict and sets selectedDistrict only if nothing is selected yet. Results go out
 * through LiveData and one-shot SingleLiveEvent fields.
 */
package com.dordarix.dordarix.features.category.play.screen.categorylist.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.internal.BaseViewModel
import com.google.internal.CategoryListEvent
import com.google.internal.CategoryListRequest
import com.google.internal.CategoryRouter
import com.google.internal.CategoryTab
import com.google.internal.CategoryTabsModel
import com.google.internal.PlayCategory
import com.google.internal.PlayRepository
import com.google.internal.SingleLiveEvent
import com.dordarix.model.dordarixModel.PlayFilterModel
import com.dordarix.model.rp.RpDistrict
import com.dordarix.model.rp.RpLocation
import kotlinx.coroutines.launch

class CategoryContentListViewModel(
    val dataSource: PlayRepository,
    val router: CategoryRouter
) : BaseViewModel() {

    var request: CategoryListRequest? = null
    var isFiltered = false
    var categories: List<PlayCategory>? = null
    var selectedDistrict: RpDistrict.DistrictBean? = null
    var defaultDistrict: RpDistrict.DistrictBean? = null
    var selectedSubDistrict: RpLocation.DataBean.SubDistrictsBean? = null
    val navigationEvents = SingleLiveEvent<CategoryListEvent>()

    val districtLiveData = MutableLiveData<RpDistrict.DistrictBean>()
    val subDistrictLiveData = MutableLiveData<RpLocation.DataBean.SubDistrictsBean>()

    val filterEvents = SingleLiveEvent<PlayFilterModel>()
    val requestEvents = SingleLiveEvent<Pair<PlayFilterModel, CategoryListRequest>>()
    val latLngEvents = SingleLiveEvent<Pair<PlayFilterModel, Pair<Double, Double>>>()
    val codeEvents = SingleLiveEvent<Int>()
    val subDistrictEvents = SingleLiveEvent<RpLocation.DataBean.SubDistrictsBean>()

    var filterModel = PlayFilterModel()

    var categoryTabs: List<CategoryTab>? = null
    val categoryTabsEvent = SingleLiveEvent<CategoryTabsModel>()
    val loadingEvent = SingleLiveEvent<Boolean>()
    val errorEvent = SingleLiveEvent<Throwable>()
    val closeEvent = SingleLiveEvent<RpLocation.DataBean.SubDistrictsBean?>()
    val resetEvent = SingleLiveEvent<Unit>()

    /** The category's tabs: all of it, then each sub-category. */
    fun loadCategoryTabs(config: CategoryListRequest) {
        // The string id is parsed inside runCatching, so a non-numeric categoryId such as "abc"
        // throws there and goes to errorEvent, like a repository failure.
        viewModelScope.launch {
            loadingEvent.value = true
            runCatching { dataSource.getSubCategories(config.categoryId.toInt()) }
                .onSuccess { subs ->
                    categories = subs
                    // The fixed first tab has id 0 and sub-category tabs use their pk, so three
                    // sub-categories give four tabs with the fixed one at index 0.
                    val tabs = arrayListOf(CategoryTab(0, "전체보기"))
                    subs.mapTo(tabs) { CategoryTab(it.pk, it.category_name) }
                    categoryTabs = tabs
                    categoryTabsEvent.value = CategoryTabsModel(config, tabs)
                }
                .onFailure { errorEvent.value = it }
            // runCatching keeps exceptions out of the coroutine, so loading is turned off after
            // both success and failure.
            loadingEvent.value = false
        }
    }

    /** The user's own district, the list's area when the request names none. */
    fun fetchLocation() {
        viewModelScope.launch {
            // A null district ends the coroutine and leaves both district fields unchanged.
            val district = dataSource.getCurrentDistrict() ?: return@launch
            defaultDistrict = district
            // A district the user already picked is never overwritten. Only the default is
            // refreshed.
            if (selectedDistrict == null) {
                selectedDistrict = district
                districtLiveData.value = district
            }
        }
    }
}
