/*
 * Runs MainActivity under Robolectric against ApiStandIn. It checks the tabs, home sections, back
 * handling, the throttling of reselected tabs, the marketing question rules, the my page signed in
 * and out, and a new intent to the search tab. start() prepares the app graph and network and
 * clears the token, so every test begins signed out. login() signs in by calling the phone
 * endpoints directly. Screens fill in later, so views are found through waitForText, which polls a
 * depth-first search of the decor view for a shown TextView with the exact text.
 */
package com.dordarix.dordarix.features.main

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dordarix.dordarix.Screens
import com.dordarix.dordarix.features.main.screen.container.MainActivity
import com.dordarix.model.rq.RqPhoneAuth
import com.dordarix.model.rq.RqPhoneLogin
import com.dordarix.standin.ApiStandIn
import com.dordarix.standin.StandInTestSupport
import com.google.internal.AppGraph
import com.google.internal.MainPageType.MainPageTypeValues
import com.google.internal.NBToken
import com.google.internal.NetworkModule
import com.google.internal.UO0
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import com.google.internal.LabFragment
import com.dordarix.dordarix.features.main.viewModel.MainViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.internal.SharedPreferenceManager
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @After
    fun closeScreens() = Screens.close()

    @Before
    fun start() {
        // The host binds Firebase's sessions service without a binder, so its client fails on a Firebase thread;
        // with a default handler there, Crashlytics hands that failure on instead of ending the test JVM.
        Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("uncaught on ${t.name}: $e") }
        // ApiStandIn starts first, and AppGraph.init on the Robolectric application comes before
        // NetworkModule.install(). The token is cleared last so no sign-in remains from an earlier
        // test.
        ApiStandIn.start()
        AppGraph.init(RuntimeEnvironment.getApplication())
        NetworkModule.install()
        AppGraph.get(NBToken::class.java).clear()
    }

    /**
     * Opens on the home tab by passing its position as the index extra.
     */
    private fun open(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("index", MainPageTypeValues.MainPageHomeTypeFragment.position)).setup().get()

    @Test
    fun opensWithItsTabsAndTheHomeSectionsTheStandInComputed() {
        val activity = open()
        val tabs = activity.binding.tabLayout
        assertEquals(listOf("홈", "검색", "연구소", "마이"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The category view is kept so it can be clicked after the not-ready one has been checked.
        val category = waitForText(activity, "키즈카페")
        waitForText(activity, "0살 아이와 가기 좋은 곳")
        // a category the server marks as not ready says so instead of opening
        waitForText(activity, "공연·전시").performClick()
        assertEquals("준비 중입니다.", ShadowToast.getTextOfLatestToast())
        category.performClick()
        assertTrue(shadowOf(activity).nextStartedActivity.component!!.className.endsWith("CategoryContentListActivity"))
    }

    @Test
    fun aRecommendedContentOpensItsDetail() {
        val activity = open()
        waitForText(activity, "0살 아이와 가기 좋은 곳")
        // The section is the parent of its title TextView. Child 1 of that parent is clicked, and
        // the detail it starts must carry a positive content_pk.
        val section = find(activity.window.decorView) { it is TextView && it.text == "0살 아이와 가기 좋은 곳" }!!.parent as ViewGroup
        section.getChildAt(1).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertTrue(started.component!!.className.endsWith("PlayProductDetailActivity"))
        assertTrue(started.getStringExtra("content_pk")!!.toInt() > 0)
    }

    @Test
    fun tabsSwitchAndBackReturnsHomeThenLeaves() {
        val activity = open()
        activity.binding.tabLayout.getTabAt(MainPageTypeValues.LabTypeFragment.position)!!.select()
        waitForText(activity, "아이와 집에서 하는 과학 놀이")
        // The first back from another tab returns to home instead of leaving. The second back,
        // from home, finishes the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(MainPageTypeValues.MainPageHomeTypeFragment.position, activity.binding.viewPager.currentItem)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aReselectedTabReloadsOncePerSecond() {
        val activity = open()
        val tab = activity.binding.tabLayout.getTabAt(MainPageTypeValues.LabTypeFragment.position)!!
        tab.select()
        waitForText(activity, "아이와 집에서 하는 과학 놀이")
        // The lab fragment is looked up by its tag f2. Its view model's count must be 1 after the
        // first showing.
        val lab = activity.supportFragmentManager.findFragmentByTag("f2") as LabFragment
        assertEquals(1, lab.viewModel.count)
        // Moving the clock two seconds puts the next reselect past the one-second limit, so it
        // reloads.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        tab.select()
        tab.select() // a second reselect within the second is ignored
        StandInTestSupport.until { lab.viewModel.count == 2 }
        // After count reaches 2, a short real sleep and an idle of the main looper give any extra
        // reload time to land. The final check then shows that the second reselect added none.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, lab.viewModel.count)
    }

    @Test
    fun theMarketingQuestionFollowsItsRules() {
        val activity = open()
        // The provider is keyed on the activity, so this is the same MainViewModel instance the
        // screen uses.
        val vm = ViewModelProvider(activity)[MainViewModel::class.java]
        val asked = ArrayList<Unit?>()
        // Every emission is recorded, so asked.size counts how often the question was raised.
        vm.marketingPopupLiveData.observeForever { asked.add(it) }
        vm.checkMarketingPopup()
        assertEquals("signed out: not asked", 0, asked.size)
        login("01098765432")
        val prefs = AppGraph.get(SharedPreferenceManager::class.java).prefs
        // Signed in with is_event_push false, one check must raise the question exactly once after
        // the looper idles.
        prefs.putBoolean("is_event_push", false)
        vm.checkMarketingPopup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, asked.size)
        // A last-update time of now suppresses the question. After that, a zero time with a
        // refusal count of 2 suppresses it too, so neither later check adds an entry.
        prefs.sharedPreferences.edit().putLong("marketing_last_update_time", System.currentTimeMillis()).apply()
        vm.checkMarketingPopup()
        prefs.sharedPreferences.edit().putLong("marketing_last_update_time", 0L).putInt("marketing_no_show_count", 2).apply()
        vm.checkMarketingPopup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("answered this week or refused twice: not asked", 1, asked.size)
    }

    @Test
    fun myPageSignedOutOffersLoginAndAMenuEntryNeedsIt() {
        val activity = open()
        activity.selectPage(MainPageTypeValues.MyPageTypeFragment)
        waitForText(activity, "로그인하고 아이와 갈 곳을 찾아보세요.")
        // While signed out, tapping a menu entry starts LoginActivity instead of the entry's own
        // screen.
        waitForText(activity, "예약 내역").performClick()
        assertTrue(shadowOf(activity).nextStartedActivity.component!!.className.endsWith("login.screen.LoginActivity"))
    }

    @Test
    fun myPageShowsTheSignedInUserAndItsMenuOpensSettings() {
        // Signs in before opening, so the my page loads with the user's name and coupon count.
        login("01055554444")
        val activity = open()
        activity.selectPage(MainPageTypeValues.MyPageTypeFragment)
        waitForText(activity, "박서연님")
        waitForText(activity, "쿠폰 0장")
        waitForText(activity, "설정").performClick()
        assertTrue(shadowOf(activity).nextStartedActivity.component!!.className.endsWith("SettingActivity"))
    }

    @Test
    fun aNewSearchIntentWithAKeywordLandsOnTheSearchPage() {
        // The controller is kept so newIntent delivers the second intent to the same instance.
        // After the looper idles, the pager must sit on the search position.
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("index", MainPageTypeValues.MainPageHomeTypeFragment.position)).setup()
        controller.newIntent(Intent().putExtra("index", MainPageTypeValues.SearchTypeFragment.position).putExtra("searchKeyword", "키즈카페"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MainPageTypeValues.SearchTypeFragment.position, controller.get().binding.viewPager.currentItem)
    }

    /**
     * Signs in without the UI: it asks for a code, reads it from ApiStandIn's log, logs in, and
     * passes the reply's access, expiry (0 when absent) and refresh to NBToken's d.
     */
    private fun login(phone: String) = runBlocking {
        val api = AppGraph.get(UO0::class.java).b.a()
        api.phoneAuth(2, RqPhoneAuth().apply { mode = RqPhoneAuth.Mode.PHONELOGIN.value; phone_number = phone })
        // The code is the six digits in square brackets on the last SMS line for this phone; for
        // example, a line holding [123456] gives 123456. If there is no such line, last() throws.
        // If there is no bracketed code, the !! throws.
        val code = Regex("\\[(\\d{6})]").find(ApiStandIn.log.last { it.startsWith("SMS to $phone") })!!.groupValues[1]
        val rp = api.loginPhone(2, RqPhoneLogin().apply { user_phone = phone; certification_number = code })
        AppGraph.get(NBToken::class.java).d(rp.data?.access, rp.data?.expiredAt ?: 0, rp.data?.refresh)
    }

    /**
     * Depth-first, with a parent checked before its children. A match counts only while isShown,
     * so hidden views are skipped and the first visible match is returned.
     */
    private fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view) && view.isShown) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }

    /**
     * Fails with the missing text named when StandInTestSupport.until gives up. Otherwise it
     * searches again and returns the view, which must still be shown.
     */
    private fun waitForText(activity: MainActivity, text: String): View {
        fun shown() = find(activity.window.decorView) { it is TextView && it.text.toString() == text }
        if (!StandInTestSupport.until { shown() != null }) fail("no \"$text\" on the screen")
        return shown()!!
    }
}
