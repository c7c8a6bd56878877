package com.google.internal

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.main.viewModel.MainViewModel
import com.dordarix.dordarix.features.myPage.viewModel.MyPageViewModel
import kotlinx.coroutines.CoroutineScope

/** My page's menu entries, each opening its screen. */
enum class JL0(val title: Int, val screen: String?) {
    RESERVATION(R.string.mypage_reservation, "reservation.screen.container.ReservationListActivity"),
    FAVORITE(R.string.mypage_favorite, "favorite.screen.container.FavoriteListActivity"),
    REVIEW(R.string.mypage_review, "review.myReviewList.screen.container.MyReviewActivity"),
    CHILD(R.string.mypage_child, "child.list.screen.container.ChildActivity"),
    COUPON(R.string.mypage_coupon, "coupon.couponBook.screen.container.CouponBookActivity"),
    POINT(R.string.mypage_point, "point.screen.container.PointActivity"),
    PROFILE(R.string.mypage_profile, "profile.screen.container.ProfileActivity"),
    NOTICE(R.string.mypage_notice, "notice.screen.container.NoticeActivity"),
    SETTING(R.string.mypage_setting, "setting.screen.container.SettingActivity"),
    LOGIN(R.string.mypage_login, "login.screen.LoginActivity"),
}

/** What my page hears from its screen. */
sealed class tL0 {
    /** A menu entry. */
    class a(val a: JL0) : tL0()

    /** A banner: its link [a], title [b] and number [c]. */
    class b(val a: String?, val b: String?, val c: Int?) : tL0()

    /** The children. */
    object c : tL0()

    /** Load (the screen shows). */
    object d : tL0()

    /** Load again (the tab is reselected). */
    class e(val a: Boolean) : tL0()

    /** The profile. */
    object f : tL0()

    /** The points. */
    object g : tL0()

    /** The coupons. */
    object h : tL0()

    /** An activity count [a] of [b]. */
    class i(val a: JL0, val b: Int) : tL0()

    /** The favourites count changed to [a]. */
    class j(val a: Int) : tL0()
}

/** What my page hands its screen. */
sealed class gN0 {
    class b(val a: JL0) : gN0()
    object c : gN0()
    object d : gN0()
    object e : gN0()
    object g : gN0()
    class i(val a: JL0, val b: Int) : gN0()
    object j : gN0()
    class k(val a: Int?, val b: String?, val c: String?) : gN0()
}

/** The kinds of my page's parts. */
enum class qm1 { PROFILE, WALLET, MY_ACTIVITY, MENU }

/** My page's content. */
sealed class hN0 {
    /** Signed out. */
    object a : hN0()

    /** Loading. */
    object b : hN0()

    /** The signed-in user's parts [a] (kept in [Parts], beside the parts' type named `a`). */
    abstract class Parts(val a: List<c.a>) : hN0()

    class c(parts: List<c.a>) : Parts(parts) {
        sealed class a {
            abstract fun a(): qm1

            class e(val a: String, val b: String?) : a() {
                override fun a() = qm1.PROFILE
            }

            class b(val a: Int, val b: Int) : a() {
                override fun a() = qm1.WALLET
            }

            /** Reservations [a], reviews [b], children [c], favourites [d]. */
            class f(val a: Int, val b: Int, val c: Int, val d: Int) : a() {
                override fun a() = qm1.MY_ACTIVITY
            }

            class d(val a: List<JL0>) : a() {
                override fun a() = qm1.MENU
            }
        }
    }
}

/** My page's state: its content [a]. */
class KL0(val a: hN0) : Uu1

/** The loaded content [content] with its parts replaced by [items]. */
fun iN0(content: hN0.c, items: List<hN0.c.a>): (Uu1) -> Uu1 = { KL0(hN0.c(items)) }

/** The state stays as it is. */
object jN0 {
    val h: (Uu1) -> Uu1 = { it }
}

/** Signed out. */
object mN0 {
    val h: (Uu1) -> Uu1 = { KL0(hN0.a) }
}

/** My page's navigator. */
class jQ0

/** Loads the signed-in user's page: name, points, coupons, activity counts and menu. */
fun kN0(viewModel: MyPageViewModel, @Suppress("UNUSED_PARAMETER") continuation: Any?): suspend CoroutineScope.() -> kotlin.Unit = {
    runCatching { AppGraph.get(FN1::class.java).a() }.onSuccess { info ->
        val user = info.data
        if (user == null) viewModel.g(mN0.h) else viewModel.g { _: Uu1 ->
            KL0(hN0.c(listOf(
                hN0.c.a.e(user.realName?.takeIf { it.isNotEmpty() } ?: user.username.orEmpty(), user.userLevel),
                hN0.c.a.b(user.pointAmount, user.couponCount),
                hN0.c.a.f(user.reservationCount, user.reviewCount, user.childrenCount, user.favoriteCount),
                hN0.c.a.d(JL0.values().filter { it != JL0.LOGIN }),
            )))
        }
    }.onFailure {
        viewModel.e(BM1.c(it))
        viewModel.g(jN0.h)
    }
}

/** The my page tab. */
class MyPageFragment : BaseFragment<MyPageBinding>() {
    val viewModel: MyPageViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        MyPageBinding(inflater.inflate(R.layout.fragment_my_page, container, false))

    override fun setObserver() {
        viewModel.d<KL0, Any>(viewLifecycleOwner, ::render, ::onEffect)
        mainViewModel.myPageReselectEvent.observe(viewLifecycleOwner) { viewModel.f(tL0.e(true)) }
    }

    override fun onResume() {
        super.onResume()
        viewModel.f(tL0.d)
    }

    private fun render(state: KL0) {
        val column = binding.content
        column.removeAllViews()
        when (val content = state.a) {
            hN0.a -> {
                column.addView(line(getString(R.string.mypage_signed_out)))
                listOf(JL0.LOGIN, JL0.RESERVATION, JL0.NOTICE, JL0.SETTING).forEach { menu -> column.addView(line(getString(menu.title)) { viewModel.f(tL0.a(menu)) }) }
            }
            hN0.b -> column.addView(line(getString(R.string.mypage_loading)))
            is hN0.Parts -> content.a.forEach { part ->
                when (part) {
                    is hN0.c.a.e -> column.addView(line(getString(R.string.mypage_name, part.a)) { viewModel.f(tL0.f) })
                    is hN0.c.a.b -> {
                        column.addView(line(getString(R.string.mypage_points, NumberFormatter.format(part.a))) { viewModel.f(tL0.g) })
                        column.addView(line(getString(R.string.mypage_coupons, part.b)) { viewModel.f(tL0.h) })
                    }
                    is hN0.c.a.f -> column.addView(line(getString(R.string.mypage_activity, part.a, part.b, part.d)) { viewModel.f(tL0.i(JL0.RESERVATION, part.a)) })
                    is hN0.c.a.d -> part.a.forEach { menu -> column.addView(line(getString(menu.title)) { viewModel.f(tL0.a(menu)) }) }
                }
            }
        }
    }

    private fun onEffect(effect: Any) {
        val context = context ?: return
        when (effect) {
            is gN0.b -> open(context, effect.a)
            gN0.c -> open(context, JL0.CHILD)
            gN0.d -> open(context, JL0.PROFILE)
            gN0.e -> open(context, JL0.LOGIN)
            gN0.g -> open(context, JL0.POINT)
            gN0.j -> open(context, JL0.COUPON)
            is gN0.i -> open(context, effect.a)
            is gN0.k -> effect.c?.let { HomeLinks.openWeb(context, effect.b, it) }
            is yM1 -> if (effect is yM1.a) (activity as? NavigationUtils<*>)?.x() else lC.e(context, effect.a)
        }
    }

    private fun open(context: Context, menu: JL0) {
        when (menu) {
            else -> HomeLinks.open(context, "com.dordarix.dordarix.features." + menu.screen)
        }
    }

    private fun line(text: String, onClick: (() -> Unit)? = null) = TextView(requireContext()).apply {
        this.text = text
        setPadding(0, 16, 0, 16)
        onClick?.let { click -> setOnClickListener { click() } }
    }
}

/** Binding of `fragment_my_page`: one column. */
class MyPageBinding(root: View) : SimpleDataBinding(root) {
    val content: LinearLayout = root.requireViewById(R.id.myPageContent)
}
