/*
 * A vertical, non-reversed layout manager for the fragment's list that, after each completed
 * layout, scrolls once when m().i is set. The flag is cleared before scrolling, so later layouts
 * don't repeat it.
 */
package com.dordarix.dordarix.features.reservation.screen.play.screen.container

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.internal.Hd1

class ReservationPlayFragmentSetRecyclerViewClosure3(private val fragment: Hd1) : LinearLayoutManager(
    fragment.requireContext(), LinearLayoutManager.VERTICAL, false,
) {

    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)

        fragment.run {
            if (m().i) {
                m().i = false

                // The target is g's height minus b's height, so 1200 minus 200 scrolls to y = 800.
                val calHeight = binding.g.measuredHeight - binding.b.measuredHeight
                binding.c.smoothScrollTo(0, calHeight)
            }
        }
    }
}
