package com.google.internal

import com.dordarix.model.rp.RpCuration
import com.dordarix.model.rp.RpCurationContents

/** A repository of the app's API; its calls go through the remote data source [dataSource]. */
class CurationDetailRepository(val dataSource: UO0) {
    suspend fun getCuration(pk: Int): RpCuration = dataSource.b.a().getCuration(2, pk)

    /** Page [index] (from 0) of [size] of the curation's contents. */
    suspend fun getContents(pk: Int, index: Int, size: Int): RpCurationContents = dataSource.b.a().getCurationContents(2, pk, index, size)
}
