package com.dordarix.dordarix.features.child.register.viewModel

import androidx.lifecycle.SavedStateHandle
import com.google.internal.Xk0
import com.google.internal.ChildRegisterForm as li
import com.google.internal.pu
import com.google.internal.su
import com.google.internal.uR
import com.google.internal.uu
import com.dordarix.model.rq.RqRegisterChild

class ChildRegisterViewModel(
    val savedStateHandle: SavedStateHandle,
) : li<pu, su>() {

    var stateHolder: uR? = null
    var birthDate: String? = null
    var submitted: Boolean = false

    val _successEvents = Xk0.d(0, 0, null, 7)
    val successEvents = _successEvents
    val _failureEvents = Xk0.d(0, 0, null, 7)
    val failureEvents = _failureEvents
    val _messageEvents = Xk0.d(0, 0, null, 7)
    val messageEvents = _messageEvents

    val registerRequest = RqRegisterChild()

    override fun b(): su = su.a(su.c.INIT)

    override fun c(event: pu) {
        when (event) {
            is pu.a -> {
                val year = event.b
                val month = event.c

                g(uu(this, year, month, event))

                val birth = "$year-$month-01"

                registerRequest.apply {
                    child_name = event.a
                    child_birth = birth
                }
            }
        }
    }
}
