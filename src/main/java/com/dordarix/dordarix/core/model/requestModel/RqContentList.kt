/*
 * Holds the search, filter and location parameters for a paged content list. Every field is
 * nullable except update. The class is Serializable, so an instance can be stored or passed on as
 * a whole.
 */
package com.dordarix.dordarix.core.model.requestModel

import java.io.Serializable

class RqContentList : Serializable {
    var q: String? = null
    var index: Int? = null
    var size: Int? = null
    var loc: Int? = null
    var cat: Int? = null
    var sort: String? = null
    var sub_cat: Int? = null
    var recommended_ages: String? = null
    var dangil: String? = null
    var parking: String? = null
    var waiting_place: String? = null
    var observe: String? = null
    var accompany: String? = null
    var center_latlng: String? = null
    var distance: Int? = null
    var sort_latlng: String? = null
    var tags: String? = null
    /**
     * A plain flag that starts false and is not included in toString.
     */
    var update = false



    override fun toString(): String {
        return "RqContentList(q=$q, index=$index, size=$size, loc=$loc, cat=$cat, sort=$sort, recommended_ages=$recommended_ages, dangil=$dangil, parking=$parking, waiting_place=$waiting_place, observe=$observe, accompany=$accompany, center_latlng=$center_latlng, distance=$distance, sort_latlng=$sort_latlng, tags=$tags)"
    }

    /**
     * Runs after the property initializers, so each new query starts with size 20 and sort
     * "priority-desc" while index stays null.
     */
    init {
        size = 20
        sort = "priority-desc"
    }
}
