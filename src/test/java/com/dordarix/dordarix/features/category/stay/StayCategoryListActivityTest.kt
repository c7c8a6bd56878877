package com.dordarix.dordarix.features.category.stay

import android.app.Application
import android.content.Intent
import com.dordarix.dordarix.ScreenReader
import com.dordarix.dordarix.features.browse.BrowseTestSupport
import com.dordarix.dordarix.features.category.stay.screen.container.StayCategoryListActivity
import com.google.internal.AppGraph
import com.google.internal.Lv1
import com.google.internal.StayLocation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StayCategoryListActivityTest {
    private fun open(data: Lv1?): StayCategoryListActivity {
        BrowseTestSupport.start()
        val intent = Intent(AppGraph.application, StayCategoryListActivity::class.java).putExtra("intentData", data)
        return Robolectric.buildActivity(StayCategoryListActivity::class.java, intent).setup().get()
    }

    private fun texts(activity: StayCategoryListActivity) = ScreenReader.texts(activity.window.decorView)

    /** Stays by region: the list opened for Seoul's region shows its stay under its tab of all types, the region in the bar. */
    @Test
    fun staysOfTheRegionShow() {
        val list = open(Lv1(null, StayLocation("11680", "서울 강남구"), null))
        BrowseTestSupport.waitFor("the stays") { texts(list).any { it.startsWith("잠실 레이크 호텔") } }
        assertTrue(texts(list).none { it.startsWith("애월 키즈 풀빌라") })
        assertTrue(texts(list).contains("서울 강남구"))
        assertEquals("서울", AppGraph.application.let { list.viewModel.searchState.location.name?.take(2) })
    }
}
