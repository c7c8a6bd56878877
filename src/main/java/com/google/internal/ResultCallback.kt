/*
 * A one-argument callback whose kind selects what it does with the argument.
 */
package com.google.internal

import android.app.Activity
import kotlin.jvm.internal.Lambda

class ResultCallback
    (
    private val kind: Int,
    private val callback: Any,
    private val data: Any
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    // Kind 0 treats the argument as a list index, so 1 passes the second element of data to
    // callback. Any other kind treats the argument as an error message, releases the controller
    // for the activity held in data and then shows the message.
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val p1 = (p1 as Number).toInt()
                (this.callback as Function1<Any?, Any?>).invoke((this.data as List<*>)[p1])
            }

            else -> {
                val p1 = p1 as String
                val activity = this.data as Activity
                ActivityController.release(this.callback as ActivityController, activity)
                Messages.showError(activity, p1)
                Unit
            }
        }
    }
}
