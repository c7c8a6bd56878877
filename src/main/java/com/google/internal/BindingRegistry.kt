/*
 * Maps a layout id to a binding for DataBindingUtil through one fixed table: both getDataBinder
 * overloads look the id up in binders, and the tag and id-name lookups give no answer.
 */
package com.google.internal

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/**
 * The app module's mapper for DataBindingUtil: the hand-written binding of each layout that the
 * app inflates or binds through DataBindingUtil.
 */
class BindingRegistry : DataBinderMapper() {
    /**
     * An id missing from binders gives null; a listed id builds a fresh binding on the given view
     * each call.
     */
    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        binders[layoutId]?.invoke(view)

    /**
     * For several root views only the first is bound; an empty array gives null.
     */
    override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>, layoutId: Int): ViewDataBinding? =
        views.firstOrNull()?.let { getDataBinder(component, it, layoutId) }

    /**
     * No tag maps to a layout here: every tag gives 0.
     */
    override fun getLayoutId(tag: String?): Int = 0

    /**
     * No binding-resource id has a name here.
     */
    override fun convertBrIdToString(localId: Int): String? = null

    /**
     * binders is built once, with the companion, and read by every instance.
     */
    companion object {
        /** Layout id to the binding that binds an inflated view of it; one entry per line. */
        val binders: Map<Int, (View) -> ViewDataBinding> = mapOf(
            com.dordarix.dordarix.R.layout.activity_passage to { v: View -> f8(v) },
            com.dordarix.dordarix.R.layout.btn_recommend_space to { v: View -> Fm(v) },
            com.dordarix.dordarix.R.layout.activity_profile_change to { v: View -> W3(v) },
            com.dordarix.dordarix.R.layout.activity_district to { v: View -> ActivityDistrictBinding(v) },
            com.dordarix.dordarix.R.layout.layout_sub_location_stay to { v: View -> g40(v) },
            com.dordarix.dordarix.R.layout.ing_empty_search_stay_layout to { v: View -> IngEmptySearchStayLayoutBinding(v) },
            com.dordarix.dordarix.R.layout.final_price_count_layout to { v: View -> bY(v) },
            com.dordarix.dordarix.R.layout.layout_product_info_header to { v: View -> Lp0(v) },
            com.dordarix.dordarix.R.layout.layout_product_toolbar to { v: View -> Vp0(v) },
            com.dordarix.dordarix.R.layout.activity_error_page to { v: View -> D2(v) },
            com.dordarix.dordarix.R.layout.activity_content_image_more to { v: View -> l2(v) },
            com.dordarix.dordarix.R.layout.activity_reservation_list to { v: View -> e4(v) },
            com.dordarix.dordarix.R.layout.custom_reservation_tab to { v: View -> OG(v) },
            com.dordarix.dordarix.R.layout.activity_basic_webview to { v: View -> M1(v) },
        )
    }
}
