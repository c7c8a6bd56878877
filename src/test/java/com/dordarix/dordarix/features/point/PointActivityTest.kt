/*
 * Checks the point screen against the data that CouponsTestSupport starts and signs in to before
 * each test. PointActivity's PointAdapter is polled until its title holds the balance. The
 * register button's dialog is then driven with typed codes, and its error TextView is read after
 * each one. The last step skips the UI and calls the activity's PointViewModel directly, reached
 * through ViewModelProvider, to see a code refused the second time.
 */
package com.dordarix.dordarix.features.point

import android.app.Application
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dordarix.dordarix.R
import com.dordarix.dordarix.Screens
import com.dordarix.dordarix.features.coupon.CouponsTestSupport
import com.dordarix.dordarix.features.point.screen.container.PointActivity
import com.google.internal.PointAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PointActivityTest {
    @After
    fun closeScreens() = Screens.close()

    @Before
    fun setUp() {
        CouponsTestSupport.start()
        CouponsTestSupport.login("01012345678")
    }

    /** The balance and history, newest first; a point code typed wrong is refused, a right one adds its points once. */
    @Test
    fun balanceHistoryAndAPointCode() {
        val activity = Robolectric.buildActivity(PointActivity::class.java).setup().get()
        val adapter = activity.binding.recyclerView.adapter as PointAdapter
        // The adapter's title stays null until the points arrive, so it is polled before any field
        // is read.
        CouponsTestSupport.waitFor("the points") { adapter.title != null }
        assertEquals(2500, adapter.title!!.point_amount)
        assertEquals(listOf("예약 사용", "리뷰 작성", "회원가입 축하 포인트"), adapter.logs.map { it.reason })
        assertEquals("포인트", activity.binding.toolbarLayout.title.text)

        activity.binding.registerButton.performClick()
        CouponsTestSupport.waitFor("the dialog") { dialog(activity)?.view != null }
        val view = dialog(activity)!!.requireView()
        val error = view.requireViewById<TextView>(R.id.point_code_error)
        fun register(code: String) {
            view.requireViewById<EditText>(R.id.point_code_input).setText(code)
            view.requireViewById<TextView>(R.id.point_code_register).performClick()
        }
        // A blank code is checked right after the click with no wait, so its error is set during
        // the click; the refusals below come back later and are awaited.
        register(" ")
        assertEquals("포인트 코드를 입력해주세요.", error.text.toString())
        register("POINTS1000")
        CouponsTestSupport.waitFor("the refusal") { error.text.toString() == "존재하지 않는 쿠폰 번호입니다." }
        register("summer500")
        CouponsTestSupport.waitFor("the refusal") { error.text.toString() == "사용 기간이 지난 포인트 코드입니다." }
        register("point1000")
        // A valid code adds 1,000, so 2,500 becomes 3,500. The dialog is then gone from the
        // fragment manager, and the new entry heads the history.
        CouponsTestSupport.waitFor("the new balance") { adapter.title?.point_amount == 3500 }
        assertNull(dialog(activity))
        assertEquals("포인트 코드 등록", adapter.logs.first().reason)

        // clearDpState drops the earlier answer, so the wait below can only match the answer to
        // this call; the upper-case spelling is expected to count as the code already registered.
        activity.viewModel().clearDpState()
        activity.viewModel().registerDp("POINT1000")
        CouponsTestSupport.waitFor("the second refusal") { activity.viewModel().dpState.value?.message == "이미 등록된 포인트 코드입니다." }
    }

    /**
     * findFragmentByTag gives null once the dialog is dismissed, hence the nullable cast that
     * assertNull relies on.
     */
    private fun dialog(activity: PointActivity) = activity.supportFragmentManager.findFragmentByTag("PointDpRegisterFragment") as DialogFragment?

    private fun PointActivity.viewModel() = androidx.lifecycle.ViewModelProvider(this)[com.dordarix.dordarix.features.point.viewmodel.PointViewModel::class.java]
}
