package com.dordarix.dordarix.features.location.play.screen.container

import com.dordarix.dordarix.features.location.play.viewmodel.LocationFragmentViewModel
import com.google.internal.AppGraph
import com.google.internal.iE

/** The regions and their sub-regions from the server; the first region is shown until another is picked. */
suspend fun LocationFragmentViewModel.loadSubDistricts() {
    val regions = runCatching { AppGraph.get(iE::class.java).b.b.api().getLocation(2).data }.getOrNull() ?: return b_3.postValue("지역을 불러오지 못했어요.")
    regions.firstOrNull()?.isSelect = true
    locationDataExposed.postValue(com.dordarix.model.rp.RpLocation().apply { data = regions })
}
