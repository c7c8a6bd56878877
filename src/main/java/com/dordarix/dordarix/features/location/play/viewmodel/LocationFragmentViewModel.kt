/*
 * Keeps location data and the sub-district list in LiveData, and handles a selection by building
 * an Oa1 record from the item, passing it to locationRepository.b, then posting the item and its
 * selected flag for observers.
 */
package com.dordarix.dordarix.features.location.play.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.internal.Ki
import com.google.internal.Ma1
import com.google.internal.Oa1
import com.google.internal.dW0
import com.google.internal.iE
import com.google.internal.tr1
import com.dordarix.model.rp.RpLocation

class LocationFragmentViewModel (
    val locationRepository: Ma1,
    private val locationSource: iE,
) : Ki() {
    val isInitialized: Boolean
        get() = true

    private val locationData = MutableLiveData<RpLocation>()
    /**
     * Same instance as locationData, so anything posted through either name reaches the same
     * observers.
     */
    val locationDataExposed: MutableLiveData<RpLocation> = locationData

    val subDistrictList = MutableLiveData<ArrayList<Oa1>>()
    val subDistrictListExposed : MutableLiveData<ArrayList<Oa1>> = subDistrictList

    private val subDistrictClickEvent = tr1<dW0<RpLocation.DataBean.SubDistrictsBean, Boolean>>()
    val subDistrictClickEventExposed : tr1<dW0<RpLocation.DataBean.SubDistrictsBean, Boolean>> = subDistrictClickEvent

    fun selectSubDistrict(item: RpLocation.DataBean.SubDistrictsBean, selected: Boolean){
        //선택된 세부지역 DB에 저장
        val locationDbModel = Oa1(item.index, item.code, item.name, 17)
        locationRepository.b(locationDbModel)

        // Posted only after locationRepository.b returns; if that call throws, no click event goes
        // out.
        subDistrictClickEvent.postValue(dW0(item, selected))
    }
}
