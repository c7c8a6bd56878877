package com.google.internal

import android.app.Dialog
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

/** Shows one compose-drawn dialog at a time over a screen; [b_3] is the dialog showing. */
class ComposeDialogHost {
    var b_3: Dialog? = null

    /**
     * Shows [content] in a dialog that dims the screen by [dimAmount]; a back press or a tap
     * outside calls [onDismissRequest] instead of closing it.
     */
    fun d(activity: ComponentActivity, content: (Composer, Int) -> Any?, dimAmount: Float, onDismissRequest: () -> Unit) {
        b_3?.dismiss()
        val view = ComposeView(activity).apply {
            setViewTreeLifecycleOwner(activity)
            setViewTreeSavedStateRegistryOwner(activity)
            setContent { content(currentComposer, 0) }
        }
        b_3 = object : Dialog(activity) {
            @Deprecated("Deprecated in Java")
            override fun onBackPressed() = onDismissRequest()

            override fun onTouchEvent(event: MotionEvent): Boolean {
                val decor = window?.decorView
                if (decor != null && (event.action == MotionEvent.ACTION_OUTSIDE || (event.action == MotionEvent.ACTION_DOWN &&
                        (event.x < 0 || event.y < 0 || event.x > decor.width || event.y > decor.height)))) {
                    onDismissRequest()
                    return true
                }
                return super.onTouchEvent(event)
            }
        }.apply {
            setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            setCanceledOnTouchOutside(false)
            window?.setDimAmount(dimAmount)
            show()
        }
    }
}
