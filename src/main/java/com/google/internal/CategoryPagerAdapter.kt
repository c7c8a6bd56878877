package com.google.internal

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The play category list's pages: one contents list per tab; [fragments] are the pages made so far. */
class CategoryPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val tabs: List<CategoryTab>,
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    val fragments = ArrayList<Fragment>()

    override fun getItemCount() = tabs.size

    override fun createFragment(position: Int): Fragment =
        CategoryContentListFragment().apply {
            arguments = Bundle().apply { putSerializable(CategoryContentListFragment.KEY_TAB, tabs[position]) }
        }.also { fragments.add(it) }
}
