/*
 * Handles pu events from a form: for a pu.a event it passes the year, month and event to g through
 * uu, then writes the event's name and a first-of-month birth date into registerRequest.
 */
package com.dordarix.dordarix.features.child.register.viewModel

import androidx.lifecycle.SavedStateHandle
import com.google.internal.ChildRegisterForm as li
import com.google.internal.pu
import com.google.internal.su
import com.google.internal.uR
import com.google.internal.uu
import com.dordarix.model.rq.RqRegisterChild
import kotlinx.coroutines.flow.MutableSharedFlow

class ChildRegisterViewModel(
    val savedStateHandle: SavedStateHandle,
) : li<pu, su>() {

    var stateHolder: uR? = null
    var birthDate: String? = null
    var submitted: Boolean = false

    val _successEvents = MutableSharedFlow<Any>()
    val successEvents = _successEvents
    val _failureEvents = MutableSharedFlow<Any>()
    val failureEvents = _failureEvents
    val _messageEvents = MutableSharedFlow<Any>()
    val messageEvents = _messageEvents

    /**
     * One request object is kept for the whole view model, and each pu.a event overwrites its name
     * and birth fields.
     */
    val registerRequest = RqRegisterChild()

    override fun b(): su = su.a(su.c.INIT)

    override fun c(event: pu) {
        // Only pu.a is handled, and any other event type falls through with no effect.
        when (event) {
            is pu.a -> {
                val year = event.b
                val month = event.c

                g(uu(this, year, month, event))

                // The day is always 01, and year and month are inserted as given with no padding
                // added here, so values 2020 and 3 give "2020-3-01".
                val birth = "$year-$month-01"

                registerRequest.apply {
                    child_name = event.a
                    child_birth = birth
                }
            }
        }
    }
}
