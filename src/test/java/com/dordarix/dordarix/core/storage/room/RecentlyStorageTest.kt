/*
 * Checks two stores of recently used entries: the RecentlyDao of viewed contents and the recent
 * sub-district list read back through Ma1. setUp initialises AppGraph and runs
 * CoreModule.register() for each test, then takes the DAO from the graph. The first test also
 * closes the database instance and registers again, so it reads its rows through a new open. The
 * second starts ApiStandIn and installs NetworkModule before creating the view model.
 */
package com.dordarix.dordarix.core.storage.room

import android.app.Application
import com.dordarix.dordarix.core.CoreModule
import com.dordarix.dordarix.features.location.play.viewmodel.LocationFragmentViewModel
import com.dordarix.model.rp.RpLocation
import com.dordarix.standin.ApiStandIn
import com.google.internal.AppGraph
import com.google.internal.Ma1
import com.google.internal.NetworkModule
import com.google.internal.RecentlyDao
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecentlyStorageTest {
    private lateinit var dao: RecentlyDao

    @Before
    fun setUp() {
        AppGraph.init(RuntimeEnvironment.getApplication())
        CoreModule.register()
        dao = AppGraph.get(RecentlyDao::class.java)
    }

    @Test
    fun viewedContentsComeBackNewestFirstAndAReviewMovesItUp() = runBlocking {
        dao.insert(RecentlyData("11", title = "Aqua park", price = "15000", refresh_date = 1_000))
        dao.insert(RecentlyData("12", title = "Forest camp", refresh_date = 2_000))
        // Order follows refresh_date with the largest first, so pk 12 (2_000) comes before pk 11
        // (1_000).
        assertEquals(listOf("12", "11"), dao.getRecentlyList().map { it.pk })

        // seen again: one row, now first
        dao.insert(RecentlyData("11", title = "Aqua park", price = "15000", refresh_date = 3_000))
        val rows = dao.getRecentlyList()
        assertEquals(listOf("11", "12"), rows.map { it.pk })
        // Only two pks remain after the second insert of pk 11, so re-inserting a pk replaces its
        // row instead of adding one. That row, now dated 3_000, leads and keeps its price.
        assertEquals("15000", rows[0].price)

        // a stored schema that Room validates again on a new open
        RecentlyRoomDataBase.instance!!.close()
        // Calling init and register again after close() makes the graph hand out a DAO on a new
        // open of the database, and both rows must survive it.
        AppGraph.init(RuntimeEnvironment.getApplication())
        CoreModule.register()
        assertEquals(2, AppGraph.get(RecentlyDao::class.java).getRecentlyList().size)
    }

    @Test
    fun chosenSubDistrictsComeBackLatestFirstOncePerName() {
        ApiStandIn.start()
        NetworkModule.install()
        val viewModel = AppGraph.create(LocationFragmentViewModel::class.java)
        fun pick(code: Int, name: String) = viewModel.selectSubDistrict(RpLocation.DataBean.SubDistrictsBean().also {
            it.index = code; it.code = code; it.name = name
        }, true)
        // Code 11 is picked twice but must appear once, moved to the front. The expected order is
        // therefore 11, 12, 0: the last pick of each name, newest first.
        pick(0, "전체"); pick(11, "강남구"); pick(12, "마포구"); pick(11, "강남구")
        val recent = AppGraph.get(Ma1::class.java).getSubDistricts()
        assertEquals(listOf("강남구", "마포구", "전체"), recent.map { it.name })
        // The front entry keeps the code of the sub-district picked again, 11.
        assertEquals(11, recent[0].code)
    }
}
