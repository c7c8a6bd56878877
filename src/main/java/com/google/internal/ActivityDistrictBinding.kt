package com.google.internal

import android.view.View
import android.widget.FrameLayout
import com.dordarix.dordarix.R

/** Binding of `activity_district`: the frame that holds the district fragment. */
class ActivityDistrictBinding(root: View) : SimpleDataBinding(root) {
    val districtRootLayout: FrameLayout = root.requireViewById(R.id.district_root_layout)
}
