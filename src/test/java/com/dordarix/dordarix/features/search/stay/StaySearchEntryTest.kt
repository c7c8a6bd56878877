package com.dordarix.dordarix.features.search.stay

import android.app.Application
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.dordarix.dordarix.R
import com.dordarix.dordarix.ScreenReader
import com.dordarix.dordarix.features.browse.BrowseTestSupport
import com.dordarix.dordarix.features.category.stay.screen.container.StayCategoryListActivity
import com.google.internal.CheckInTabFragment
import com.google.internal.Lv1
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StaySearchEntryTest {
    /** The search tab's stay page: the words typed and enter open the stay list of those words, for the page's dates. */
    @Test
    fun wordsOpenTheStayListOfThoseStays() {
        BrowseTestSupport.start()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, CheckInTabFragment()).commitNow()
        val words = host.findViewById<EditText>(R.id.locationEdit)!!
        words.setText("제주")
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(StayCategoryListActivity::class.java.name, opened.component?.className)
        assertEquals("제주", (opened.getSerializableExtra("intentData") as Lv1).b)

        val list = Robolectric.buildActivity(StayCategoryListActivity::class.java, opened).setup().get()
        BrowseTestSupport.waitFor("the stays") { ScreenReader.texts(list.window.decorView).any { it.startsWith("애월 키즈 풀빌라") } }
        assertTrue(ScreenReader.texts(list.window.decorView).none { it.startsWith("잠실 레이크 호텔") })
    }
}
