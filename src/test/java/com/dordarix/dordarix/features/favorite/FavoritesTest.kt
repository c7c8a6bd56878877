package com.dordarix.dordarix.features.favorite

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import com.dordarix.dordarix.R
import com.dordarix.dordarix.ScreenReader
import com.dordarix.dordarix.Screens
import com.dordarix.dordarix.features.favorite.screen.container.FavoriteListActivity
import com.dordarix.dordarix.features.productDetail.DetailTestSupport
import com.dordarix.dordarix.features.productDetail.PlayProductDetailTest.Companion.started
import com.dordarix.dordarix.features.productDetail.PlayProductDetailTest.Companion.tap
import com.dordarix.dordarix.features.productDetail.screen.container.play.screen.container.PlayProductDetailActivity
import com.dordarix.dordarix.features.productDetail.screen.container.stay.detail.screen.container.StayProductDetailActivity
import com.dordarix.standin.ApiStandIn
import com.google.internal.AppGraph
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
import java.time.Duration

/** Favourites: the heart of a detail adds or takes out; the favourites screen lists them by tab and opens their details. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoritesTest {
    @After
    fun closeScreens() = Screens.close()

    @Before
    fun setUp() = DetailTestSupport.start()

    /**
     * setClass replaces any target the Intent had, so callers pass a bare Intent with only extras.
     * The ready predicate is polled until it holds.
     */
    private fun <A : Activity> open(cls: Class<A>, intent: Intent, ready: (A) -> Boolean): A =
        Robolectric.buildActivity(cls, intent.setClass(AppGraph.application, cls)).setup().get().also { a -> DetailTestSupport.await { ready(a) } }

    private fun texts(activity: Activity) = ScreenReader.texts(activity.window.decorView)

    /**
     * A play detail counts as ready once the buy button's text shows and more than three texts are
     * on screen.
     */
    private fun play(pk: String) = open(PlayProductDetailActivity::class.java, Intent().putExtra("content_pk", pk)) { texts(it).contains("구매하기") && texts(it).size > 3 }

    /**
     * stayLike chooses the starting tab. The screen counts as ready once it has fragments and each
     * of them has a view that shows some text.
     */
    private fun favourites(stay: Boolean) = open(FavoriteListActivity::class.java, Intent().putExtra("stayLike", stay)) { a ->
        a.supportFragmentManager.fragments.isNotEmpty() && a.supportFragmentManager.fragments.all { it.view?.let { v -> ScreenReader.texts(v).isNotEmpty() } == true }
    }

    /** Taps the heart and waits for the stand-in's answer (signed out: the toast). */
    private fun heart(activity: Activity, id: Int) {
        // Runs a second of pending main-looper work first, so the tap lands on a settled screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Both counts are taken before the tap, so the wait below sees only the answer to this
        // tap: a new logged call when signed in, or a new toast when signed out.
        val calls = ApiStandIn.log.size
        val toasts = ShadowToast.shownToastCount()
        activity.findViewById<View>(id)!!.performClick()
        DetailTestSupport.await { ApiStandIn.log.size > calls || ShadowToast.shownToastCount() > toasts }
    }

    @Test
    fun aPlayLikedOnItsDetailIsListedOpensItsDetailAndATapAgainTakesItOut() {
        val signedOut = play("102")
        heart(signedOut, R.id.favoriteButton)
        assertEquals("로그인이 필요한 서비스입니다.", ShadowToast.getTextOfLatestToast())
        assertTrue(shadowOf(signedOut).nextStartedActivity.component!!.className.endsWith(".LoginActivity"))

        DetailTestSupport.login("01098765432")
        // The heart toggles. This tap adds play 102, and the same tap further down removes it
        // again.
        heart(play("102"), R.id.favoriteButton)
        val list = favourites(false)
        assertTrue(texts(list).contains("역삼 숲속 놀이터 카페"))
        tap(list, "역삼 숲속 놀이터 카페")
        val opened = started(list)
        assertEquals(PlayProductDetailActivity::class.java.name, opened.component?.className)
        assertEquals("102", opened.getStringExtra("content_pk"))

        // A second tap on a freshly opened detail of the same play takes it out, so a new list no
        // longer shows it.
        heart(play("102"), R.id.favoriteButton)
        assertFalse(texts(favourites(false)).contains("역삼 숲속 놀이터 카페"))
    }

    @Test
    fun aStayLikedOnItsDetailIsListedUnderStaysAndOpensItsDetail() {
        DetailTestSupport.login("01098765432")
        val stay = open(StayProductDetailActivity::class.java, Intent().putExtra("pk", "1002")) { texts(it).contains("객실 선택") }
        heart(stay, R.id.wishBtn)
        val list = favourites(true)
        // Opened with stayLike true, the pager starts on index 1, the stays page.
        assertEquals(1, list.binding.viewPager.currentItem)
        tap(list, "해운대 패밀리 호텔")
        val opened = started(list)
        assertEquals(StayProductDetailActivity::class.java.name, opened.component?.className)
        assertEquals("1002", opened.getStringExtra("pk"))
    }

    @Test
    fun tappingTheStaysTabSwitchesThePagerToStays() {
        DetailTestSupport.login("01098765432")
        val list = favourites(false)
        // Index 1 is the stays tab, so the pager moves from page 0 to page 1.
        list.binding.tabLayout.getTabAt(1)!!.view.performClick()
        assertEquals(1, list.binding.viewPager.currentItem)
    }
}
