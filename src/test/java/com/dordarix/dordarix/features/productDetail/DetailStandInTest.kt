/*
 * Calls DetailRepository from the app's graph directly, with no screen. It checks room lists
 * filtered by guests and nights, a room's price and standby flag, refusals for past dates and
 * unknown stays, a favourite that toggles for the signed-in user, and a contents coupon that can
 * be taken once. Each test starts from DetailTestSupport.start(), so sign-in state and favourites
 * do not carry between tests. runBlocking runs each body's suspend calls in order on the test
 * thread. Refusals are compared by the message DetailTestSupport.failure returns for the thrown
 * error.
 */
package com.dordarix.dordarix.features.productDetail

import android.app.Application
import com.dordarix.dordarix.features.productDetail.DetailTestSupport.failure
import com.google.internal.AppGraph
import com.google.internal.DetailRepository
import com.google.internal.UO0
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

/** The detail screens' calls through the app's repository, answered by the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DetailStandInTest {
    private lateinit var repository: DetailRepository
    private val today = LocalDate.now()

    @Before
    fun setUp() {
        DetailTestSupport.start()
        // Fetched after start(), so the repository comes from the graph that start() sets up.
        repository = AppGraph.get(DetailRepository::class.java)
    }

    @Test
    fun aStaysRoomsFollowTheGuestsAndNightsAskedAndPastDatesAreRefused() = runBlocking {
        // well ahead: other tests move the stand-in's clock on by a month
        val checkIn = today.plusDays(100).toString()
        // Check-out two days after check-in makes two nights, so the first room's sales price is
        // twice the nightly 259,000, that is 518,000.
        val twoNights = today.plusDays(102).toString()
        // Guest arguments of 2 and 3, with three ages listed, make five guests, and both rooms
        // take them.
        val family = repository.getStayRoomList("1001", 2, 3, checkIn, twoNights, "3,5,7").data!!
        assertEquals(listOf("R1", "R2"), family.products!!.map { it.id })
        assertEquals(2 * 259000, family.products!![0].price!!.salesPrice)
        // six guests fit only the family room
        assertEquals(listOf("R1"), repository.getStayRoomList("1001", 4, 2, checkIn, twoNights, null).data!!.products!!.map { it.id })

        // Two nights again: the pay price is 2 × 153,000 = 306,000, and this room is flagged as a
        // standby reservation.
        val room = repository.getStayRoomDetail("1003", "R2", 2, 1, checkIn, twoNights, "4").data!!.product
        assertEquals(2 * 153000, room.priceDetail.payPrice)
        assertTrue(room.isStandbyReservation)

        // A check-in of yesterday is refused with the date message, and the unknown stay id gets
        // the not-found message.
        assertEquals("날짜를 확인해주세요.", failure { repository.getStayRoomList("1001", 2, 0, today.minusDays(1).toString(), checkIn, null) })
        assertEquals("숙소를 찾을 수 없습니다.", failure { repository.getStayProductDetail("ST9999") })
    }

    @Test
    fun aFavouriteStayIsKeptForTheSignedInUserAndATapAgainTakesItOut() = runBlocking {
        // Signed out, the toggle throws, and failure() returns the sign-in message.
        assertEquals("로그인이 필요합니다.", failure { repository.toggleStayFavorite("1002") })
        DetailTestSupport.login("01098765432")
        repository.toggleStayFavorite("1002")
        // The favourites are read through the API object rather than the repository, to see what
        // was actually stored for the user.
        val stayApi = AppGraph.get(UO0::class.java).c.a()
        assertEquals(listOf("해운대 패밀리 호텔"), stayApi.stayFavoriteData(2).data!!.accommodations!!.map { it.name })
        assertTrue(repository.getStayProductDetail("1002").data!!.isFavorite!!)
        // A second toggle removes the stay, leaving the favourites list empty.
        repository.toggleStayFavorite("1002")
        assertTrue(stayApi.stayFavoriteData(2).data!!.accommodations!!.isEmpty())
    }

    @Test
    fun aContentsCouponIsTakenOnce() = runBlocking {
        DetailTestSupport.login("01098765432")
        val coupons = repository.getContentCoupon("101").data!!
        assertEquals(listOf("키즈카페 10% 할인"), coupons.map { it.coupon_name })
        assertTrue(coupons[0].is_downloadable!!)
        // Downloading flips is_downloadable to false; a second download throws and is reported as
        // already taken.
        repository.downloadContentCoupon("101")
        assertFalse(repository.getContentCoupon("101").data!![0].is_downloadable!!)
        assertEquals("이미 받은 쿠폰입니다.", failure { repository.downloadContentCoupon("101") })
    }
}
