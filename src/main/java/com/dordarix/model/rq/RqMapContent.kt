/*
 * Mutable holder for a map content query, built by setting fields one at a time. All eighteen
 * fields are nullable and start null, so a caller sets only the ones it needs. toString lists
 * every field in declaration order.
 */
package com.dordarix.model.rq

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
    /**
     * Coordinates are held as one String each rather than numeric pairs, so the caller builds the
     * text format.
     */
    var center_latlng: String? = null
    var distance: Int? = null
    var sort_latlng: String? = null
    var zoom: Int? = null
    /**
     * The top_r and bottom_l corners are likewise plain strings, set together with zoom by the
     * caller.
     */
    var top_r: String? = null
    var bottom_l: String? = null

    override fun toString(): String {
        return "RqMapContent(index=${this.index}, size=${this.size}, loc=${this.loc}, cat=${this.cat}, sort=${this.sort}, recommended_ages=${this.recommended_ages}, dangil=${this.dangil}, parking=${this.parking}, waiting_place=${this.waiting_place}, observe=${this.observe}, accompany=${this.accompany}, q=${this.q}, center_latlng=${this.center_latlng}, distance=${this.distance}, sort_latlng=${this.sort_latlng}, zoom=${this.zoom}, top_r=${this.top_r}, bottom_l=${this.bottom_l})"
    }
}
