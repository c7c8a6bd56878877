package com.google.internal

import com.dordarix.model.rp.RpDistrictList
import com.dordarix.model.rp.RpUserProfile
import com.dordarix.model.rq.RqUserProfile
import com.dordarix.network.api.NBAPI

/** Districts over the API: the search by name or position, and the user's own district. */
class DistrictDataSource(private val api: NBAPI) {
    suspend fun search(word: String, lat: Float?, lng: Float?): RpDistrictList = api.getDistrict(2, word, lat, lng)

    suspend fun setMainDistrict(pk: Int): RpUserProfile =
        api.updateUserProfile(2, RqUserProfile().apply { district_id = pk.toString() })
}
