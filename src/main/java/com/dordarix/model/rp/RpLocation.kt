/*
 * Models districts, each holding sub-districts with an index, numeric code and name, plus a
 * selection flag on each district.
 */
package com.dordarix.model.rp

import java.io.Serializable
import java.util.ArrayList

class RpLocation : RpBase() {
    var data: ArrayList<DataBean>? = null

    class DataBean {
        var isSelect = false
        var district: String? = null
        var index = 0
        /**
         * With no SerializedName annotations, Gson matches JSON keys to field names, so this
         * snake_case name is the key.
         */
        var sub_districts: ArrayList<SubDistrictsBean>? = null

        class SubDistrictsBean : Serializable {
            var index = 0
            var code = 0
            var name: String? = null

            override fun toString(): String {
                return "SubDistrictsBean(index=$index, code=$code, name=$name)"
            }
        }
    }
}
