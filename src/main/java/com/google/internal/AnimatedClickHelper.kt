/*
 * Runs clicks through animateClick from ClickHandlerBase, then branches on the clicked view's id
 * inside the animation callback.
 */
package com.google.internal

import android.view.View
import com.dordarix.dordarix.R

class AnimatedClickHelper protected constructor() : ClickHandlerBase(null) {
    fun onAnimClick(view: View) {
        animateClick(view) {
            when (view.id) {

                R.id.writeReservation -> {
                    throw NullPointerException()
                }
            }
        }
    }
}
