package com.google.internal

import android.app.Application
import com.dordarix.model.rq.RqPhoneAuth
import com.dordarix.model.rq.RqPhoneLogin
import com.dordarix.standin.ApiStandIn
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkJobsTest {
    private lateinit var remote: UO0
    private lateinit var token: NBToken

    @Before
    fun setUp() {
        ApiStandIn.start()
        AppGraph.init(RuntimeEnvironment.getApplication())
        NetworkModule.install()
        remote = AppGraph.get(UO0::class.java)
        token = AppGraph.get(SN0::class.java)
        // The token is cleared so each test begins signed out, whatever an earlier test stored.
        token.clear()
    }

    /** Signs in by phone with the code that only the stand-in's log (the "SMS") tells. */
    private fun login(phone: String) = runBlocking {
        val api = remote.b.a()
        api.phoneAuth(2, RqPhoneAuth().apply { mode = RqPhoneAuth.Mode.PHONELOGIN.value; phone_number = phone })
        val sms = ApiStandIn.log.last { it.startsWith("SMS to $phone") }
        val code = Regex("\\[(\\d{6})]").find(sms)!!.groupValues[1]
        val rp = api.loginPhone(2, RqPhoneLogin().apply { user_phone = phone; certification_number = code })
        token.d(rp.data?.access, rp.data?.expiredAt ?: 0, rp.data?.refresh)
    }

    /**
     * Runs block through BM1.b's flow and converts any caught error with BM1.c. It returns null
     * when the block succeeded.
     */
    private fun <T> failure(block: suspend () -> T): yM1? = runBlocking {
        var error: yM1? = null
        BM1.b(block).catch { error = BM1.c(it) }.collect { }
        error
    }

    @Test
    fun phoneLoginStoresTheTokenThatLaterCallsCarry() {
        val wrong = failure {
            remote.b.a().phoneAuth(2, RqPhoneAuth().apply { mode = "phone_login"; phone_number = "01012345678" })
            // The code "000000" is wrong for this phone, so the login fails and its yM1 carries
            // the server's message.
            remote.b.a().loginPhone(2, RqPhoneLogin().apply { user_phone = "01012345678"; certification_number = "000000" })
        }
        assertEquals("인증번호가 일치하지 않습니다.", wrong?.a)

        login("01012345678")
        assertTrue(token.hasToken())
        val info = runBlocking { remote.b.a().getUserInfo(2) }
        assertEquals("haneul_mom", info.data?.username)
        assertEquals(2, info.data?.childrenCount)
    }

    @Test
    fun anExpiredTokenIsRefreshedOnceAndTheCallRetried() {
        login("01098765432")
        val first = token.getToken()
        ApiStandIn.advanceClock(3601)
        val info = runBlocking { remote.b.a().getUserInfo(2) }
        assertEquals("jiho_dad", info.data?.username)
        assertNotEquals(first, token.getToken())
    }

    @Test
    fun apiErrorsReachTheCallerAsTheMessageShown() {
        val noSession = failure { remote.b.a().getChildList(2) }
        assertTrue(noSession is yM1.a)

        login("01012345678")
        // 31 × 24 × 3600 = 2,678,400 seconds later the call is expected to fail with the same yM1
        // kind as having no session.
        ApiStandIn.advanceClock(31L * 24 * 3600)
        assertTrue(failure { remote.b.a().getChildList(2) } is yM1.a)

        login("01012345678")
        val refused = failure {
            remote.b.a().addShippingAddress(2, com.dordarix.model.rq.RqShippingAddress("서울 송파구 1", "", "05510", "김하늘", "0212", false))
        }
        // A refused request maps to yM1.b rather than yM1.a, with the server's text in a.
        assertTrue(refused is yM1.b)
        assertEquals("받는 분 연락처를 확인해주세요.", refused?.a)
    }

    @Test
    fun theStandInFiltersPagesAndStoresFavourites() = runBlocking {
        val api = remote.b.a()
        val kidsCafes = api.searchContents(2, "키즈", 0, 10, false).data?.contents.orEmpty()
        assertEquals(listOf(101, 110, 102), kidsCafes.map { it.pk })
        // With page 1 and size 1, one result is skipped, which leaves 110, the second result of
        // the unpaged search.
        assertEquals(listOf(110), api.searchContents(2, "키즈", 1, 1, false).data?.contents?.map { it.pk })

        login("01098765432")
        api.favoriteSelected(2, com.dordarix.model.rq.requestOldModel.RqContentPk("107"))
        assertEquals(listOf(107), api.playFavoriteData(2).contents.map { it.pk })
        // After adding 107 as a favourite, it is expected both in the favourites list and as
        // isFavorite in its detail.
        assertTrue(api.contentDetail(2, "107").data?.isFavorite == true)
    }
}
