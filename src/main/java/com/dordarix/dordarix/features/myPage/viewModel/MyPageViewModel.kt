/*
 * Maps my-page events of type tL0 onto calls to e with gN0 values, or onto calls to g with state
 * updates. Where nbToken.e() is checked, a false result swaps most requested targets for gN0.e.
 * For tL0.d and tL0.e, a false result sends mN0.h instead of launching kN0 through wm1.h. The
 * tL0.j branch rewrites only the MY_ACTIVITY entry of a loaded hN0.c list. The initial state from
 * b is KL0 wrapping hN0.b.
 */
package com.dordarix.dordarix.features.myPage.viewModel

import androidx.lifecycle.viewModelScope
import com.google.internal.FN1
import com.google.internal.JL0
import com.google.internal.KL0
import com.google.internal.SN0
import com.google.internal.Uu1
import com.google.internal.gN0
import com.google.internal.hN0
import com.google.internal.iN0
import com.google.internal.jN0
import com.google.internal.jQ0
import com.google.internal.kN0
import com.google.internal.li
import com.google.internal.mN0
import com.google.internal.qm1
import com.google.internal.tL0
import com.google.internal.u1
import com.google.internal.wm1

class MyPageViewModel(
    private val stateHolder: u1,
    private val userRepository: FN1,
    private val navigator: jQ0,
    private val nbToken: SN0
) : li<tL0, Uu1>() {

    override fun b(): Uu1 = KL0(hN0.b)

    override fun c(event: tL0) {
        when (event) {
            is tL0.g -> {
                e(gN0.g)
            }

            is tL0.h -> {
                e(gN0.j)
            }

            is tL0.j -> {
                // The current state is cast to KL0 with a plain cast, but its a field is checked
                // only by as?, so any state other than hN0.c falls through to g(jN0.h).
                val loadedState = (e.c.value as KL0).a as? hN0.c
                if (loadedState != null) {
                    val content = loadedState
                    val myActivity =
                        content.a.firstOrNull { it.a() == qm1.MY_ACTIVITY } as? hN0.c.a.f
                    val updatedActivity = myActivity?.let {
                        hN0.c.a.f(it.a, it.b, it.c, event.a)
                    }
                    val updateList = content.a.map { item ->
                        when {
                            item.a() == qm1.MY_ACTIVITY && updatedActivity != null -> updatedActivity

                            else -> item
                        }
                    }
                    g(iN0(content, updateList))
                } else {
                    g(jN0.h)
                }
            }

            is tL0.a -> {
                if (nbToken.e()) {
                    e(gN0.b(event.a))
                } else {
                    // With nbToken.e() false, only SETTING and NOTICE pass through as gN0.b. LOGIN
                    // and every other value go to gN0.e.
                    when (event.a) {
                        JL0.SETTING, JL0.NOTICE -> e(gN0.b(event.a))
                        JL0.LOGIN -> e(gN0.e)
                        else -> e(gN0.e)
                    }
                }
            }

            is tL0.f -> {
                e(gN0.d)
            }

            is tL0.i -> {
                e(gN0.i(event.a, event.b))
            }

            is tL0.b -> {
                // The event's fields go to gN0.k in reverse order: c, b, a.
                e(gN0.k(event.c, event.b, event.a))
            }

            // tL0.d is matched by equality and tL0.e by type. wm1.h receives viewModelScope, two
            // nulls, a kN0 built with this ViewModel, and 3.
            tL0.d, is tL0.e -> {
                if (nbToken.e()) {
                    wm1.h(
                        viewModelScope,
                        null,
                        null,
                        kN0(this, null),
                        3
                    )
                } else {
                    g(mN0.h)
                }
            }

            is tL0.c -> {
                e(gN0.c)
            }
        }
    }
}
