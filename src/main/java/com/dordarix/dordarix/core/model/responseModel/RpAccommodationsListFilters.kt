/*
 * Gson fills these nested classes from a filters response, where the data object holds three
 * option lists, for sorting, themes and types. Every field is nullable, so a missing or null JSON
 * key yields null instead of a parse failure, and callers must null-check each level.
 */
package com.dordarix.dordarix.core.model.responseModel

import com.google.gson.annotations.SerializedName

data class RpAccommodationsListFilters(
    @SerializedName("data")
    val data: Data?
) : RpBase() {
    data class Data(
        @SerializedName("accommodation_sort_type")
        val accommodationSortType: List<AccommodationSortType>?,
        @SerializedName("accommodation_theme")
        val accommodationTheme: List<AccommodationTheme>?,
        @SerializedName("accommodation_type")
        val accommodationType: List<AccommodationType>?
    ) {
        data class AccommodationSortType(
            @SerializedName("id")
            val id: String?,
            @SerializedName("name")
            val name: String?
        )

        /**
         * A theme carries separate light and dark icon strings, and both are read as given with no
         * choice made here.
         */
        data class AccommodationTheme(
            @SerializedName("id")
            val id: String?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("icon_light")
            val iconLight: String?,
            @SerializedName("icon_dark")
            val iconDark: String?
        )

        /**
         * Unlike the other two option kinds, a type also carries a code alongside its id and name.
         */
        data class AccommodationType(
            @SerializedName("id")
            val id: String?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("code")
            val code: String?
        )
    }
}
