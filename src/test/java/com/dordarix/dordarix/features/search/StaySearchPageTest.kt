/*
 * Drives the stay search page inside the main screen's search tab through its views and checks
 * what the search opens. setUp builds MainActivity on the search page, selects the second pager
 * tab and waits until the stay page shows its recommended regions, keeping that page in a field.
 * The tests type words, send Enter or tap texts. They then read the page through ScreenReader and
 * read the activities it starts through Robolectric's shadow. A started intent is taken from the
 * shadow's queue once, so a test that needs the intent again must keep it. Screens.close runs
 * after each test.
 */
package com.dordarix.dordarix.features.search

import android.content.Intent
import android.view.KeyEvent
import android.widget.EditText
import com.dordarix.dordarix.ScreenReader
import com.dordarix.dordarix.Screens
import com.dordarix.dordarix.features.browse.BrowseTestSupport
import com.dordarix.dordarix.features.main.screen.container.MainActivity
import com.dordarix.standin.ApiStandIn
import com.google.internal.CheckInTabFragment
import com.google.internal.MainPageType.MainPageTypeValues
import com.google.internal.MainTabFragment
import com.google.internal.TabPagerBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.dordarix.dordarix.features.category.stay.screen.container.StayCategoryListActivity
import com.google.internal.Lv1
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StaySearchPageTest {
    @After
    fun closeScreens() = Screens.close()

    private lateinit var page: CheckInTabFragment

    @Before
    fun setUp() {
        // Replaces the default handler for uncaught exceptions, so an exception on any thread is
        // printed with that thread's name rather than reaching the previous default handler.
        Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("uncaught on ${t.name}: $e") }
        BrowseTestSupport.start()
        // The "index" extra carries the search page's position, so the activity opens on the
        // search tab rather than its first page.
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("index", MainPageTypeValues.SearchTypeFragment.position)).setup().get()
        lateinit var tab: MainTabFragment
        BrowseTestSupport.waitFor("the search tab") {
            // The also block records the tab while the condition polls; the wait ends only once
            // that fragment has a view, so the tab binding read next exists.
            activity.supportFragmentManager.fragments.filterIsInstance<MainTabFragment>().firstOrNull()?.also { tab = it }?.view != null
        }
        (tab.binding as TabPagerBinding).tabLayout.getTabAt(1)!!.select()   // the "숙소" tab
        BrowseTestSupport.waitFor("the stay page") {
            // Stores the stay page into the lateinit field that every helper below reads, so
            // nothing may call those helpers before this wait succeeds.
            tab.childFragmentManager.fragments.filterIsInstance<CheckInTabFragment>().firstOrNull()?.also { page = it }?.view != null
        }
        // The heading shows once the page has loaded its regions; tests start only from that
        // loaded state.
        BrowseTestSupport.waitFor("the recommended regions") { "추천 지역" in texts() }
    }

    /**
     * Texts are read anew on every call, so a wait on them sees later changes.
     */
    private fun texts() = ScreenReader.texts(page.requireView())
    /**
     * Casts whatever ScreenReader.field finds to EditText; if it finds some other view, the cast
     * throws.
     */
    private val field get() = ScreenReader.field(page.requireView()) as EditText
    /** The words of the stay list the search opened, once it has. */
    private fun opened() = shadowOf(page.requireActivity()).nextStartedActivity?.let { (it.getSerializableExtra("intentData") as Lv1).b }
    /**
     * Taps the view ScreenReader finds for the text; if no view has that text, the !! throws and
     * the test fails.
     */
    private fun tap(text: String) = ScreenReader.find(page.requireView(), text)!!.performClick()
    private fun enter(word: String) {
        field.setText(word)
        // Sends a full Enter press, down then up, as a key would, so the field's listener gets
        // whichever action it reacts to.
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { field.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_ENTER)) }
    }

    @Test
    fun typingGivesStayCompletionsAndOneShowsItsStay() {
        // setText alone, with no Enter, is enough to ask for completions.
        field.setText("애월")
        // Each completion reads as name, a middle dot, then the address; the test waits for this
        // exact row.
        BrowseTestSupport.waitFor("completions") { "애월 키즈 풀빌라 · 제주 제주시 애월읍 애월로 11" in texts() }
        tap("애월 키즈 풀빌라 · 제주 제주시 애월읍 애월로 11")
        // opened() takes the next started intent on every poll, so the wait passes only when some
        // intent's word equals the stay's name.
        BrowseTestSupport.waitFor("the stay list") { opened() == "애월 키즈 풀빌라" }
        field.setText("zz")
        // A word that matches nothing gives the page's empty message instead of rows.
        BrowseTestSupport.waitFor("no completion") { page.getString(com.dordarix.dordarix.R.string.search_stay_empty) in texts() }
    }

    @Test
    fun aSearchShowsStaysAndIsKeptAmongRecentAndPopularWordsAndCanBeDeleted() {
        enter("호텔")
        lateinit var listed: android.content.Intent
        // Keeps the started intent, because the shadow hands out each started intent only once.
        BrowseTestSupport.waitFor("the stay list") { shadowOf(page.requireActivity()).nextStartedActivity?.also { listed = it } != null }
        assertEquals("호텔", (listed.getSerializableExtra("intentData") as Lv1).b)
        // Builds the stay list activity from the same intent, to check what the search leads to.
        val list = Robolectric.buildActivity(StayCategoryListActivity::class.java, listed).setup().get()
        // Matches with startsWith, since a stay row's text may go on past the name.
        BrowseTestSupport.waitFor("the stays") { ScreenReader.texts(list.window.decorView).let { t -> t.any { it.startsWith("해운대 패밀리 호텔") } && t.any { it.startsWith("잠실 레이크 호텔") } } }
        // Pressing cancel brings the page back to its word lists.
        page.requireView().findViewById<android.view.View>(com.dordarix.dordarix.R.id.cancelButton)!!.performClick()
        // The recent heading must be followed at once by the word, and the word must show twice:
        // once among recent words and once among popular ones.
        BrowseTestSupport.waitFor("recent and popular words") { texts().let { it.indexOf("최근 검색어") + 1 == it.indexOf("호텔") && it.count { w -> w == "호텔" } == 2 } }
        // Taps the first "×" ScreenReader finds.
        tap("×")
        // With its only word deleted, the recent heading is no longer shown.
        BrowseTestSupport.waitFor("deleted") { "최근 검색어" !in texts() }
    }

    @Test
    fun anEmptySearchAsksForAWordAndARegionShowsItsRankedStays() {
        // Counts the accommodation searches ApiStandIn logged so far, so the blank search can be
        // shown to add none.
        val searches = ApiStandIn.log.count { it.startsWith("GET /stay-api/accommodations") }
        enter(" ")
        // A blank word gets a toast asking for a word instead of a search.
        BrowseTestSupport.waitFor("message") { ShadowToast.getTextOfLatestToast() == "검색어를 입력해주세요." }
        // The count is unchanged, so no search request went out.
        assertEquals(searches, ApiStandIn.log.count { it.startsWith("GET /stay-api/accommodations") })
        val t = texts()
        // The three texts from the heading on: the heading, then the checked region, then the next
        // one, in the order the trailing comment gives.
        assertEquals(listOf("추천 지역", "✓ 서울 송파구", "부산 해운대구"), t.subList(t.indexOf("추천 지역"), t.indexOf("추천 지역") + 3))   // most sold first
        // Stays are listed as "rank. name (region)" for the checked region.
        assertTrue("1. 잠실 레이크 호텔 (서울 송파구)" in t)
        tap("제주 제주시")
        // Tapping another region moves the check mark and replaces the ranking with that region's
        // stays.
        BrowseTestSupport.waitFor("ranking") { "✓ 제주 제주시" in texts() && "1. 애월 키즈 풀빌라 (제주 제주시)" in texts() }
    }
}
