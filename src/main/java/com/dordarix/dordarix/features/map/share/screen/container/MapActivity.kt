/*
 * Hosts a map screen that switches between a play view (category chips plus CategoryMapFragment)
 * and a stay view (date and people filter bar plus StayMapFragment). Launch options are read
 * lazily from intent extras, and updateTabs picks a mode and asks MapViewModel to load it. The
 * view model then drives render with states and handleSideEffect with one-off effects, both wired
 * up in setObserver. render builds each mode's fragment once, hands it the activity's view model,
 * and swaps it into the single map container. Activity results are forwarded to whichever
 * fragments exist.
 */
package com.dordarix.dordarix.features.map.share.screen.container

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.commit
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.internal.ActivityMapBinding
import com.google.internal.BaseBindingActivity
import com.google.internal.CategoryAdapter
import com.google.internal.CategoryClickCallback
import com.google.internal.CategoryConfig
import com.google.internal.CategoryMapFragment
import com.google.internal.CheckInBtnClickListener
import com.google.internal.ContentType
import com.google.internal.DateUtil
import com.google.internal.DistrictResetRunnable
import com.google.internal.FilterBottomSheetDialog
import com.google.internal.FilterDialogType
import com.google.internal.FindLocationClickListener
import com.google.internal.LatLngPair
import com.google.internal.LocationIconResetRunnable
import com.google.internal.MapOrbitState
import com.google.internal.MapSideEffect
import com.google.internal.MinusBtnClickListener
import com.google.internal.MyDistrictClickListener
import com.google.internal.NumberFormatter
import com.google.internal.PeopleCountCallback
import com.google.internal.PlusBtnClickListener
import com.google.internal.SpaceItemDecoration
import com.google.internal.StayCalendarCallback
import com.google.internal.StayFilterClickListener
import com.google.internal.StayFilterModel
import com.google.internal.StayFilterSet
import com.google.internal.StayMapFragment
import com.google.internal.TabsClickListener
import com.google.internal.TextViewUtil
import com.google.internal.ViewDrawableUtil
import com.dordarix.model.dordarixModel.CheckInOutModel
import com.dordarix.model.dordarixModel.PlayFilterModel
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.map.share.viewModel.MapViewModel

/**
 * A screen that displays a map.
 * It switches between the play and stay content.
 */
class MapActivity : BaseBindingActivity<ActivityMapBinding>() {

    /**
     * Each extra is read only on first access, and the safe cast turns a missing key or a value of
     * another type into null instead of throwing.
     */
    private val filterModelExtra: PlayFilterModel? by lazy {
        intent.getSerializableExtra("KEY_FILTER") as? PlayFilterModel
    }

    private val categoryConfigExtra: CategoryConfig? by lazy {
        intent.getSerializableExtra("KEY_CATEGORY_CONFIG") as? CategoryConfig
    }

    private val initialLatLngExtra: LatLngPair? by lazy {
        intent.getSerializableExtra("KEY_INITIAL_LATLNG") as? LatLngPair
    }

    private val filterSetExtra: StayFilterSet? by lazy {
        intent.getSerializableExtra("filterSet") as? StayFilterSet
    }

    private val filterExtra: StayFilterModel? by lazy {
        intent.getSerializableExtra("filter") as? StayFilterModel
    }

    private val contentTypeExtra: ContentType? by lazy {
        intent.getSerializableExtra("contentType") as? ContentType
    }

    /**
     * A missing or non-Boolean extra defaults to true, so the tabs show unless the caller
     * explicitly passes false.
     */
    private val showContentTabExtra: Boolean by lazy {
        intent.getSerializableExtra("showContentTab") as? Boolean ?: true
    }

    val viewModel: MapViewModel by viewModels()
    /**
     * One dialog field serves both the stay calendar and the people-count picker, so a single
     * visibility check stops either from opening over the other.
     */
    private var calendarDialog: FilterBottomSheetDialog? = null
    /**
     * Each fragment stays null until its mode is first rendered and is then kept, so later renders
     * re-attach the same instance instead of building a new one.
     */
    private var categoryFragment: CategoryMapFragment? = null
    private var filterFragment: StayMapFragment? = null

    /**
     * Delay before a posted reset task runs: 3000 ms after the district or current-location state
     * is shown as selected.
     */
    private val locationDelayMillis: Long = 3000
    /**
     * Lazy makes this a single Runnable instance, which removeCallbacks needs in order to cancel a
     * pending post; a new instance on each use would never match the posted one.
     */
    private val currentLocationHideTask: Runnable by lazy {
        LocationIconResetRunnable(this, 2)
    }
    private val districtHideTask: Runnable by lazy {
        DistrictResetRunnable(1, this)
    }

    /**
     * Applies one-off effects from the view model to views and dialogs; unlike render, nothing
     * here is replayed from stored state.
     */
    private fun handleSideEffect(state: MapSideEffect) {
        when (state) {
            is MapSideEffect.UpdateTitle -> binding.titleText.text = state.text
            is MapSideEffect.UpdateFilterIcon -> binding.checkInBtn.setImageResource(if (state.hasFilter) R.drawable.ic_check_in else R.drawable.ic_check_out)
            is MapSideEffect.ShowStayCalendar -> {
                // The check against true treats both a null dialog and a hidden one as free, so
                // the first tap (dialog null, isVisible null, null != true) shows the dialog and a
                // second tap while it is open does nothing.
                if (calendarDialog?.isVisible != true) {
                    val callback = StayCalendarCallback(state.stayMode, this)
                    // The picker opens on the current stay mode's check-in and check-out, and the
                    // callback keeps that same mode and this activity so the result can be
                    // applied.
                    calendarDialog =
                        FilterBottomSheetDialog(FilterDialogType.STAY_CALENDAR.ordinal, this, this, state.stayMode.filterSet.inOutDateRange.checkIn, state.stayMode.filterSet.inOutDateRange.checkOut, callback)
                    calendarDialog?.show(supportFragmentManager, calendarDialog?.tag)
                }
            }
            is MapSideEffect.ShowPeopleCount -> {
                if (calendarDialog?.isVisible != true) {
                    val callback = PeopleCountCallback(state.stayMode, this)
                    // This uses a different constructor from the calendar and receives the whole
                    // check-in/out range instead of the two separate dates.
                    calendarDialog = FilterBottomSheetDialog(FilterDialogType.PEOPLE_COUNT.ordinal, this, state.stayMode.filterSet.inOutDateRange, callback)
                    calendarDialog?.show(supportFragmentManager, calendarDialog?.tag)
                }
            }
            is MapSideEffect.UpdateCategories -> {
                // If the recycler view has no CategoryAdapter yet, the effect is dropped and
                // nothing changes.
                val adapter = binding.categoryRecyclerView.adapter as? CategoryAdapter ?: return
                // Items are cleared before adding, so each update replaces the list; null or empty
                // categories leave the list empty.
                adapter.items.clear()
                val categories = state.categories
                if (!categories.isNullOrEmpty()) {
                    adapter.addData(categories)
                }
            }
            is MapSideEffect.MyDistrictState -> {
                if (state.isSelected) {
                    TextViewUtil.setTextColorRes(binding.myDistrictTv, R.color.primary)
                    // The auto-reset is scheduled only when the effect asks for it; removing the
                    // pending task first restarts the 3-second window on repeated selection
                    // instead of stacking resets.
                    if (state.postDelayedReset) {
                        binding.myDistrictTv.removeCallbacks(districtHideTask)
                        binding.myDistrictTv.postDelayed(districtHideTask, locationDelayMillis)
                    }
                    ViewDrawableUtil.setDrawableRes(R.drawable.black_primary_oval, binding.myDistrictLayout)
                } else {
                    TextViewUtil.setTextColorRes(binding.myDistrictTv, R.color.black)
                    ViewDrawableUtil.setDrawableRes(R.drawable.white_gray6_oval, binding.myDistrictLayout)
                }
            }
            is MapSideEffect.CurrentLocationState -> {
                if (state.isSelected) {
                    ViewDrawableUtil.setDrawableRes(R.drawable.ic_current_location_pressed, binding.currentLocationImage)
                    // Unlike the district state, a selected current-location icon always gets a
                    // reset scheduled, using the same cancel-then-post restart.
                    binding.currentLocationImage.removeCallbacks(currentLocationHideTask)
                    binding.currentLocationImage.postDelayed(currentLocationHideTask, locationDelayMillis)
                } else {
                    ViewDrawableUtil.setDrawableRes(R.drawable.ic_current_location, binding.currentLocationImage)
                }
            }
            is MapSideEffect.ShowMapControls -> {
                binding.myDistrictLayout.visibility = View.VISIBLE
                binding.findLocation.visibility = View.VISIBLE
                // Tabs come back only if the launch allowed them, so this effect cannot override
                // showContentTab = false, while HideMapControls hides them without checking.
                if (showContentTabExtra) {
                    binding.layoutTabs.visibility = View.VISIBLE
                }
                // This flushes the visibility changes to the layout now rather than on the next
                // binding frame.
                binding.executePendingBindings()
            }
            is MapSideEffect.HideMapControls -> {
                binding.myDistrictLayout.visibility = View.GONE
                binding.findLocation.visibility = View.GONE
                binding.layoutTabs.visibility = View.GONE
                binding.executePendingBindings()
            }
        }
    }

    /**
     * Sets up the screen for the current mode. None leaves the screen as it is and also leaves
     * skipNextRender untouched.
     */
    private fun render(state: MapOrbitState) {
        when (val mode = state.mode) {
            is MapOrbitState.Mode.None -> Unit
            is MapOrbitState.Mode.Play -> {
                // skipNextRender is a one-shot flag on the view model: it is cleared here, so
                // exactly one play or stay render is skipped.
                if (viewModel.skipNextRender) {
                    viewModel.skipNextRender = false
                    return
                }
                binding.categoryRecyclerView.visibility = View.VISIBLE
                binding.checkInBtn.visibility = View.VISIBLE
                binding.stayFilterLayout.visibility = View.GONE
                binding.myDistrictLayout.visibility = View.VISIBLE

                // 초기 필터 상태에 따라 필터 아이콘 설정
                viewModel.postSideEffect(MapSideEffect.UpdateFilterIcon(!(filterModelExtra?.isReset() ?: true)))

                // 프래그먼트를 한 번만 생성하고 데이터를 한 번만 삽입
                if (categoryFragment == null) {
                    // The fragment's arguments come from the first play mode that is rendered;
                    // later play states do not rebuild or update them.
                    categoryFragment = CategoryMapFragment().apply {
                        arguments = Bundle().apply {
                            putSerializable("categoryConfig", mode.categoryConfig)
                            putSerializable("firstLatLngPair", mode.firstLatLngPair)
                            putSerializable("filterModel", mode.filter)
                        }
                        // The fragment gets the activity's MapViewModel instance, so both read and
                        // post through the same state.
                        viewModel = this@MapActivity.viewModel
                    }
                }

                // Listeners are rebound on every render because they capture the current mode
                // object, which changes between states.
                bindButtonListeners(mode)

                categoryFragment?.let {
                    // Replacing the container with the kept instance lets switching play, then
                    // stay, then play restore the same CategoryMapFragment instead of a new one.
                    supportFragmentManager.commit {
                        replace(binding.fragmentContainerView_map.id, it)
                    }
                }
                binding.executePendingBindings()
            }
            is MapOrbitState.Mode.Stay -> {
                if (viewModel.skipNextRender) {
                    viewModel.skipNextRender = false
                    return
                }
                binding.categoryRecyclerView.visibility = View.GONE
                binding.checkInBtn.visibility = View.GONE
                binding.stayFilterLayout.visibility = View.VISIBLE
                binding.myDistrictLayout.visibility = View.GONE
                // The filter bar shows the date range from every stay render, even when the
                // fragment already exists.
                binding.stayFilterLayout.setData(mode.filterSet.inOutDateRange)
                binding.stayFilterLayout.visibility = View.VISIBLE

                // The click listener captures this mode, so the calendar and people-count effects
                // it triggers work on the latest filter set.
                binding.stayFilterLayout.setOnFilterClickListener(StayFilterClickListener(mode, this))

                if (filterFragment == null) {
                    val filterSet = mode.filterSet
                    // This writes the tab flag into the mode's filterSet object before it is
                    // serialized into the arguments, and only when the fragment is first created.
                    filterSet.showContentTab = showContentTabExtra
                    val filter = mode.filter
                    filterFragment = StayMapFragment().apply {
                        arguments = Bundle().apply {
                            putSerializable("filterSet", filterSet)
                            putSerializable("filter", filter)
                        }
                        viewModel = this@MapActivity.viewModel
                    }
                }

                bindButtonListeners(mode)

                filterFragment?.let {
                    supportFragmentManager.commit {
                        replace(binding.fragmentContainerView_map.id, it)
                    }
                }
                binding.executePendingBindings()
            }
        }
    }

    private fun bindButtonListeners(data: MapOrbitState.Mode) {
        // Both listeners receive the mode current at bind time, plus this activity.
        binding.layoutTabs.setOnClickListener(TabsClickListener(1, data, this))
        binding.findLocation.setOnClickListener(FindLocationClickListener(0, data, this))
    }

    override fun initBinding(layoutInflater: LayoutInflater): ActivityMapBinding {
        return ActivityMapBinding.inflate(layoutInflater)
    }

    // 필터 결과를 지도 프래그먼트에 전달
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results go to both fragments; a fragment whose mode has never been rendered is null and
        // is skipped.
        super.onActivityResult(requestCode, resultCode, data)
        categoryFragment?.onActivityResult(requestCode, resultCode, data)
        filterFragment?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * One-time setup: the horizontal category list, the fixed button listeners, the tab
     * visibility, and the first map load through updateTabs.
     */
    override fun onInitBinding() {
        binding.categoryRecyclerView.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            itemAnimator = DefaultItemAnimator()
            // The adapter is created here, before any UpdateCategories effect arrives, which is
            // what lets that effect's adapter cast succeed.
            adapter = CategoryAdapter().apply {
                onItemClick = CategoryClickCallback(this@MapActivity)
            }
            // Existing decorations are removed so running this again does not stack spacing; one
            // SpaceItemDecoration is then added with 8 dp top and bottom, 2 dp start and end, and
            // 16 dp left and right spacing, each converted to pixels.
            while (itemDecorationCount > 0) {
                removeItemDecorationAt(0)
            }
            (NumberFormatter.dpToPx(8)
            .let { topPadding: Int ->
                NumberFormatter.dpToPx(8).let { bottomPadding: Int ->
                    NumberFormatter.dpToPx(2).let { startPadding: Int ->
                        NumberFormatter.dpToPx(2).let { endPadding: Int ->
                            NumberFormatter.dpToPx(16).let { decorationLeftSpace: Int ->
                                NumberFormatter.dpToPx(16).let { decorationRightSpace: Int ->
                                    addItemDecoration(
                                        SpaceItemDecoration(
                                            topPadding,
                                            bottomPadding,
                                            startPadding,
                                            endPadding,
                                            decorationLeftSpace,
                                            decorationRightSpace
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            })
        }

        // These listeners hold only this activity and are set once, unlike the tab and
        // find-location listeners that render rebinds with each mode.
        binding.myDistrictLayout.setOnClickListener(MyDistrictClickListener(2, this))

        binding.plusBtn.setOnClickListener(PlusBtnClickListener(2, this))

        binding.minusBtn.setOnClickListener(MinusBtnClickListener(this, 1))

        binding.checkInBtn.setOnClickListener(CheckInBtnClickListener(this, 0))

        // This sets the starting tab visibility; the map-control effects later change it within
        // the same limit.
        binding.layoutTabs.visibility = if (showContentTabExtra) View.VISIBLE else View.GONE

        // Only ContentType.PlAY opens the play tab; any other value, including a missing extra,
        // opens the stay tab.
        if (contentTypeExtra == ContentType.PlAY) {
            if (categoryConfigExtra != null) {
                val isCategoryAdapter = binding.categoryRecyclerView.adapter is CategoryAdapter
            }
            updateTabs(true)
        } else {
            updateTabs(false)
        }
    }

    /**
     * The parent's observers are registered first, then this view model's state and side-effect
     * streams are tied to this activity's lifecycle.
     */
    override fun setObserver() {
        super.setObserver()
        viewModel.observe(
            this@MapActivity,
            ::render,
            ::handleSideEffect,
        )
    }

    /**
     * Restyles the two tab halves for the chosen mode, then asks the view model to load that map;
     * the resulting state reaches render through the observer.
     */
    fun updateTabs(playTabSelected: Boolean) {
        if (playTabSelected) {  // Play 탭 클릭
            binding.topTabLayout.setBackgroundResource(R.drawable.tint_tertiary_top_round50_bottom_round0)
            TextViewUtil.setTextColorRes(binding.topTabTitle, R.color.tint_secondary)
            binding.bottomTabLayout.setBackgroundResource(R.drawable.tint_secondary_top_round0_bottom_round50)
            TextViewUtil.setTextColorRes(binding.bottomTabTitle, R.color.dim_low)
        } else {  // Stay 탭 클릭
            binding.topTabLayout.setBackgroundResource(R.drawable.tint_secondary_top_round50_bottom_round0)
            TextViewUtil.setTextColorRes(binding.topTabTitle, R.color.dim_low)
            binding.bottomTabLayout.setBackgroundResource(R.drawable.tint_tertiary_top_round0_bottom_round50)
            TextViewUtil.setTextColorRes(binding.bottomTabTitle, R.color.tint_secondary)
        }

        binding.executePendingBindings()

        if (playTabSelected) {
            // Play extras are passed as they are, so any that are null are left for the view model
            // to handle.
            viewModel.loadPlayMap(
                filterModelExtra,
                categoryConfigExtra,
                initialLatLngExtra,
            )
        } else {
            // Without a filterSet extra, a fresh set is built from DateUtil's default check-in and
            // check-out times. Without a filter extra, a new StayFilterModel() is used.
            viewModel.loadStayMap(
                filterSetExtra ?: StayFilterSet(
                    inOutDateRange = CheckInOutModel(
                        DateUtil.getDefaultCheckInOut().first.time,
                        DateUtil.getDefaultCheckInOut().second.time,
                    ),
                ),
                filterExtra ?: StayFilterModel(),
            )
        }
    }
}
