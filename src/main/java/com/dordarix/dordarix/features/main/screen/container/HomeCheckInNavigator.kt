/*
 * Works as a no-argument callback that returns Unit. It finds the tab selected in the activity's
 * hub fragment and takes that tab's fragment from the pager adapter. When that fragment is a
 * check-in tab whose loaded check-in date has already passed, it restarts the main activity on the
 * home page. Nothing happens when there is no hub fragment or the selected fragment is of another
 * type.
 */
package com.dordarix.dordarix.features.main.screen.container

import androidx.fragment.app.Fragment
import com.google.internal.CheckInState
import com.google.internal.CheckInTabFragment
import com.google.internal.DateUtils
import com.google.internal.LambdaBase
import com.google.internal.LambdaSupplier
import com.google.internal.MainPageType
import com.google.internal.TabContentFragment
import com.google.internal.TabPagerAdapter
import com.google.internal.TabPagerBinding

class HomeCheckInNavigator(val activity: MainActivity) : LambdaBase(0), LambdaSupplier<Any> {
    override fun invoke(): Any {
        activity.hubFragment()?.let { hubFragment ->
            val adapter = (hubFragment.binding as TabPagerBinding).viewPager.adapter
            val asFragment = (adapter as? TabPagerAdapter)?.f(
                (hubFragment.binding as TabPagerBinding).tabLayout,
                (hubFragment.binding as TabPagerBinding).tabLayout.selectedTabPosition
            ) as? Fragment

            val homeFragment = when (asFragment) {
                is TabContentFragment -> asFragment
                is CheckInTabFragment -> asFragment
                else -> null
            }

            if (homeFragment is CheckInTabFragment) {
                val checkIn =
                    (homeFragment.viewModel().stateHolder.uiState.value as CheckInState.Loaded).data.checkIn
                if (DateUtils.isPastDate(checkIn)) {
                    MainActivity.HomeLauncher.startPage(activity, MainPageType.MainPageTypeValues.MainPageHomeTypeFragment)
                }
            }
        }
        return Unit
    }
}
