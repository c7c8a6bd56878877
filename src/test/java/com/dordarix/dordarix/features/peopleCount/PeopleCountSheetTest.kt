/*
 * Drives the guest-count sheet of StayPopupDialog inside a Robolectric activity. The adult and
 * child CountLayouts are found among the sheet's direct children and clicked through their up and
 * down buttons. The apply TextView is pressed twice: once before the child's age is picked from an
 * AlertDialog list, and once after. The callback handed to the dialog stores what it applies in a
 * local, so a null there shows the sheet refused to apply.
 */
package com.dordarix.dordarix.features.peopleCount

import android.app.Application
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dordarix.dordarix.R
import com.dordarix.dordarix.Screens
import com.dordarix.dordarix.features.browse.BrowseTestSupport
import com.dordarix.dordarix.features.peopleCount.common.views.CountLayout
import com.dordarix.dordarix.features.peopleCount.common.views.childAge.ChildAgeLayout
import com.dordarix.model.dordarixModel.CheckInOutModel
import com.dordarix.model.entity.PeopleCountModel
import com.google.internal.StayDialogType
import com.google.internal.StayPopupDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PeopleCountSheetTest {
    @After
    fun closeScreens() = Screens.close()

    /** Guests: adults can't go below none, a child needs an age before the guests apply. */
    @Test
    fun childrenNeedTheirAgesBeforeTheGuestsApply() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        var applied: PeopleCountModel? = null
        val dialog = StayPopupDialog(StayDialogType.PEOPLE_COUNT.ordinal, activity, CheckInOutModel()) { applied = it }
        dialog.show(activity.supportFragmentManager, "people")
        // show() commits the fragment asynchronously, so the dialog's view is polled for rather
        // than read at once.
        BrowseTestSupport.waitFor("the sheet") { dialog.view != null }
        val sheet = dialog.requireView() as ViewGroup
        // Destructuring takes the first two CountLayouts in child order, adults and then children;
        // any further ones are ignored.
        val (adults, children) = (0 until sheet.childCount).map { sheet.getChildAt(it) }.filterIsInstance<CountLayout>()

        // Three down taps must end at zero and leave the minus icon inactive. One up tap then
        // makes it active again and leaves the single adult checked after apply.
        repeat(3) { adults.requireViewById<android.view.View>(R.id.down).performClick() }
        assertEquals(0, adults.count)
        // Reads, through Robolectric's shadow, which drawable resource the down icon was created
        // from, so the icon state is compared by resource id.
        fun downIcon() = shadowOf(adults.requireViewById<android.widget.ImageView>(R.id.down).drawable).createdFromResId
        assertEquals(R.drawable.img_bt_minus_inactive, downIcon())
        adults.requireViewById<android.view.View>(R.id.up).performClick()
        assertEquals(R.drawable.img_bt_minus_active, downIcon())
        children.requireViewById<android.view.View>(R.id.up).performClick()

        // The apply button is taken as the last TextView directly under the sheet.
        val apply = (0 until sheet.childCount).map { sheet.getChildAt(it) }.filterIsInstance<TextView>().last()
        apply.performClick()
        // With one child and no age picked, apply shows the toast asking for every age and never
        // calls the callback.
        assertEquals("아이의 나이를 모두 선택해주세요.", ShadowToast.getTextOfLatestToast())
        assertNull(applied)

        // The sheet's third child holds the age rows; its first child is the row for the child
        // just added.
        val child = (sheet.getChildAt(2) as ViewGroup).getChildAt(0) as ChildAgeLayout
        child.requireViewById<android.view.View>(R.id.ageLayout).performClick()
        // The age picker opens as an AlertDialog, waited for before its list is clicked; position
        // 7 is expected to come back as age 7 in the applied model.
        BrowseTestSupport.waitFor("the ages") { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 7, 7)
        apply.performClick()
        // Once the age is set, apply goes through with one adult from the single up tap and one
        // child aged 7.
        assertEquals(1, applied!!.adult.size)
        assertEquals(7, applied!!.child.single().age)
    }
}
