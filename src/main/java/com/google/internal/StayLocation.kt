package com.google.internal

import java.io.Serializable

/**
 * A stay region as the stay screens hand it on: its district [code] (the API's `district_id`) and
 * the [name] shown in the search bar. `StayLocation(0)` / `gA0(0)` is no region (all of them).
 */
data class StayLocation(var code: String? = null, var name: String? = null) : Serializable {
    constructor(@Suppress("UNUSED_PARAMETER") none: Int) : this()

    /** The region's name as the stay search reports it. */
    val districtName: String get() = name.orEmpty()

    companion object {
        /** A copy of [location] for another screen, so that its changes stay there. */
        fun from(location: StayLocation?) = location?.copy() ?: StayLocation()
    }
}

/** The stay region under the short name the stay list uses. */
typealias gA0 = StayLocation
