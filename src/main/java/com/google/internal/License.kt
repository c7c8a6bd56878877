package com.google.internal

import android.view.LayoutInflater
import android.view.View
import com.dordarix.dordarix.R

/** Base of the open-source licence screen. */
abstract class BaseLicenseActivity : BaseActivity<ActivityLicenseBinding>()

/** Binding of `activity_license`: its [toolbar] above the notices. */
class ActivityLicenseBinding(root: View) : SimpleDataBinding(root) {
    val toolbar = ToolbarBinding(root.requireViewById(R.id.toolbar_layout))

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivityLicenseBinding(inflater.inflate(R.layout.activity_license, null, false))
    }
}
