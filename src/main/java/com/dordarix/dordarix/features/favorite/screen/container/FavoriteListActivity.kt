/*
 * Shows favorites as tabbed pages. onInitBinding gives observeFavoritesCount two callbacks. One
 * builds the pager from a Boolean, and the other fills the tab strip from FavoriteTab and picks
 * the starting page from the stayLike extra. A page-change listener links the pager to the
 * TabLayout, and Launcher starts the screen.
 */
package com.dordarix.dordarix.features.favorite.screen.container

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.ViewDataBinding
import com.google.android.material.tabs.TabLayout
import com.google.internal.ActivityFavoriteListBinding
import com.google.internal.BaseFavoriteListActivity
import com.google.internal.CustomTabFavoriteBinding
import com.google.internal.FavoritePagerAdapter
import com.google.internal.FavoriteTab
import com.google.internal.TypographyStyle
import com.google.internal.afterStartActivity
import com.google.internal.animatedClick
import com.google.internal.observeFavoritesCount
import com.google.internal.setTextColorRes
import com.google.internal.setTypography
import com.dordarix.dordarix.R

class FavoriteListActivity : BaseFavoriteListActivity() {

    /**
     * The value is lazy, so the intent is read only on first use, and a missing extra reads as
     * false.
     */
    private val stayLike = lazy { intent.getBooleanExtra("stayLike", false) }

    override fun initBinding(layoutInflater: LayoutInflater): ViewDataBinding =
        ActivityFavoriteListBinding.inflate(layoutInflater)

    override fun onInitBinding() {
        super.onInitBinding()
        binding.lifecycleOwner = this
        binding.setActivity(this)
        binding.executePendingBindings()
        observeFavoritesCount(this, this, lifecycle, { setupPager(this, it) }, { populateTabs(this) })
        dialogEvents = { finish() }
    }


    fun onAnimClick(view: View) = view.animatedClick {
        when (view.id) {
            R.id.backIv -> onBackPressedDispatcher.onBackPressed()
        }
    }

    class Launcher {
        companion object {
            /**
             * This always puts stayLike as false, so a screen opened through the launcher starts
             * on the PLAY tab. afterStartActivity runs only when the context is an Activity.
             */
            fun start(context: Context) {
                val intent = Intent(context, FavoriteListActivity::class.java).apply {
                    putExtra("stayLike", false)
                }
                context.startActivity(intent)
                if (context is Activity) afterStartActivity(context)
            }
        }
    }

    companion object {


        private fun setupPager(activity: FavoriteListActivity, isStay: Boolean) {
            val pagerView = (activity.binding as ActivityFavoriteListBinding).viewPager
            val tabLayout = activity.binding.tabLayout
            // TabLayoutOnPageChangeListener keeps the selected tab in step with the pager's
            // current page.
            pagerView.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
            tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(pagerView))
            pagerView.setAdapter(FavoritePagerAdapter(activity.supportFragmentManager, isStay))
        }

        private fun populateTabs(activity: FavoriteListActivity) {
            val tabLayout = (activity.binding as ActivityFavoriteListBinding).tabLayout
            // Tabs are added in enum declaration order, so each tab's position equals its
            // FavoriteTab ordinal, and the page selection below depends on that.
            enumValues<FavoriteTab>().forEach {
                val tab =
                    CustomTabFavoriteBinding.inflate(activity.layoutInflater).apply {
                        setTypography(tabTitle, TypographyStyle.LABEL5.type)
                        setTypography(tabTitleCount, TypographyStyle.BODY9.type)
                        tabTitle.text = it.value
                        setTextColorRes(tabTitle, R.color.gray_3)
                        setTextColorRes(tabTitleCount, R.color.gray_3)
                        executePendingBindings()
                    }


                tabLayout.addTab(tabLayout.newTab().setCustomView(tab.root))
            }
            if (activity.stayLike.value) {
                // With false, the pager jumps without a smooth-scroll animation. For example,
                // stayLike true selects index STAY.ordinal, and otherwise PLAY.ordinal is
                // selected.
                activity.binding.viewPager.setCurrentItem(FavoriteTab.STAY.ordinal, false)
            } else {
                activity.binding.viewPager.setCurrentItem(FavoriteTab.PLAY.ordinal, false)
            }
        }
    }
}
