/*
 * Holds a registered child's details and the child's preferred categories, with plain var fields.
 */
package com.dordarix.dordarix.core.model.responseModel

class RpRegisterChild : RpBase() {
    var data: DataBean? = null

    class DataBean {
        var child_birth: String? = null
        /**
         * Int fields default to 0 rather than null, so a missing value reads as 0.
         */
        var child_character: Int = 0
        var child_name: String? = null
        var child_sex: String? = null
        var pk: Int = 0
        var preferred_categories: ArrayList<PreferredCategoriesBean>? = null

        class PreferredCategoriesBean {
            var category_name: String? = null
            var pk: Int = 0

        }
    }
}
