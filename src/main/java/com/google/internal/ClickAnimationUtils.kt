package com.google.internal

import android.view.View

/** A tap's press animation: the view shrinks a little and springs back, then [action] runs. */
object ClickAnimationUtils {
    fun animateClick(view: View, action: () -> Unit) {
        view.animate().scaleX(0.95f).scaleY(0.95f).setDuration(50).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(50).start()
        }.start()
        action()
    }
}
