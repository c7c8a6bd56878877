/*
 * Holds optional parameters for a map content query: paging (index, size), filter strings, a
 * free-text q, and map geometry such as a center, a distance, a zoom and two corner strings. Every
 * field starts null, so a caller sets only the ones it needs.
 */
package com.dordarix.dordarix.core.model.requestModel

class RqMapContent {

    var index: Int? = null

    var size: Int? = null

    var loc: Int? = null
    var cat: String? = null
    var sort: String? = null
    var recommended_ages: String? = null
    var dangil: String? = null
    var parking: String? = null
    var waiting_place: String? = null
    var observe: String? = null
    var accompany: String? = null

    var q: String? = null

    var center_latlng: String? = null
    var distance: Int? = null
    var sort_latlng: String? = null
    var zoom: Int? = null
    var top_r: String? = null
    var bottom_l: String? = null

    /**
     * Prints every field in declaration order; unset fields appear as null.
     */
    override fun toString(): String {
        return "RqMapContent(index=$index, size=$size, loc=$loc, cat=$cat, sort=$sort, recommended_ages=$recommended_ages, dangil=$dangil, parking=$parking, waiting_place=$waiting_place, observe=$observe, accompany=$accompany, q=$q, center_latlng=$center_latlng, distance=$distance, sort_latlng=$sort_latlng, zoom=$zoom, top_r=$top_r, bottom_l=$bottom_l)"
    }
}
