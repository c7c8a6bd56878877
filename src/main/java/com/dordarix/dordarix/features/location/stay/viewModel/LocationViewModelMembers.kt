package com.dordarix.dordarix.features.location.stay.viewModel

import com.google.internal.AppGraph
import com.google.internal.DA0
import com.google.internal.FlowUtils
import com.google.internal.GA0
import com.google.internal.Wz0
import com.google.internal.hA0
import com.google.internal.tA0

/** The stay API's regions, each with its sub-locations, as the state; a failure's message in their place. */
suspend fun LocationViewModel.loadSubDistricts(@Suppress("UNUSED_PARAMETER") event: hA0.a) {
    runCatching { AppGraph.get(DA0::class.java).b.c.a().getLocationStay(2).data.orEmpty() }
        .onSuccess { regions -> g { tA0(GA0.b(regions.map(Wz0::from))) } }
        .onFailure { error -> g { tA0(GA0.c(FlowUtils.errorOf(error).message)) } }
}
