/*
 * Holds the child record returned under a response's data, with the preferred categories as a
 * nested list.
 */
package com.dordarix.model.rp

import java.util.ArrayList

class RpRegisterChild : RpBase() {

    var data: DataBean? = null

    class DataBean {

        /**
         * Property names must match the JSON keys exactly, and missing Int values read as 0, not
         * null.
         */
        var pk: Int = 0
        var child_name: String? = null
        var child_birth: String? = null
        var child_sex: String? = null
        var child_character: Int = 0
        var preferred_categories: ArrayList<PreferredCategoriesBean>? = null

        class PreferredCategoriesBean {

            var pk: Int = 0
            var category_name: String? = null
        }
    }
}
