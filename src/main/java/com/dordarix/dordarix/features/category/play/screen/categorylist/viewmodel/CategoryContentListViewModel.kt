package com.dordarix.dordarix.features.category.play.screen.categorylist.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.internal.BaseViewModel
import com.google.internal.CategoryListEvent
import com.google.internal.CategoryListRequest
import com.google.internal.CategoryRouter
import com.google.internal.PlayCategory
import com.google.internal.PlayRepository
import com.google.internal.SingleLiveEvent
import com.dordarix.model.dordarixModel.PlayFilterModel
import com.dordarix.model.rp.RpDistrict
import com.dordarix.model.rp.RpLocation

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
}
