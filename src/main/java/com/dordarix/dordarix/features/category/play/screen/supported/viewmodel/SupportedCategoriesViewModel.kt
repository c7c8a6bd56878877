/*
 * Holds the state for the supported-categories screen: the chosen sub-district, the district set
 * by the activity, and the category list. The list starts empty and is filled once, when the view
 * model is created. Observers therefore see an empty list first and the loaded one afterwards.
 */
package com.dordarix.dordarix.features.category.play.screen.supported.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.internal.AppPreferences
import com.google.internal.BaseViewModel
import com.google.internal.PlayRepository
import com.google.internal.SingleLiveEvent
import com.google.internal.SupportedCategoryItem
import com.dordarix.model.rp.RpDistrict
import com.dordarix.model.rp.RpLocation
import kotlinx.coroutines.launch

class SupportedCategoriesViewModel(
    val dataSource: PlayRepository,
    val preferences: AppPreferences
) : BaseViewModel() {

    var selectedDistrict: RpDistrict.DistrictBean? = null

    val subDistrictLiveData = MutableLiveData<RpLocation.DataBean.SubDistrictsBean>()
    val supportedCategoriesLiveData = MutableLiveData<List<SupportedCategoryItem>>(emptyList())
    val eventLiveData = SingleLiveEvent<Any>()

    init {
        // Runs once per view model instance. postValue lets the result be published off the main
        // thread, and there is no retry here.
        viewModelScope.launch {
            supportedCategoriesLiveData.postValue(dataSource.getSupportedCategories())
        }
    }
}
