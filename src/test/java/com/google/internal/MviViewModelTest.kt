/*
 * Checks the view model base li through a small counter: events sent with f either change the
 * state or produce an effect. The effect reaches the callbacks registered with d for the screen,
 * once.
 */
package com.google.internal

import android.app.Application
import androidx.activity.ComponentActivity
import com.dordarix.dordarix.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MviViewModelTest {
    @After
    fun closeScreens() = Screens.close()

    data class Count(val n: Int) : Uu1

    /** A view model in the short-named form: first state b, events c, reducer g, effects e. */
    class Counter : li<Int, Count>() {
        override fun b() = Count(0)
        override fun c(event: Int) {
            // A negative event leaves the state alone and goes to e as a message; any other event
            // is added to the current count.
            if (event < 0) e("negative $event") else g { Count(it.n + event) }
        }
    }

    @Test
    fun eventsChangeTheStateAndEffectsReachTheScreenOnce() {
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val vm = Counter()
        val rendered = mutableListOf<Int>()
        val effects = mutableListOf<String>()
        vm.d<Count, String>(screen, { rendered += it.n }, { effects += it })
        vm.f(2)
        vm.f(-1)
        vm.f(3)
        // Runs the main looper so that queued state and effect deliveries reach the callbacks.
        ShadowLooper.idleMainLooper()
        // Starting from b's Count(0): 0 + 2 = 2, then -1 is refused, then 2 + 3 = 5.
        assertEquals(5, vm.e.c.value.n)
        assertEquals(5, rendered.last())
        assertEquals(listOf("negative -1"), effects)
    }
}
