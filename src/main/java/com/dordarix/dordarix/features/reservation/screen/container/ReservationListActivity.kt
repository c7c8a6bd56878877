/*
 * Shows reservations on a two-tab screen, PLAY and STAY, above a pager whose swiping and scrolling
 * are switched off, so the page changes only through tab selection. Launch options arrive as
 * intent extras written by ReservationListNavigator and are read lazily on first access.
 * onInitBinding sets up the close click, the pager and the custom tab views, then opens the tab
 * that stayReservation chooses. onResume calls the pager adapter's h() each time the screen
 * resumes.
 */
package com.dordarix.dordarix.features.reservation.screen.container

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater

import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil

import com.google.android.material.tabs.TabLayout
import com.google.internal.Bd1
import com.google.internal.Cd1
import com.google.internal.Ed1
import com.google.internal.O2
import com.google.internal.OG
import com.google.internal.e4
import com.google.internal.eH1
import com.google.internal.gH1
import com.google.internal.l20
import com.google.internal.pa0
import com.dordarix.dordarix.R
import com.dordarix.dordarix.core.utils.widgets.view.DisableSwipeViewPager

class ReservationListActivity : pa0<e4>() {

    override fun initBinding(
        layoutInflater: LayoutInflater,
    ): e4 = DataBindingUtil.inflate(layoutInflater, R.layout.activity_reservation_list, null, false)

    /**
     * A missing extra gives false, which selects the PLAY tab.
     */
    private val stayReservation: Boolean by lazy {
        intent.getBooleanExtra("stayReservation", false)
    }
    private val useAnimation: Boolean by lazy {
        intent.getBooleanExtra("useAnimation", false)
    }
    /**
     * start and startStay default reservationState to null, and startClearTop writes none, so the
     * adapter then receives an empty string.
     */
    private val reservationState: String by lazy {
        intent.getStringExtra("reservationState") ?: ""
    }

    private val pagerAdapter by lazy {
        Ed1(supportFragmentManager, reservationState)
    }

    /**
     * Declaration order is the page index: PLAY is 0 and STAY is 1. Tabs are added in this order
     * and setCurrentItem uses the ordinal, so reordering moves both together.
     */
    enum class Tab(@StringRes val value: Int) {
        PLAY(R.string.text_play),
        STAY(R.string.text_stay),
    }

    override fun onInitBinding() = binding.run {
        super.onInitBinding()
        setLifecycleOwner(this@ReservationListActivity)
        executePendingBindings()

        d.setOnClickListener {
            finish()
        }

        b.run {

            setAllowedSwipeDirection(
                DisableSwipeViewPager.SwipeDirection.NONE,
            )
            addOnPageChangeListener(
                TabLayout.TabLayoutOnPageChangeListener(c),
            )
            isScrollEnabled = false
            // With two pages, a limit of 2 keeps both alive once they are created.
            offscreenPageLimit = 2
            adapter = pagerAdapter
        }

        c.run {
            val ctx = this@ReservationListActivity

            addOnTabSelectedListener(Cd1(ctx))

            Tab.values().forEach {
                // Each tab gets its own inflated view, whose text comes from the enum's string
                // resource.
                val customView: OG = DataBindingUtil.inflate(ctx.layoutInflater, R.layout.custom_reservation_tab, null, false)
                customView.c.run {
                    text = getString(it.value)
                    eH1.b(this, l20.LARGE_TITLE7.type)
                    gH1.h(this, R.color.gray_3)
                }
                addTab(newTab().setCustomView(customView.root))
            }
        }

        // 선택적 예약 그룹으로 viewPager 위치 변경
        val activeTab = if (stayReservation) Tab.STAY else Tab.PLAY
        // Passing false jumps without animation. For example, stayReservation true picks STAY, so
        // page 1 opens.
        b.setCurrentItem(activeTab.ordinal, false)

        // 예약 데이터 체크 evnet
        this@ReservationListActivity.d = Bd1(this@ReservationListActivity)
    }

    override fun onResume() {
        super.onResume()
        pagerAdapter.h()
    }

    enum class StartType {
        START,
        STAY_START,
        START_CLEAR_TOP,
    }

    /**
     * Each method builds an explicit intent carrying the extras this activity reads, and records
     * which method was used as a StartType ordinal under startType.
     */
    internal object ReservationListNavigator {

        fun start(
            ctx: Context,
            useAnimation: Boolean = false,
            reservationState: String? = null,
        ) {
            ctx.startActivity(
                Intent(ctx, ReservationListActivity::class.java).apply {
                    putExtra("useAnimation", useAnimation)
                    putExtra("reservationState", reservationState)
                    putExtra("startType", StartType.START.ordinal)
                },
            )
            // The O2.g transition runs only when the context is an Activity and useAnimation is
            // true.
            if (ctx is Activity && useAnimation) {
                O2.g(ctx)
            }
        }

        fun startStay(
            ctx: Context,
            reservationState: String? = null,
            stayReservation: Boolean,
        ) {
            ctx.startActivity(
                Intent(ctx, ReservationListActivity::class.java).apply {
                    putExtra("stayReservation", stayReservation)
                    // startStay and startClearTop both always write useAnimation as false.
                    putExtra("useAnimation", false)
                    putExtra("reservationState", reservationState)
                    putExtra("startType", StartType.STAY_START.ordinal)
                },
            )
        }

        fun startClearTop(
            ctx: Context,
            stayReservation: Boolean = false,
        ) {
            ctx.startActivity(
                Intent(ctx, ReservationListActivity::class.java).apply {
                    putExtra("stayReservation", stayReservation)
                    putExtra("useAnimation", false)
                    putExtra("startType", StartType.START_CLEAR_TOP.ordinal)
                    // With CLEAR_TOP, if an instance already exists in the task, the activities
                    // above it are finished instead of stacking a new copy.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                },
            )
        }
    }
}
