/*
 * Drives the play category list under Robolectric, with BrowseTestSupport providing the app graph
 * and a signed-in user, and opens the list for category 1. Tests read the kids café names straight
 * off the view tree. filterThrough makes a full round trip through FilterActivity: it taps the
 * toolbar icon, builds the started filter from the captured intent, taps choices and the end
 * button, then feeds the filter's result back with receiveResult. Other tests follow the title
 * into SupportedCategoriesActivity and the map button into MapActivity, checking the intents each
 * screen starts. Loads are asynchronous, so every check waits with BrowseTestSupport.waitFor
 * instead of assuming the data is in.
 */
package com.dordarix.dordarix.features.category.play

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import com.dordarix.dordarix.Screens
import java.time.Duration
import com.dordarix.dordarix.R
import com.dordarix.dordarix.ScreenReader
import com.dordarix.dordarix.features.browse.BrowseTestSupport
import com.dordarix.dordarix.features.category.play.screen.categorylist.screen.container.CategoryContentListActivity
import com.dordarix.dordarix.features.category.play.screen.supported.screen.contaionr.SupportedCategoriesActivity
import com.dordarix.dordarix.features.filter.play.screen.FilterActivity
import com.dordarix.dordarix.features.map.share.screen.container.MapActivity
import com.google.internal.AppGraph
import com.google.internal.CategoryListRequest
import com.google.internal.DetailScreens
import com.naver.maps.map.MapFragment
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

/**
 * With application set to the plain Application, Robolectric creates that class instead of the one
 * the manifest names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CategoryContentListActivityTest {
    /**
     * Each test starts from BrowseTestSupport.start() in setUp and ends with Screens.close() here.
     */
    @After
    fun closeScreens() = Screens.close()

    @Before
    fun setUp() = BrowseTestSupport.start()

    /**
     * The three names category 1's contents carry, in list order; names() keeps only these texts,
     * so other labels on the screen never change its size.
     */
    private val kidsCafes = listOf("잠실 점프업 키즈파크", "상암 실내 트램펄린 파크", "역삼 숲속 놀이터 카페")

    private fun open(): CategoryContentListActivity {
        val intent = Intent(AppGraph.application, CategoryContentListActivity::class.java)
            .putExtra("key_category_config", CategoryListRequest(categoryId = "1"))
        // setup() runs the activity through create, start and resume, so its binding exists on
        // return, though the contents may still be loading.
        return Robolectric.buildActivity(CategoryContentListActivity::class.java, intent).setup().get()
    }

    /**
     * Keeps screen order, so assertEquals on the result checks both which cafés show and their
     * order.
     */
    private fun names(activity: Activity) = ScreenReader.texts(activity.window.decorView).filter { it in kidsCafes }

    /** The list's filter icon opens the filter screen; what it gives back is applied to the list. */
    private fun filterThrough(list: CategoryContentListActivity, vararg taps: Int) {
        // Advances the main looper's clock by one second and runs whatever falls due, before the
        // icon is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        list.binding.toolbar.binding.rightImg.performClick()
        // The icon starts the filter for a result, so the intent comes from
        // nextStartedActivityForResult; the call consumes it, and a second call would see the next
        // one.
        val started = shadowOf(list).nextStartedActivityForResult
        // Robolectric doesn't launch the started screen itself; building it from the captured
        // intent gives it the extras the list sent.
        val filter = Robolectric.buildActivity(FilterActivity::class.java, started.intent).setup().get()
        taps.forEach { filter.requireViewById<View>(it).performClick() }
        filter.requireViewById<View>(R.id.buttonFilterEnd).performClick()
        // Waits until the end button has made the filter finish, so its result code and result
        // intent hold what it returned.
        BrowseTestSupport.waitFor("the filter's result") { filter.isFinishing }
        // Delivers the result as onActivityResult would, using the same intent the list started,
        // so the request code matches.
        shadowOf(list).receiveResult(started.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
    }

    /**
     * The resource id the filter image was created from, compared against fixed ids below.
     */
    private fun filterIcon(list: CategoryContentListActivity) = shadowOf(list.binding.imgFilter.drawable).createdFromResId

    /** A category's contents; the filter's choices narrow them and its icon shows it; reset brings all back. */
    @Test
    fun filterNarrowsTheCategoryAndResetClearsIt() {
        val list = open()
        // Three names means all of category 1's contents have loaded.
        BrowseTestSupport.waitFor("the category's contents") { names(list).size == 3 }
        assertEquals(kidsCafes, names(list))

        // Parking availability as the only choice leaves two of the three cafés, in the same
        // order.
        filterThrough(list, R.id.buttonParkingAvailable)
        BrowseTestSupport.waitFor("the filtered contents") { names(list).size == 2 }
        assertEquals(listOf("잠실 점프업 키즈파크", "상암 실내 트램펄린 파크"), names(list))
        // The icon changes while a choice is applied; after reset it shows a different id.
        assertEquals(2131231231, filterIcon(list))

        // Reset clears the choices before the end button sends them back.
        filterThrough(list, R.id.resetButton)
        BrowseTestSupport.waitFor("all contents again") { names(list).size == 3 }
        assertEquals(2131231111, filterIcon(list))
    }

    /** Choices no content meets leave the list empty, and it says so. */
    @Test
    fun noMatchShowsTheEmptyText() {
        val list = open()
        BrowseTestSupport.waitFor("the category's contents") { names(list).size == 3 }
        // With two choices together no café qualifies.
        filterThrough(list, R.id.buttonParkingAvailable, R.id.buttonParentalVisit)
        // The safe call covers a missing emptyText view; the wait ends once it is VISIBLE.
        BrowseTestSupport.waitFor("the empty list") { list.findViewById<View>(R.id.emptyText)?.visibility == View.VISIBLE }
        assertTrue(names(list).isEmpty())
    }

    /** The list's title opens the supported categories; a category there opens its own list. */
    @Test
    fun supportedCategoriesOpenTheirList() {
        val list = open()
        // The title starts SupportedCategoriesActivity with a plain start, so it is read from
        // nextStartedActivity rather than the for-result queue.
        list.binding.toolbar.binding.title.performClick()
        val intent = shadowOf(list).nextStartedActivity
        assertEquals(SupportedCategoriesActivity::class.java.name, intent.component?.className)
        val supported = Robolectric.buildActivity(SupportedCategoriesActivity::class.java, intent).setup().get()
        BrowseTestSupport.waitFor("the categories") { "체험·클래스" in ScreenReader.texts(supported.window.decorView) }
        // Picking this category starts a new CategoryContentListActivity whose request carries
        // category 2.
        ScreenReader.find(supported.window.decorView, "체험·클래스")!!.performClick()
        val next = shadowOf(supported).nextStartedActivity
        assertEquals(CategoryContentListActivity::class.java.name, next.component?.className)
        assertEquals("2", (next.getSerializableExtra("key_category_config") as CategoryListRequest).categoryId)
    }

    /** The list's map shows its contents near the first one as markers; a marker's card opens the content. */
    @Test
    fun mapShowsMarkersAndTheCardOpensTheContent() {
        val list = open()
        BrowseTestSupport.waitFor("the category's contents") { names(list).size == 3 }
        // The map button is found by its string resource text rather than by an id.
        ScreenReader.find(list.window.decorView, list.getString(R.string.category_map))!!.performClick()
        val intent = shadowOf(list).nextStartedActivity
        val map = Robolectric.buildActivity(MapActivity::class.java, intent).setup().get()
        // The MapFragment sits in a child fragment manager of MapActivity's fragments, so the
        // search flattens one level; single() fails on none or more than one.
        val naver = map.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<MapFragment>().single()
        var markers = emptyList<com.naver.maps.map.overlay.Marker>()
        // The lambda passed to naver.g copies the map's overlays into markers; the wait repeats
        // the call until at least one marker exists.
        BrowseTestSupport.waitFor("the markers") { naver.g { markers = it.overlays.toList() }; markers.isNotEmpty() }
        // single() fails unless exactly one marker has this caption.
        val jamsil = markers.single { it.captionText == "잠실 점프업 키즈파크" }
        jamsil.performClick()
        // The card's text is the name followed by " · " and more, so a prefix match is used.
        BrowseTestSupport.waitFor("the card") { ScreenReader.texts(map.window.decorView).any { it.startsWith("잠실 점프업 키즈파크 · ") } }
        map.findViewById<View>(R.id.contentCard)!!.performClick()
        // The detail screen is started from the application context, so it is read from the
        // application's shadow, not the map's.
        val detail = shadowOf(AppGraph.application).nextStartedActivity
        assertEquals(DetailScreens.PLAY, detail.component?.className)
        // 101 is the content_pk of the tapped café.
        assertEquals("101", detail.getStringExtra("content_pk"))
    }
}
