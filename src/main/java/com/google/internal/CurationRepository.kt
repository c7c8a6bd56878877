package com.google.internal

import com.dordarix.model.rp.RpCurationDetail
import com.dordarix.model.rp.RpCurationDetailStay

/** A repository of the app's API; its calls go through the remote data source [dataSource]. */
class CurationRepository(val dataSource: UO0) {
    /** The curation [pk] of the home's [type] ("play" or "stay"), from the play API. */
    suspend fun getCurationDetail(type: String, pk: String): RpCurationDetail = dataSource.b.a().curationDetail(2, type, pk)

    /** The stay curation [pk], from the stay API. */
    suspend fun getStayCurationDetail(pk: String): RpCurationDetailStay = dataSource.c.a().stayCurationDetail(2, pk)
}
