/*
 * Opens StayProductDetailActivity with a pk and a one-night CheckInOutModel from checkIn, built
 * from an adult count and child ages, and waits for the room-selection header before reading
 * texts. openRoom taps a room line, checks that StayRoomDetailActivity was started, builds that
 * activity from the same intent, and waits for its booking button and filled name. Booking is
 * checked by the extras on the payment intent, which carry the stay, room, adults, child ages and
 * check-in date. The tap and started helpers come from PlayProductDetailTest.
 */
package com.dordarix.dordarix.features.productDetail

import android.app.Application
import android.content.Intent
import android.view.View
import com.dordarix.dordarix.ScreenReader
import com.dordarix.dordarix.Screens
import com.dordarix.dordarix.features.payment.readyToPayment.stay.screen.container.StayReadyToPaymentActivity
import com.dordarix.dordarix.features.productDetail.PlayProductDetailTest.Companion.started
import com.dordarix.dordarix.features.productDetail.PlayProductDetailTest.Companion.tap
import com.dordarix.dordarix.features.productDetail.screen.container.stay.detail.screen.container.StayProductDetailActivity
import com.dordarix.dordarix.features.productDetail.screen.container.stay.room.screen.container.StayRoomDetailActivity
import com.dordarix.model.dordarixModel.CheckInOutModel
import com.dordarix.model.entity.PeopleCountModel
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
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

/** The stay detail: its rooms for the dates and guests asked, a room's detail and its booking button. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "h1600dp")
class StayProductDetailTest {
    @After
    fun closeScreens() = Screens.close()

    // well ahead: other tests move the stand-in's clock on by a month
    private val checkIn = LocalDate.now().plusDays(100)

    @Before
    fun setUp() = DetailTestSupport.start()

    /**
     * Converts a LocalDate to a Date at midnight in the default zone, as CheckInOutModel is built
     * from Date values.
     */
    private fun day(date: LocalDate) = Date.from(date.atStartOfDay(ZoneId.systemDefault()).toInstant())

    private fun openStay(pk: String, adults: Int, ages: List<Int>): StayProductDetailActivity {
        // List(adults) repeats the Adult object, and each age becomes one Child; for 4 adults and
        // ages 3 and 5 this gives four Adult entries and two children.
        val people = PeopleCountModel(ArrayList(List(adults) { PeopleCountModel.Adult }), ArrayList(ages.map { PeopleCountModel.Child(it) }))
        val intent = Intent(AppGraph.application, StayProductDetailActivity::class.java).putExtra("pk", pk)
            .putExtra("checkInOUtModel", CheckInOutModel(day(checkIn), day(checkIn.plusDays(1)), people))
        val stay = Robolectric.buildActivity(StayProductDetailActivity::class.java, intent).setup().get()
        // Texts are read only after the room-selection header shows, so the room lines are there
        // to check.
        DetailTestSupport.await { ScreenReader.texts(stay.window.decorView).contains("객실 선택") }
        return stay
    }

    private fun openRoom(stay: StayProductDetailActivity, room: String): StayRoomDetailActivity {
        tap(stay, room)
        val started = started(stay)
        assertEquals(StayRoomDetailActivity::class.java.name, started.component?.className)
        // Robolectric records a started activity without creating it, so the room screen is built
        // here from the captured intent.
        val detail = Robolectric.buildActivity(StayRoomDetailActivity::class.java, started).setup().get()
        // The booking text alone is not enough; the wait also needs the room name filled.
        DetailTestSupport.await { ScreenReader.texts(detail.window.decorView).contains("예약하기") && detail.binding.tvName.text.isNotEmpty() }
        return detail
    }

    @Test
    fun sixGuestsSeeTheOneRoomThatTakesThemAndBookIt() {
        DetailTestSupport.login("01098765432")
        val stay = openStay("1001", 4, listOf(3, 5))
        val shown = ScreenReader.texts(stay.window.decorView)
        // The header ends with four adults and two children; only the family room line shows at
        // its one-night price, and no line starts with the kids suite's name.
        assertTrue(shown.any { it.endsWith("성인4, 아동2") })
        assertTrue(shown.contains("오션뷰 패밀리룸 · 1박 259,000원 (19%)"))
        assertFalse(shown.any { it.startsWith("키즈 스위트") })

        val room = openRoom(stay, "오션뷰 패밀리룸 · 1박 259,000원 (19%)")
        assertEquals("오션뷰 패밀리룸", room.binding.tvName.text.toString())
        tap(room, "예약하기")
        // The payment intent carries the room id R1, the adult count, the ages joined as "3,5" and
        // check-in as LocalDate.toString gives it, in yyyy-MM-dd form.
        val payment = started(room)
        assertEquals(StayReadyToPaymentActivity::class.java.name, payment.component?.className)
        assertEquals("1001", payment.getStringExtra("accommodationId"))
        assertEquals("R1", payment.getStringExtra("roomID"))
        assertEquals(4, payment.getIntExtra("adults", 0))
        assertEquals("3,5", payment.getStringExtra("childrenAges"))
        assertEquals(checkIn.toString(), payment.getStringExtra("checkIn"))
    }

    @Test
    fun theLoadingPlaceholderIsHiddenOnceTheStayShows() {
        val stay = openStay("1001", 2, emptyList())
        // With two adults and no children, the shimmer layout must be GONE once the header shows.
        assertEquals(View.GONE, stay.binding.shimmerLayout.visibility)
    }

    @Test
    fun aStandbyRoomTellsSoBeforePaymentAndSignedOutBookingAsksForSignIn() {
        val signedOut = openRoom(openStay("1003", 2, emptyList()), "글램핑 텐트 B · 1박 153,000원 (10%)")
        tap(signedOut, "예약하기")
        assertTrue(started(signedOut).component!!.className.endsWith(".LoginActivity"))

        DetailTestSupport.login("01098765432")
        // The stay is opened again after login, since the earlier screens were built while signed
        // out.
        val room = openRoom(openStay("1003", 2, emptyList()), "글램핑 텐트 B · 1박 153,000원 (10%)")
        tap(room, "예약하기")
        // Signed in, booking a standby room first shows a dialog with the confirmation notice;
        // tapping its confirm text goes on to StayReadyToPaymentActivity.
        DetailTestSupport.waitFor("the standby notice") { ScreenReader.dialog(room) != null }
        assertTrue(ScreenReader.dialog(room).orEmpty().contains("이 객실은 숙소의 확인 후 예약이 확정됩니다."))
        tap(room, "확인")
        assertEquals(StayReadyToPaymentActivity::class.java.name, started(room).component?.className)
    }
}
