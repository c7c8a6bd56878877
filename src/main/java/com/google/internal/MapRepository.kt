package com.google.internal

import com.dordarix.network.api.NBAPI

/** The play map's repository: the play API as `remote.service.api()`. */
class MapRepository(dataSource: UO0) {
    val remote = Remote(dataSource)

    class Remote(dataSource: UO0) {
        val service: ApiService<NBAPI> = dataSource.b
    }
}
