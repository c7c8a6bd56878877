/*
 * Shows the user's own reviews on a two-tab screen backed by a view pager that cannot be swiped,
 * with tabs and pages kept in step by a page-change listener and a tab-selected listener. The
 * launcher puts a stay flag and a review key into the intent, and the activity reads them lazily
 * to build the pager adapter and to pick the starting tab. Clicks from the layout arrive through
 * onAnimClick, and a new intent that asks for the stay tab restarts the screen.
 */
package com.dordarix.dordarix.features.review.myReviewList.screen.container

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.ViewDataBinding
import com.google.android.material.tabs.TabLayout
import com.google.internal.ActivityReviewListBinding
import com.google.internal.BaseBindingActivity
import com.google.internal.CustomTabContentListBinding
import com.google.internal.MyReviewPagerAdapter
import com.google.internal.MyReviewTabSelectedListener
import com.google.internal.TypographyType
import com.google.internal.applyStartTransition
import com.google.internal.applyTypography
import com.google.internal.setColor
import com.google.internal.throttle
import com.dordarix.dordarix.R
import com.dordarix.dordarix.core.utils.widgets.view.DisableSwipeViewPager
import com.dordarix.dordarix.features.webView.basic.BasicWebViewActivity

class MyReviewActivity : BaseBindingActivity<ActivityReviewListBinding>() {
    /**
     * Read once on first use, so a later intent does not change it; onNewIntent restarts the
     * activity to apply a new stay flag.
     */
    private val stayFlag by lazy { intent.getBooleanExtra("STAY_REVIEW", false) }
    /**
     * Falls back to an empty string when the extra is missing, which is what happens when start is
     * called with a null reviewPk.
     */
    private val reviewPk by lazy { intent.getStringExtra("EXTRA_REVIEW_PK") ?: "" }


    private val pagerAdapter by lazy {
        MyReviewPagerAdapter(supportFragmentManager, reviewPk, stayFlag)
    }

    /**
     * Entry order sets both the tab order and the pager index: PLAY is 0 and STAY is 1, and the
     * starting page selection relies on this.
     */
    enum class ReviewTab(val value: String) {
        PLAY("레저"),
        STAY("숙박")
    }

    companion object Launcher {
        fun start(context: Context, reviewPk: String? = null, stayFlag : Boolean = false) {
            Intent(context, MyReviewActivity::class.java).apply {
                putExtra("STAY_REVIEW", stayFlag)
                putExtra("EXTRA_REVIEW_PK", reviewPk)
            }.also {
                context.startActivity(it)
                // The start transition is applied only when the context is an Activity and is
                // skipped for any other context.
                if (context is Activity) applyStartTransition(context)
            }
        }
    }

    override fun initBinding(layoutInflater: LayoutInflater): ViewDataBinding {
        return ActivityReviewListBinding.inflate(layoutInflater)
    }

    fun onAnimClick(view: View) {
        view.throttle {
            val id = view.getId()
            if (id == R.id.backIv) {
               onBackPressedDispatcher.onBackPressed()
            } else if (id == R.id.iconPointInfoImage || id == R.id.iconPointPolicy) {
                startActivity(Intent(this@MyReviewActivity, BasicWebViewActivity::class.java).apply {
                    putExtra("title", baseContext.getString(R.string.text_review_term))
                    putExtra("loadUrl", baseContext.getString(R.string.review_term))
                })
            }
        }
    }

    override fun onInitBinding() {
        super.onInitBinding()

        binding.lifecycleOwner = this
        binding.setClick(this)

        binding.viewPager.run {
            setAllowedSwipeDirection(DisableSwipeViewPager.SwipeDirection.NONE)
            // Existing page listeners are cleared first, so the tab-sync listener is the only one
            // attached.
            clearOnPageChangeListeners()
            addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabs))
            // Swiping is turned off both by direction and by flag, so pages change only through
            // tab selection or setCurrentItem.
            isSwipeEnabled = false
            setOffscreenPageLimit(1)
            adapter = pagerAdapter
        }

        // 탭 선택 리스너 설정
        binding.tabs.addOnTabSelectedListener(MyReviewTabSelectedListener(this))

        // "레저", "숙박" 탭 추가
        binding.tabs.run {
            // Each tab gets its own inflated custom view showing the enum label, styled with
            // LARGE_TITLE7 typography and the gray_3 color.
            ReviewTab.entries.forEach { tab ->
                val item = CustomTabContentListBinding.inflate(layoutInflater)
                item.text.let { title ->
                    title.text = tab.value
                    title.applyTypography(TypographyType.LARGE_TITLE7.type)
                    title.setColor(R.color.gray_3)
                }
                addTab(binding.tabs.newTab().setCustomView(item.root))
            }
        }

        // Runs after the tabs are added so the page-change listener has a tab to select, and the
        // false argument shows the first page without animation; for example, stayFlag true
        // selects index 1.
        binding.viewPager.setCurrentItem(if (stayFlag) { ReviewTab.STAY.ordinal } else { ReviewTab.PLAY.ordinal }, false)

        onBackAction = { finish() }
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        val newStayFlag = intent.getBooleanExtra("STAY_REVIEW", false)

        // Only a request for the stay tab has an effect, and a false flag leaves the screen as it
        // is.
        if (newStayFlag) {
            finish()
            // The current intent is reused with STAY_REVIEW set to true, so the restarted activity
            // keeps its review key and opens on the stay tab.
            val intent = this.intent.apply {
                putExtra("STAY_REVIEW", true)
            }
            // Zero animations on both sides of startActivity make the finish and restart look
            // instant.
            overridePendingTransition(0, 0)
            startActivity(intent)
            overridePendingTransition(0, 0)
        }
    }
}
