package com.dordarix.dordarix.features.productDetail.screen.container.stay.detail.screen.container

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * What the stay detail does each time it comes back to the front (not on its first showing): set
 * once by the screen, run by an observer of its lifecycle.
 */
var StayProductDetailActivity.onResumeAction: (() -> Unit)?
    get() = null
    set(action) {
        if (action == null) return
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            private var shown = false

            override fun onResume(owner: LifecycleOwner) {
                if (shown) action()
                shown = true
            }
        })
    }
