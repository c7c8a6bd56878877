/*
 * Opens the supported categories screen from the category list with the list's area, under the
 * extra key "keySubDistrict".
 */
package com.dordarix.dordarix.features.category.play.screen.categorylist.screen.container

import android.content.Intent
import com.dordarix.dordarix.features.category.play.screen.supported.screen.contaionr.SupportedCategoriesActivity
import com.dordarix.model.rp.RpLocation

/** The category choice that the list's title opens: the supported categories of the list's area. */
object CategoryActivity {
    object Launcher {
        fun startFromCategoryContentListActivity(activity: CategoryContentListActivity) {
            val viewModel = activity.viewModel
            // With no sub-district picked, one is built from the list request's code and name. The
            // code is 0 and the name null when there is no request.
            val area = viewModel.selectedSubDistrict ?: RpLocation.DataBean.SubDistrictsBean().apply {
                code = viewModel.request?.subDistrictCode ?: 0
                name = viewModel.request?.subDistrictName
            }
            activity.startActivity(Intent(activity, SupportedCategoriesActivity::class.java).putExtra("keySubDistrict", area))
        }
    }
}
