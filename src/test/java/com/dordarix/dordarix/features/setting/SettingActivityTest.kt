/*
 * Checks the settings screen signed out and signed in, using MenuTestSupport's fresh, signed-out
 * setup before each test. Signed out, the consent block is hidden, the version text shows and the
 * licence row starts LicenseActivity. Signed in, the switches start from the server profile.
 * Toggling two of them is checked in four places: the toast, the server profile read back, a
 * stored preference, and a second screen opened afterwards.
 */
package com.dordarix.dordarix.features.setting

import android.app.Application
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.dordarix.dordarix.R
import com.dordarix.dordarix.Screens
import com.dordarix.dordarix.features.license.screen.container.LicenseActivity
import com.dordarix.dordarix.features.setting.screen.container.SettingActivity
import com.dordarix.model.rp.RpUserProfile
import com.google.internal.AppGraph
import com.google.internal.SharedPreferenceManager
import com.google.internal.UO0
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingActivityTest {
    @After
    fun closeScreens() = Screens.close()

    @Before
    fun setUp() = MenuTestSupport.start()

    /**
     * setup() drives the activity through create, start and resume, so its views and loading have
     * begun when it is returned.
     */
    private fun open() = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

    private fun SettingActivity.switch(id: Int) = requireViewById<SwitchCompat>(id)

    /**
     * Reads the profile for user 2 straight from the API through AppGraph; the !! fails the test
     * if the reply has no data.
     */
    private fun serverProfile(): RpUserProfile.DataBean = runBlocking { AppGraph.get(UO0::class.java).b.a().getUserProfile(2).data!! }

    /** Signed out, the consent switches are not offered; the version shows and the licence row opens its screen. */
    @Test
    fun signedOutShowsNoConsents() {
        val activity = open()
        // Signed out, the whole consent layout is GONE.
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.noticeLayout).visibility)
        assertEquals("V4.17.8", activity.requireViewById<android.widget.TextView>(R.id.versionText).text.toString())
        activity.requireViewById<View>(R.id.settingSourceManual).performClick()
        // The licence row's click starts LicenseActivity, read as the next intent the shadow
        // recorded.
        assertEquals(LicenseActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    /** The user's consents come from the server; switching SMS on and push off is saved there and read back. */
    @Test
    fun consentsSavedAndReadBack() {
        // Signs in before the screen opens, so its first load sees a user.
        MenuTestSupport.login()
        val activity = open()
        // Consents load after the screen opens, so the test waits on the e-mail switch before
        // reading the others.
        MenuTestSupport.waitFor("the consents") { activity.switch(R.id.noticeEmailSwitch).isChecked }
        assertTrue(activity.switch(R.id.appPushSwitch).isChecked)
        assertFalse(activity.switch(R.id.smsIconSwitch).isChecked)

        activity.switch(R.id.smsIconSwitch).performClick()
        // Each switch press is waited for on its own toast, so the second press starts only after
        // the first has finished.
        MenuTestSupport.waitFor("SMS on") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.setting_enable_sms) }
        activity.switch(R.id.appPushSwitch).performClick()
        MenuTestSupport.waitFor("push off") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.setting_disable_push) }
        // The server now holds SMS on and event push off.
        assertEquals(true to false, serverProfile().let { it.sms_permission to it.event_push_permission })
        // The preference's default is true, so this assert also fails if the key was never
        // written.
        assertFalse(AppGraph.get(SharedPreferenceManager::class.java).preferences.getBoolean("is_event_push", true))

        // A new screen has no state from the first one, so what it shows comes from the saved
        // values.
        val again = open()
        MenuTestSupport.waitFor("the saved consents") { again.switch(R.id.smsIconSwitch).isChecked }
        assertFalse(again.switch(R.id.appPushSwitch).isChecked)
        assertTrue(again.switch(R.id.noticeEmailSwitch).isChecked)
    }
}
