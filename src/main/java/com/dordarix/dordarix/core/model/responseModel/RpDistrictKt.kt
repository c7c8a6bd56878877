/*
 * Null-safe readers for a DistrictBean: an empty string when there is no address, and null when
 * any link to the location is missing.
 */
@file:JvmName("RpDistrictKt")

package com.dordarix.dordarix.core.model.responseModel

import com.google.internal.ez5

fun RpDistrict.DistrictBean?.getFormattedAddress(): String = this?.formatted_address ?: ""

/**
 * Returns null if the bean, its geometry or its location is null.
 */
fun RpDistrict.DistrictBean?.getLatlng(): ez5<Double, Double>? {
    return this?.geometry?.location?.let { location ->
        location.getLatlng()
    }
}
