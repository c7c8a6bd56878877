/*
 * Models a category reply as four fixed groups, each with a name and categories that hold a logo,
 * a key and an animation flag used only on the client.
 */
package com.dordarix.model.rp

import java.util.ArrayList

class RpCategory : RpBase() {
    var data: DataBean? = null

    class DataBean {
        /**
         * No SerializedName is given, so these property names must match the JSON keys exactly.
         */
        var HM01: CategoryBean? = null
        var HM02: CategoryBean? = null
        var LS01: CategoryBean? = null
        var MP01: CategoryBean? = null

        class CategoryBean {
            var name: String? = null
            var categories: ArrayList<CategoriesBean>? = null

            class CategoriesBean {
                private var isLottieAnimationStarted: Boolean = false
                var category_name: String? = null
                var logo: String? = null
                var pk: Int = 0

                fun getLottieAnimationStarted(): Boolean {
                    return isLottieAnimationStarted
                }

                /**
                 * The flag starts false, and a call with no argument sets it to true, marking the
                 * animation as already started.
                 */
                fun setLottieAnimationStarted(isLottieAnimationStarted: Boolean = true) {
                    this.isLottieAnimationStarted = isLottieAnimationStarted
                }
            }
        }
    }
}
