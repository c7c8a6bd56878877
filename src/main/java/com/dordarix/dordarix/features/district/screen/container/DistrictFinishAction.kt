/*
 * Acts as the activity's back action: it hides the keyboard unless the district type is SPLASH,
 * then finishes the activity.
 */
package com.dordarix.dordarix.features.district.screen.container

import com.google.internal.KeyboardUtils

class DistrictFinishAction(private val activity: DistrictActivity) : () -> Unit {
    override operator fun invoke() {
        if (activity.districtType != DistrictFragment.DistrictType.SPLASH) {
            KeyboardUtils.hideKeyboard(activity)
        }
        activity.finish()
    }
}
