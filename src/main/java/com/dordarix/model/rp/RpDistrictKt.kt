/*
 * Null-tolerant accessors: a missing bean yields an empty address or null coordinates.
 */
@file:JvmName("RpDistrictKt")

package com.dordarix.model.rp

fun RpDistrict.DistrictBean?.getFormattedAddress(): String {
    return this?.formatted_address ?: ""
}

fun RpDistrict.DistrictBean?.getLatlng(): Pair<Double, Double>? {
    return this?.geometry?.location?.getLatlng()
}
