package com.dordarix.dordarix.features.district.screen.container

/** The district screen's types under the name its callers use: the values of [DistrictFragment.DistrictType]. */
object DistrictNavigation {
    object DistrictType {
        val SPLASH = DistrictFragment.DistrictType.SPLASH
        val NORMAL_LOCAL = DistrictFragment.DistrictType.NORMAL_LOCAL
        val NORMAL_MY = DistrictFragment.DistrictType.NORMAL_MY
        val LOCATION_SEARCH = DistrictFragment.DistrictType.LOCATION_SEARCH
    }
}
