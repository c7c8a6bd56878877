/*
 * Drives the two curation screens with Robolectric against what MenuTestSupport.start() sets up
 * before each test, and closes every screen after it through Screens.close(). Each test builds an
 * activity from an Intent that carries a curation key. It waits for the RecyclerView to fill by
 * laying it out again through names(). It then checks the names shown, the activity a row click
 * starts, and the toast shown for a key the screen cannot find.
 */
package com.dordarix.dordarix.features.curation

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dordarix.dordarix.R
import com.dordarix.dordarix.Screens
import com.dordarix.dordarix.features.curation.screen.container.CurationActivity
import com.dordarix.dordarix.features.curation.screen.container.CurationListActivity
import com.dordarix.dordarix.features.setting.MenuTestSupport
import com.google.internal.AppGraph
import com.google.internal.ContentType
import com.google.internal.DetailScreens
import org.junit.After
import org.junit.Assert.assertEquals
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
class CurationActivityTest {
    @After
    fun closeScreens() = Screens.close()

    @Before
    fun setUp() = MenuTestSupport.start()

    /** The names the list shows, its rows laid out on a phone-sized screen. */
    private fun names(list: RecyclerView): List<String> {
        // Robolectric runs no layout pass by itself, and a RecyclerView makes row views only once
        // it is measured and laid out. The exact 1080 by 4000 size leaves room for every row of
        // these short lists, so childCount covers them all.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // mapNotNull drops rows with no itemName view, such as the head row, so the head does not
        // count toward the five names.
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.itemName)?.text?.toString() }
    }

    /** A curation's head and its indoor contents, best sellers first; a content opens its detail; an unknown curation says so. */
    @Test
    fun curationContents() {
        val activity = Robolectric.buildActivity(CurationActivity::class.java,
            Intent(AppGraph.application, CurationActivity::class.java).putExtra("curationPk", 1)).setup().get()
        val list = activity.requireViewById<RecyclerView>(R.id.recyclerView)
        // The contents arrive asynchronously, so the test polls until all five rows are bound
        // before it compares their order.
        MenuTestSupport.waitFor("the contents") { names(list).size == 5 }
        assertEquals(listOf("서울 아쿠아 플래닛", "잠실 점프업 키즈파크", "분당 어린이 과학 탐험관", "상암 실내 트램펄린 파크", "역삼 숲속 놀이터 카페"), names(list))
        // Child 0 is the head row, which is read through its curationTitle view rather than
        // itemName.
        MenuTestSupport.waitFor("the head") { list.getChildAt(0).findViewById<TextView>(R.id.curationTitle)?.text?.toString() == "비 오는 날 실내 놀이" }

        // Index 2 counts the head at 0, so this click is on the second listed content.
        list.getChildAt(2).performClick()
        // Robolectric records started activities instead of launching them, and
        // nextStartedActivity takes the next one off that record.
        val opened = shadowOf(activity).nextStartedActivity
        // Comparing pairs checks the target class and the key in one assertion, and a mismatch in
        // either shows in the failure.
        assertEquals(DetailScreens.PLAY to "101", opened.component?.className to opened.getStringExtra("content_pk"))
        activity.requireViewById<View>(R.id.backIv).performClick()
        // Finishing can follow the click asynchronously, so the test waits for isFinishing.
        MenuTestSupport.waitFor("closing") { activity.isFinishing }

        // The screen cannot find key 3, and only the toast is checked, so this activity is not
        // kept.
        Robolectric.buildActivity(CurationActivity::class.java,
            Intent(AppGraph.application, CurationActivity::class.java).putExtra("curationPk", 3)).setup()
        MenuTestSupport.waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "큐레이션을 찾을 수 없습니다." }
    }

    /**
     * The list screen takes its key as a String under content_pk, together with the ContentType.
     * The same key gives different results by type, as the last case in homeCurationLists shows.
     */
    private fun openList(pk: String, type: ContentType) = Robolectric.buildActivity(CurationListActivity::class.java,
        Intent(AppGraph.application, CurationListActivity::class.java).putExtra("content_pk", pk).putExtra("contentType", type)).setup().get()

    /** Home curations: a stay curation from the stay API, a play one from the play API; a stay key asked as plays finds nothing. */
    @Test
    fun homeCurationLists() {
        val stays = openList("3", ContentType.STAY)
        val list = stays.requireViewById<RecyclerView>(R.id.recyclerView)
        MenuTestSupport.waitFor("the stays") { names(list).isNotEmpty() }
        assertEquals(listOf("애월 키즈 풀빌라", "가평 숲속 글램핑"), names(list))
        assertEquals("자연 속 가족 숙소", stays.requireViewById<TextView>(R.id.toolbar_title).text.toString())
        list.getChildAt(1).performClick()
        // Runs any work the click posted to the main looper before the started activity is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val opened = shadowOf(stays).nextStartedActivity
        // Stay details take their key under pk, while the play detail above took content_pk.
        assertEquals(DetailScreens.STAY to "1003", opened.component?.className to opened.getStringExtra("pk"))

        // The type is passed as the enum constant PlAY, with its spelling as declared.
        val plays = openList("2", ContentType.PlAY)
        val playList = plays.requireViewById<RecyclerView>(R.id.recyclerView)
        MenuTestSupport.waitFor("the plays") { names(playList).isNotEmpty() }
        assertEquals(listOf("고양 꿈동산 테마파크", "애월 바다 수영장", "해운대 모래놀이 체험"), names(playList))

        // Key 3 opened as a stay list above; asked for as plays, it gives the empty view and the
        // not-found toast.
        val wrong = openList("3", ContentType.PlAY)
        MenuTestSupport.waitFor("the empty list") { wrong.requireViewById<View>(R.id.emptyText).visibility == View.VISIBLE }
        assertTrue(ShadowToast.getTextOfLatestToast() == "큐레이션을 찾을 수 없습니다.")
    }
}
