/*
 * Registers and deletes a child through ChildActivity and ChildRegisterActivity, with
 * AccountTestSupport signing a user in before each test. children() reads the registered names
 * from the API client itself, so assertions check the server's data rather than a screen.
 * RecyclerView.tap lays out a list by hand so its rows exist. fill() uses it to pick a year and
 * month before typing a name. The test registers a child, shows that the same name leaves the
 * button disabled, then deletes the child from the list and confirms the dialog.
 */
package com.dordarix.dordarix.features.child

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.dordarix.dordarix.R
import com.dordarix.dordarix.Screens
import com.dordarix.dordarix.features.account.AccountTestSupport
import com.dordarix.dordarix.features.child.list.screen.container.ChildActivity
import com.dordarix.dordarix.features.child.register.screen.container.ChildRegisterActivity
import com.dordarix.standin.ApiStandIn
import com.google.internal.ActivityChildRegisterBinding
import com.google.internal.AppGraph
import com.google.internal.UO0
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChildScreensTest {
    @After
    fun closeScreens() = Screens.close()

    /**
     * Blocks on getChildList(2) and maps each entry to child_name; the !! calls fail the test when
     * data or the list is null.
     */
    private fun children() = runBlocking { AppGraph.get(UO0::class.java).b.a().getChildList(2).data!!.children!!.map { it.child_name } }

    /**
     * Measures and lays out the list at 500 by 2000 pixels so view holders for its first rows
     * exist.
     */
    private fun RecyclerView.tap(position: Int, id: Int? = null) {
        measure(0, 0)
        layout(0, 0, 500, 2000)
        // findViewHolderForAdapterPosition returns null for a position with no bound holder, and
        // !! then fails the test.
        val row = findViewHolderForAdapterPosition(position)!!.itemView
        (if (id == null) row else row.requireViewById<View>(id)).performClick()
    }

    /** Fills the form: the name, and the year and month picked from the lists. */
    private fun fill(form: ChildRegisterActivity, name: String): ActivityChildRegisterBinding {
        val binding = form.binding as ActivityChildRegisterBinding
        // The calendar field opens the year and month lists picked from below.
        binding.calendar.performClick()
        // Positions 2 and 3 pick a year and a month; which date they make isn't asserted.
        binding.calendarListView.requireViewById<RecyclerView>(R.id.yearRecycler).tap(2)
        binding.calendarListView.requireViewById<RecyclerView>(R.id.monthRecycler).tap(3)
        binding.name.setText(name)
        return binding
    }

    @Before
    fun setUp() {
        AccountTestSupport.start()
        // Signing in here lets ChildActivity and the API calls run as that user.
        AccountTestSupport.login("01098765432")
    }

    /** Register from the list's button; the same name again is refused; the list shows the child and a delete removes it. */
    @Test
    fun registerThenDeleteAChild() {
        val list = Robolectric.buildActivity(ChildActivity::class.java).setup().get()
        list.requireViewById<View>(R.id.child_register_btn).performClick()
        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity can still take
        // it.
        AccountTestSupport.await { shadowOf(list).peekNextStartedActivity() != null }
        val started = shadowOf(list).nextStartedActivity
        assertEquals(ChildRegisterActivity::class.java.name, started.component!!.className)

        val form = Robolectric.buildActivity(ChildRegisterActivity::class.java, started).setup().get()
        val binding = fill(form, "서아")
        // The button turns enabled asynchronously after the name is checked, so the click waits
        // for it.
        AccountTestSupport.await { binding.registerBtn.isEnabled }
        binding.registerBtn.performClick()
        // A successful registration finishes the form and shows a toast.
        AccountTestSupport.await { form.isFinishing }
        assertEquals("아이가 등록되었어요.", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("서아"), children())

        // a second child under the same name can't be sent
        val again = Robolectric.buildActivity(ChildRegisterActivity::class.java, Intent(list, ChildRegisterActivity::class.java)).setup().get()
        // Counts name checks made so far, so the wait below ends only after this form's own check.
        val checks = ApiStandIn.log.count { it.startsWith("GET /children/") }
        val second = fill(again, "서아")
        AccountTestSupport.await { ApiStandIn.log.count { it.startsWith("GET /children/") } > checks }
        // A name already registered keeps the button disabled.
        assertFalse(second.registerBtn.isEnabled)

        // A fresh list screen loads the current children: the one just registered.
        val shown = Robolectric.buildActivity(ChildActivity::class.java).setup().get()
        val rows = shown.requireViewById<RecyclerView>(R.id.child_list)
        AccountTestSupport.await { rows.adapter!!.itemCount == 1 }
        // The delete view in row 0 asks for confirmation in an AlertDialog.
        rows.tap(0, R.id.child_delete)
        AccountTestSupport.await { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming removes the row, and the server's list is empty too.
        AccountTestSupport.await { rows.adapter!!.itemCount == 0 }
        assertEquals(emptyList<String>(), children())
    }
}
