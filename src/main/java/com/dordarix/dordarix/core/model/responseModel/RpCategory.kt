/*
 * Gson fills this category response by matching the JSON keys to the mutable field names below.
 * The data object holds four fixed category groups, and each group holds a name and a list of
 * categories. Each category item also keeps a local animation flag that is read and changed
 * through its getter and setter.
 */
package com.dordarix.dordarix.core.model.responseModel

class RpCategory : RpBase() {

    var data: DataBean? = null

    class DataBean {
        /**
         * These property names must match the JSON keys exactly; a group that is missing from the
         * response stays null.
         */
        var HM01: CategoryBean? = null
        var HM02: CategoryBean? = null
        var LS01: CategoryBean? = null
        var MP01: CategoryBean? = null

        class CategoryBean {
            var name: String? = null
            var categories: ArrayList<CategoriesBean>? = null

            class CategoriesBean {
                var logo: String? = null
                var category_name: String? = null
                /**
                 * Starts at 0, so an item whose key is missing from the response keeps pk 0.
                 */
                var pk = 0
                /**
                 * Starts false, and it is read and changed only through the two methods below.
                 */
                private var isLottieAnimationStarted: Boolean = false

                fun getLottieAnimationStarted(): Boolean = isLottieAnimationStarted

                // Called without an argument to mark the animation as started
                fun setLottieAnimationStarted(isLottieAnimationStarted: Boolean = true) {
                    this.isLottieAnimationStarted = isLottieAnimationStarted
                }
            }
        }
    }
}
