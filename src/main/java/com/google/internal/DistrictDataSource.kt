package com.google.internal

import com.dordarix.model.rp.RpDistrictList
import com.dordarix.model.rp.RpUserProfile
import com.dordarix.model.rq.RqUserProfile

/** A repository of the app's API; its calls go through the remote data source [dataSource]. */
class DistrictDataSource(val dataSource: UO0) {
    /** The districts named like [word], or near [lat], [lng]. */
    suspend fun search(word: String, lat: Float?, lng: Float?): RpDistrictList =
        dataSource.b.api().getDistrict(2, word, lat, lng)

    /** Makes the district [pk] the user's own. */
    suspend fun setMainDistrict(pk: Int): RpUserProfile =
        dataSource.b.api().updateUserProfile(2, RqUserProfile().apply { district_id = pk.toString() })
}
