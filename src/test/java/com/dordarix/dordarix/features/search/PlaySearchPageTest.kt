/*
 * Tests the play search page inside MainActivity's search tab. setUp opens MainActivity at that
 * tab's index, finds the PlaySearchPage among the MainTabFragment's child fragments and waits for
 * the recommended words. The helpers read and click visible texts through ScreenReader and submit
 * a word by sending Enter down and up to the search field. The tests cover completions while
 * typing, recent and popular words with deletion, and a recommended word followed by an empty
 * search that must add no content request to ApiStandIn.log.
 */
package com.dordarix.dordarix.features.search

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import com.dordarix.dordarix.ScreenReader
import com.dordarix.dordarix.Screens
import com.dordarix.dordarix.features.browse.BrowseTestSupport
import com.dordarix.dordarix.features.main.screen.container.MainActivity
import com.dordarix.standin.ApiStandIn
import com.google.internal.MainPageType.MainPageTypeValues
import com.google.internal.MainTabFragment
import com.google.internal.PlaySearchPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PlaySearchPageTest {
    @After
    fun closeScreens() = Screens.close()

    private lateinit var page: PlaySearchPage

    @Before
    fun setUp() {
        // Prints any uncaught exception from another thread as a single line with the thread's
        // name.
        Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("uncaught on ${t.name}: $e") }
        BrowseTestSupport.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("index", MainPageTypeValues.SearchTypeFragment.position)).setup().get()
        // The page sits two fragment managers deep and may attach after setup, so the lookup is
        // polled; once found, it is stored in page as a side effect.
        BrowseTestSupport.waitFor("the play page") {
            activity.supportFragmentManager.fragments.filterIsInstance<MainTabFragment>().firstOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<PlaySearchPage>()?.firstOrNull()?.also { page = it }?.view != null
        }
        // The start page counts as ready once a recommended word shows.
        BrowseTestSupport.waitFor("the recommended words") { "물놀이" in texts() }
    }

    private fun texts() = ScreenReader.texts(page.requireView())
    /**
     * Looked up again on each use, so it always follows the page's current view.
     */
    private val field get() = ScreenReader.field(page.requireView()) as EditText
    private fun tap(text: String) = ScreenReader.find(page.requireView(), text)!!.performClick()
    private fun enter(word: String) {
        field.setText(word)
        // Enter is sent as a down event and then an up event, the pair a real key press produces.
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { field.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_ENTER)) }
    }

    @Test
    fun typingGivesCompletionsAndOneOpensItsResults() {
        field.setText("쿠킹")
        BrowseTestSupport.waitFor("completions") { "꼬마 셰프 쿠킹 클래스" in texts() }
        tap("꼬마 셰프 쿠킹 클래스")
        // Choosing the completion searches for the whole name, which has one match.
        BrowseTestSupport.waitFor("results") { "'꼬마 셰프 쿠킹 클래스' 검색 결과 1개" in texts() }
    }

    @Test
    fun aSearchIsKeptAmongRecentAndPopularWordsAndCanBeDeleted() {
        enter("실내")
        // The word has five results.
        BrowseTestSupport.waitFor("results") { "'실내' 검색 결과 5개" in texts() }
        enter("없는놀이")
        BrowseTestSupport.waitFor("no result") { "검색 결과가 없어요." in texts() }
        // Cancel returns to the start page, which shows the recent and popular lists.
        page.requireView().findViewById<View>(com.dordarix.dordarix.R.id.cancelButton)!!.performClick()
        BrowseTestSupport.waitFor("recent words") { texts().containsAll(listOf("최근 검색어", "인기 검색어")) }
        val t = texts()
        assertTrue(t.indexOf("없는놀이") < t.indexOf("실내"))   // newest first
        assertTrue(t.subList(t.indexOf("인기 검색어"), t.size).contains("실내"))   // counted by the server
        // Reads recent words straight from the repository on the IO dispatcher, so the deletion
        // check compares stored words rather than screen text.
        fun recent() = kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO) { page.viewModel().searchRepository!!.recent().map { it.word } }
        val before = recent()
        ScreenReader.find(page.requireView(), "×")!!.performClick()   // the newest word's
        // Deleting the newest word drops the first element of the earlier list, and the older word
        // stays.
        BrowseTestSupport.waitFor("deleted") { recent() == before.drop(1) }
        assertTrue("실내" in recent())
    }

    @Test
    fun aRecommendedWordSearchesAndAnEmptyFieldAsksForAWord() {
        tap("물놀이")
        BrowseTestSupport.waitFor("results") { texts().any { it.startsWith("'물놀이' 검색 결과") } }
        assertFalse("추천 검색어" in texts())
        // emptying the field reloads the start page; the search key then asks for a word and searches nothing
        val searches = ApiStandIn.log.count { it.startsWith("GET /contents/") }
        enter("")
        BrowseTestSupport.waitFor("message") { ShadowToast.getTextOfLatestToast() == "검색어를 입력해주세요." }
        assertEquals(searches, ApiStandIn.log.count { it.startsWith("GET /contents/") })
    }
}
