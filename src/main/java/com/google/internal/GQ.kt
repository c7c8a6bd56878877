package com.google.internal

import android.app.Activity
import com.dordarix.dordarix.features.main.screen.container.MainActivity

/** Navigation steps handed to other parts as a function; [id] 1 goes on to the home tab. */
class GQ(private val id: Int, private val activity: Activity) : () -> Unit {
    override fun invoke() {
        when (id) {
            1 -> {
                MainActivity.HomeLauncher.startPage(activity, MainPageType.MainPageTypeValues.MainPageHomeTypeFragment)
                activity.finish()
            }
        }
    }
}
