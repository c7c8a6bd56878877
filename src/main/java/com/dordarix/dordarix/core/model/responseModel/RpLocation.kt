/*
 * Models districts with index, name, selection flag and nested sub-districts, using mutable
 * properties named exactly as their keys, e.g. sub_districts.
 */
package com.dordarix.dordarix.core.model.responseModel

import java.io.Serializable
import java.util.ArrayList

class RpLocation : RpBase() {
    var data: ArrayList<DataBean>? = null

    class DataBean {
        var index: Int = 0
        var district: String? = null
        var sub_districts: ArrayList<SubDistrictsBean>? = null
        var isSelect: Boolean = false

        /**
         * Only this inner class is Serializable; DataBean is not, so a whole district cannot go
         * through Java serialization.
         */
        class SubDistrictsBean : Serializable {
            var index: Int = 0
            var code: Int = 0
            var name: String? = null

            override fun toString(): String {
                return "SubDistrictsBean(index=$index, code=$code, name=$name)"
            }
        }
    }
}
