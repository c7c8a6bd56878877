/*
 * Banner carousel that sizes a horizontal ViewPager2 from the screen width, passes EventModel
 * lists to a BannerPagerAdapter and shows a "current / total" counter. The constructor starts it
 * with an empty list and the counter hidden. setData fills the adapter, turns on paging and the
 * counter only for two or more events, and refreshes the text. onPageSelected then keeps the text
 * current while the user swipes.
 */
package com.dordarix.dordarix.core.ui.component.views.event

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.internal.BannerPagerAdapter
import com.google.internal.EventBannerLayoutBinding
import com.google.internal.EventModel
import com.google.internal.getScreenWidth

class EventBannerLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val binding: EventBannerLayoutBinding = EventBannerLayoutBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        val screenWidth = getScreenWidth(getContext())
        binding.bannerPager.apply {
            // 배너 높이는 화면 너비의 62:375 비율
            layoutParams = ConstraintLayout.LayoutParams(
                screenWidth,
                screenWidth * 62 / 375
            )
        }
        binding.executePendingBindings()
        with(binding.bannerPager) {
            adapter = BannerPagerAdapter()
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            offscreenPageLimit = 1
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    updatePageIndicator(
                        position,
                        (adapter as? BannerPagerAdapter)?.getRealItemCount() ?: 0,
                    )
                }
            })
            (adapter as? BannerPagerAdapter)?.setData(arrayListOf())
        }
        binding.counterLayout.visibility = View.GONE
        updatePageIndicator(0, 1)
    }

    fun updatePageIndicator(pagerCurrentPosition: Int, pagerItemCount: Int) {
        // The position is zero-based, so item 0 of 3 reads "1 / 3".
        binding.bannerCounterTxt.text = "${
            ((pagerCurrentPosition + 1))
        } / $pagerItemCount"
        binding.executePendingBindings()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(eventList: ArrayList<EventModel>) {
        (binding.bannerPager.adapter as? BannerPagerAdapter)?.apply {
            setData(eventList)
            isCanMovePager = bannerModelList.size > 1
        }
        // With 0 or 1 events the counter stays hidden, although its text is still updated below.
        if (eventList.size < 2) {
            binding.counterLayout.visibility = View.GONE
        } else {
            binding.counterLayout.visibility = View.VISIBLE
        }
        updatePageIndicator(binding.bannerPager.currentItem, eventList.size)
    }
}
