/*
 * Reacts when the main pager selects a page. It finds the fragment for the selected page and
 * notifies that fragment's view model. It then applies any tab queued in the main view model to
 * that page's inner tab layout. Last, it clears the top-bar-search flag so the flag only affects
 * one page selection.
 */
package com.dordarix.dordarix.features.main.screen.container

import androidx.viewpager2.widget.ViewPager2
import com.google.internal.ActivityMainBinding
import com.google.internal.MainPagerAdapter
import com.google.internal.MainTabEvent
import com.google.internal.MainTabFragment
import com.google.internal.TabPagerBinding

class TabPageChangeListener(val activity: MainActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // Pager fragments are tagged "f" followed by their position
        val currentTabFragment =
            ((activity.binding as ActivityMainBinding).viewPager.adapter as? MainPagerAdapter)?.fragmentManager?.findFragmentByTag("f$position") as? MainTabFragment
        currentTabFragment?.let { mainTabFragment ->
            if (!activity.mainViewModel().isTopBarSearch) {
                mainTabFragment.viewModel().onEvent(MainTabEvent.PageSelected)
            }
            val pendingTab = activity.mainViewModel().pendingTab
            // The queued tab's ordinal is used as the index into the inner tab layout, and the tab
            // is cleared after use so it is applied only once.
            pendingTab?.let {
                (mainTabFragment.binding as TabPagerBinding).tabLayout.selectTab(
                    (mainTabFragment.binding as TabPagerBinding).tabLayout.getTabAt(
                        pendingTab.ordinal
                    )
                )
                activity.mainViewModel().pendingTab = null

                if (!activity.mainViewModel().isTabSwitchDone) {
                    mainTabFragment.viewModel().onEvent(MainTabEvent.PendingTabSelected)
                    // This runs before isTopBarSearch is reset below, so the logged position still
                    // shows whether the switch came from the top-bar search.
                    activity.mainViewModel().trackSearchClick()
                }
            }
            activity.mainViewModel().isTopBarSearch = false
        }
    }
}
