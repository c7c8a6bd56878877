/*
 * Shows a horizontal row of recent plays and hides the whole section when the list is empty. For a
 * non-empty list, bindPlayList builds a fresh adapter tied to the view model, sets the margins,
 * copies the list into the adapter and flushes the data binding.
 */
package com.dordarix.dordarix.features.search.screen.play.common.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.internal.LayoutSearchRecentlyBinding
import com.google.internal.RecentlyPlay
import com.google.internal.RecentlyPlayAdapter
import com.google.internal.dpToPx
import com.dordarix.dordarix.features.search.screen.play.viewModel.PlaySearchViewModel

class SearchRecentlyLayout(
	context: Context,
	attr: AttributeSet?,
) : LinearLayout(context, attr) {
	/**
	 * Inflated without attaching, so init adds the root itself.
	 */
	val binding = LayoutSearchRecentlyBinding.inflate(LayoutInflater.from(context), this, false)

	init {
		addView(binding.root)
	}

	@SuppressLint("NotifyDataSetChanged")
	fun bindPlayList(
		playList: List<RecentlyPlay>,
		playSearchViewModel: PlaySearchViewModel,
	) {
		if (playList.isEmpty()) {
			binding.layoutRecently.visibility = GONE
		} else {
			binding.layoutRecently.visibility = VISIBLE
			// A new adapter is set on every non-empty bind, so the cast below finds the adapter
			// just created.
			setRecyclerView(playSearchViewModel)
			setMarginByRecyclerView(playList)
			(binding.rvRecently.adapter as? RecentlyPlayAdapter)?.let {
				it.items.clear()
				it.items.addAll(playList)
				it.notifyDataSetChanged()
			}
		}

		// Applies pending binding changes now rather than on the next frame.
		binding.executePendingBindings()
	}

	fun setRecyclerView(playSearchViewModel: PlaySearchViewModel) {
		binding.rvRecently.apply {
			adapter = RecentlyPlayAdapter(
				playSearchViewModel,
			)
			layoutManager =
				LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
		}
	}

	private fun setMarginByRecyclerView(playList: List<RecentlyPlay>) {
		(binding.layoutRecently.layoutParams as? LayoutParams)?.apply {
			// Only reached from bindPlayList with a non-empty list, which gives top 0 dp and
			// bottom 20 dp; params that are not LinearLayout params are left unchanged.
			if (playList.isEmpty()) {
				topMargin = 16.dpToPx()
				bottomMargin = 16.dpToPx()
			} else {
				topMargin = 0.dpToPx()
				bottomMargin = 20.dpToPx()
			}
		}
	}
}
