/*
 * Hosts a map screen that switches between a category ("play") mode and a stay mode, each shown by
 * its own fragment in one shared container. Launch extras are read lazily from the intent and used
 * to pick the starting tab and to seed the filter action sent to the view model. The view model's
 * state drives render, which swaps the visible controls and the fragment. Its side effects drive
 * one-off UI work such as pickers, marker lists and timed highlights. Fixed click listeners are
 * set once at binding time, the filter buttons are rebound on every render, and activity results
 * are forwarded to whichever fragments exist.
 */
package com.dordarix.dordarix.features.map.screen.container

import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.internal.ActivityMapBinding
import com.google.internal.BaseActivity
import com.google.internal.ApplyPlayFilterAction
import com.google.internal.ApplyStayFilterAction
import com.google.internal.BackgroundSetter
import com.google.internal.CategoryAdapter
import com.google.internal.CategoryClickListener
import com.google.internal.CategoryConfig
import com.google.internal.CategoryFragment
import com.google.internal.ContentType
import com.dordarix.dordarix.features.map.screen.container.CurrentLocationRunnable
import com.google.internal.DateRangeProvider
import com.google.internal.DimensionUtils
import com.google.internal.DistrictClickListener
import com.dordarix.dordarix.features.map.screen.container.DistrictRunnable
import com.google.internal.FilterClickListener
import com.google.internal.ItemSpacingDecoration
import com.google.internal.LatLngPair
import com.google.internal.MapOrbitSideEffect
import com.google.internal.MapOrbitState
import com.google.internal.MyLocationClickListener
import com.google.internal.PeopleCountCallback
import com.google.internal.PickerDialog
import com.google.internal.PickerType
import com.google.internal.PlayFilterClickListener
import com.google.internal.StayCalendarCallback
import com.google.internal.StayFilter
import com.google.internal.StayFilterButtonClickListener
import com.google.internal.StayFilterClickListener
import com.google.internal.StayFilterFragment
import com.google.internal.StayFilterSet
import com.google.internal.TextColors
import com.google.internal.ZoomInClickListener
import com.google.internal.launch
import com.google.internal.observe
import com.dordarix.dordarix.R
import com.dordarix.dordarix.core.model.dordarixModel.PlayFilterModel
import com.dordarix.dordarix.core.model.uiModel.CheckInOutModel
import com.dordarix.dordarix.features.map.viewModel.MapViewModel

/**
 * Binding setup runs first and its tab selection triggers the first filter action. Every later UI
 * change comes from view-model state or side effects observed in setObserver.
 */
class MapActivity : BaseActivity<ActivityMapBinding>() {

    /* ------------------------------ ViewModel ----------------------------- */

    private val viewModel by viewModels<MapViewModel>()

    /* ------------------------------- Intent ------------------------------- */

    private val playFilter by lazy {
        // Each extra is read on first access. The safe cast yields null when the key is missing or
        // holds another type, so every consumer below must accept null.
        intent.getSerializableExtra("KEY_FILTER") as? PlayFilterModel
    }
    private val categoryConfig by lazy {
        intent.getSerializableExtra("KEY_CATEGORY_CONFIG") as? CategoryConfig
    }
    private val initialLatLng by lazy {
        intent.getSerializableExtra("KEY_INITIAL_LATLNG") as? LatLngPair
    }
    private val filterSet by lazy {
        intent.getSerializableExtra("filterSet") as? StayFilterSet
    }
    private val filter by lazy {
        intent.getSerializableExtra("filter") as? StayFilter
    }
    private val contentType by lazy {
        intent.getSerializableExtra("contentType") as? ContentType
    }
    /**
     * When the extra is absent or not a Boolean, the content tab is treated as shown.
     */
    private val showContentTab by lazy {
        (intent.getSerializableExtra("showContentTab") as? Boolean) ?: true
    }

    /* ------------------------------- Fields ------------------------------- */

    private var pickerDialog: PickerDialog? = null
    /**
     * Both fragments are created at most once per activity instance and reused by later renders.
     * Keeping the references also lets onActivityResult forward results to them.
     */
    private var categoryFragment: CategoryFragment? = null
    private var stayFilterFragment: StayFilterFragment? = null
    /**
     * Delay, in milliseconds, before the highlight runnables below run after a highlight side
     * effect.
     */
    private val markerDelayMillis = 3000L

    /**
     * Built lazily and reused as one instance, so removeCallbacks can cancel a pending post of
     * this same object before it is posted again.
     */
    private val currentLocationRunnable by lazy {
        CurrentLocationRunnable(1, this)
    }
    private val districtRunnable by lazy {
        DistrictRunnable(0, this)
    }

    /* ------------------------------- Binding ------------------------------ */

    override fun initBinding(layoutInflater: LayoutInflater) =
        ActivityMapBinding.inflate(layoutInflater)

    /**
     * The recycler is configured before the tab is selected. Otherwise a ShowMarkers effect
     * arriving early would find no CategoryAdapter through the safe cast and the markers would be
     * dropped.
     */
    override fun onInitBinding() = with(binding) {
        setUpCounselorRecycler()
        setUpClickListeners()
        fab.isVisible = showContentTab
        // Only the play content type selects the top tab. A missing or unrecognised contentType
        // extra falls through to the stay tab.
        if (contentType == ContentType.PlAY) {
            if (categoryConfig != null) {
                val adapter = categoryRecyclerView.adapter as? CategoryAdapter
            }
            updateTabSelection(true)
        } else {
            updateTabSelection(false)
        }
    }

    override fun setObserver() {
        super.setObserver()
        // State updates go to render and one-shot effects go to handleSideEffect, both bound to
        // this activity's lifecycle.
        viewModel.observe(this, ::render, ::handleSideEffect)
    }

    /* ----------------------------- State render ---------------------------- */

    private fun render(state: MapOrbitState): Unit = with(binding) {
        when (val screen = state.screen) {
            // Idle leaves every view as it currently is.
            MapOrbitState.Screen.Idle ->{}
            is MapOrbitState.Screen.Category -> updateUiForCategory(screen)
            is MapOrbitState.Screen.Stay -> updateUiForStay(screen)
        }
    }

    private fun handleSideEffect(effect: MapOrbitSideEffect): Unit = with(binding) {
        when (effect) {
            is MapOrbitSideEffect.ShowText
                -> { messageText.text = effect.text }

            is MapOrbitSideEffect.SetCurrentLocationIcon
                -> gpsButton.setImageResource(if (effect.isOn) R.drawable.black_gps_fixed else R.drawable.black_gps_not_fixed)

            is MapOrbitSideEffect.ShowCalendar -> {
                val stayState = effect.stayState
                // One pickerDialog field serves both the calendar and the people-count picker. A
                // visible picker of either kind therefore blocks opening another until it is gone.
                if (pickerDialog?.isVisible == true) return@with
                // The picker is seeded with the stay state's current check-in and check-out, so it
                // opens on the range already applied.
                pickerDialog = PickerDialog(
                    type = PickerType.STAY_CALENDAR.ordinal,
                    context = this@MapActivity,
                    parent = this@MapActivity,
                    checkInDate = stayState.filterSet.checkInOut.checkIn,
                    checkOutDate = stayState.filterSet.checkInOut.checkOut,
                    callback = StayCalendarCallback(stayState, this@MapActivity)
                )
                pickerDialog?.show(supportFragmentManager, pickerDialog?.tag)
            }

            is MapOrbitSideEffect.ShowPeopleCount -> {
                val stay = effect.peopleState
                val filterSet = stay.filterSet
                if (pickerDialog?.isVisible == true) return@with
                pickerDialog = PickerDialog(
                    PickerType.PEOPLE_COUNT.ordinal,
                    this@MapActivity,
                    filterSet.checkInOut,
                    PeopleCountCallback(stay, this@MapActivity)
                )
                pickerDialog?.show(supportFragmentManager, pickerDialog?.tag)
            }

            is MapOrbitSideEffect.ShowMarkers -> (categoryRecyclerView.adapter as? CategoryAdapter)?.apply {
                items.clear()
                // The old items are cleared first, so a null or empty marker list leaves the list
                // empty instead of showing stale markers.
                if (effect.markers.isNullOrEmpty().not()) {
                    addData(effect.markers)
                }
            }

            is MapOrbitSideEffect.HighlightDistrict -> {
                if (effect.visible) {
                    TextColors.setTextColorRes(myDistrictTv, R.color.primary)
                    if (effect.animate) {
                        // Removing the pending post before posting again means repeated highlight
                        // effects restart the 3000 ms wait instead of queuing several runs.
                        myDistrictTv.removeCallbacks(districtRunnable)
                        myDistrictTv.postDelayed(districtRunnable, markerDelayMillis)
                    }
                    BackgroundSetter.setBackgroundRes(R.drawable.black_primary_oval, myDistrictLayout)
                } else {
                    TextColors.setTextColorRes(myDistrictTv, R.color.black)
                    BackgroundSetter.setBackgroundRes(R.drawable.white_gray6_oval, myDistrictLayout)
                }
            }

            is MapOrbitSideEffect.HighlightCurrentLocation -> with(currentLocationImage) {
                // Unlike the district highlight, this one always schedules its runnable when
                // shown; there is no animate flag to check.
                if (effect.visible) {
                    BackgroundSetter.setBackgroundRes(R.drawable.white_primary_oval, this)
                    this.removeCallbacks(currentLocationRunnable)
                    this.postDelayed(currentLocationRunnable, markerDelayMillis)
                } else {
                    BackgroundSetter.setBackgroundRes(R.drawable.white_gray5_oval, this)
                }
            }

            MapOrbitSideEffect.ShowControls -> {
                myDistrictLayout.isVisible = true
                stayFilterButton.isVisible = true
                // ShowControls re-shows the fab only when the content tab is enabled, while
                // HideControls below hides it unconditionally.
                if (showContentTab) fab.isVisible = true
                binding.executePendingBindings()
            }

            MapOrbitSideEffect.HideControls -> {
                myDistrictLayout.isVisible = false
                stayFilterButton.isVisible = false
                fab.isVisible = false
                binding.executePendingBindings()
            }
        }
    }

    /* --------------------------- UI update helpers -------------------------- */

    private fun updateTabSelection(isPlaySelected: Boolean) = with(binding) {
        // The two branches mirror each other. With play selected, the top tab gets the tertiary
        // background and secondary text, and the bottom tab gets the secondary background and dim
        // text; the stay branch swaps them.
        if (isPlaySelected) {
            topTab.setBackgroundResource(R.drawable.tint_tertiary_top_round50_bottom_round0)
            TextColors.setTextColorRes(topTabTitle, R.color.tint_secondary)
            bottomTab.setBackgroundResource(R.drawable.tint_secondary_top_round0_bottom_round50)
            TextColors.setTextColorRes(bottomTabTitle, R.color.dim_low)
        } else {
            topTab.setBackgroundResource(R.drawable.tint_secondary_top_round50_bottom_round0)
            TextColors.setTextColorRes(topTabTitle, R.color.dim_low)
            bottomTab.setBackgroundResource(R.drawable.tint_tertiary_top_round0_bottom_round50)
            TextColors.setTextColorRes(bottomTabTitle, R.color.tint_secondary)
        }
        binding.executePendingBindings()

        if (isPlaySelected) {
            // The play action receives the raw extras, any of which may be null when the activity
            // was launched without them.
            viewModel.launch(
                ApplyPlayFilterAction(
                    viewModel = viewModel,
                    playFilter = playFilter,
                    categoryFilterModel = categoryConfig,
                    firstLatLng = initialLatLng,
                    null
                )
            )
        } else {
            // Without a filterSet extra, the stay filter defaults to the first and second dates
            // from DateRangeProvider.current(), stored through their time values.
            val staySet = filterSet ?: StayFilterSet(
                checkInOut = CheckInOutModel(
                    checkIn = DateRangeProvider.current().first.time,
                    checkOut = DateRangeProvider.current().second.time
                )
            )
            val stayFilter = filter ?: StayFilter(0)
            viewModel.launch(
                ApplyStayFilterAction(viewModel, staySet, stayFilter, null)
            )
        }
    }

    private fun updateUiForCategory(screen: MapOrbitState.Screen.Category) = with(binding) {
        // The view model's flag suppresses a single render, then is cleared.
        if (viewModel.isInitialized) {
            viewModel.isInitialized = false
            return@with
        }
        categoryRecyclerView.isVisible = true
        gpsButton.isVisible = true
        stayFilterLayout.isVisible = false
        myDistrictLayout.isVisible = true
        // The icon is on only when a play filter extra exists and its isReset is false. A missing
        // filter counts as reset, so for example a null playFilter gives isOn = false.
        viewModel.dispatch(MapOrbitSideEffect.SetCurrentLocationIcon(!(playFilter?.isReset ?: true)))

        // Only the first Category screen's config, location and filter build the fragment. Later
        // screens reach the fragment only through the shared view model and the rebound buttons.
        if (categoryFragment == null) {
            categoryFragment = CategoryFragment.newInstance(
                categoryConfig = screen.categoryConfig,
                firstLatLng = screen.firstLatlng,
                initialFilterModel = screen.filterModel
            ).apply {
                // Handing the fragment this activity's view model lets both sides observe and
                // dispatch on the same state.
                viewModel = this@MapActivity.viewModel
            }
        }

        bindFilterButtons(screen)
        // Replacing the container on every render makes this fragment the only one shown, even
        // when the stay fragment was there before.
        categoryFragment?.let { fragment ->
            supportFragmentManager.beginTransaction()
                .replace(fragmentContainer.id, fragment)
                .commit()
        }
        binding.executePendingBindings()
    }

    private fun updateUiForStay(screen: MapOrbitState.Screen.Stay) = with(binding) {
        // The view model's flag suppresses a single render, then is cleared.
        if (viewModel.isInitialized) {
            viewModel.isInitialized = false
            return@with
        }
        categoryRecyclerView.isVisible = false
        gpsButton.isVisible = false
        stayFilterLayout.isVisible = true
        myDistrictLayout.isVisible = false
        // The stay summary bar shows the current check-in and check-out, and its click listener is
        // rebuilt with this screen so it acts on the latest filter set.
        stayFilterLayout.setData(screen.filterSet.checkInOut)
        stayFilterLayout.isVisible = true
        stayFilterLayout.setOnFilterClickListener(StayFilterClickListener(screen, this@MapActivity))

        if (stayFilterFragment == null) {
            stayFilterFragment = StayFilterFragment.newInstance(
                filterSet = screen.filterSet.apply {
                    isContentShown = showContentTab
                },
                filter = screen.filter
            ).also { fragment ->
                fragment.viewModel = viewModel
            }

        }
        // Buttons are rebound here rather than once, so their listeners always hold the screen
        // from the latest render.
        bindFilterButtons(screen)
        stayFilterFragment?.let { fragment ->
            supportFragmentManager.beginTransaction()
                .replace(fragmentContainer.id, fragment)
                .commit()
        }
        binding.executePendingBindings()
    }

    private fun bindFilterButtons(screen: MapOrbitState.Screen) {
        binding.fab.setOnClickListener(PlayFilterClickListener(0, screen, this@MapActivity))
        binding.stayFilterButton.setOnClickListener(StayFilterButtonClickListener(0, screen, this@MapActivity))
    }

    /**
     * Makes a horizontal list backed by a fresh CategoryAdapter whose clicks go back to this
     * activity.
     */
    private fun ActivityMapBinding.setUpCounselorRecycler() = with(categoryRecyclerView) {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        itemAnimator = DefaultItemAnimator()
        adapter = CategoryAdapter().apply {
            listener = CategoryClickListener(this@MapActivity)
        }
        // Existing decorations are removed first, so calling this again does not stack the
        // spacing.
        while (itemDecorationCount > 0) {
            removeItemDecorationAt(0)
        }

        // All six spacing values are given in dp and converted to pixels before the decoration
        // receives them.
        val itemSpacingDecoration = ItemSpacingDecoration(
            DimensionUtils.dp(8), DimensionUtils.dp(8),
            DimensionUtils.dp(2), DimensionUtils.dp(2),
            DimensionUtils.dp(16), DimensionUtils.dp(16)
        )
        addItemDecoration(itemSpacingDecoration)
    }

    private fun setUpClickListeners() = with(binding) {
        // These listeners do not depend on the screen state, so unlike the filter buttons they are
        // set only once.
        myLocationButton.setOnClickListener(MyLocationClickListener(1, this@MapActivity))
        zoomInButton.setOnClickListener(ZoomInClickListener(this@MapActivity, 1))
        gpsButton.setOnClickListener(DistrictClickListener(this@MapActivity, 1))
        myDistrictLayout.setOnClickListener(FilterClickListener(this@MapActivity, 2))
    }

    /* ----------------------------- Activity result --------------------------- */

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results go to both fragments. Either one is skipped while it has not been created yet,
        // because the activity never showed that mode.
        categoryFragment?.onActivityResult(requestCode, resultCode, data)
        stayFilterFragment?.onActivityResult(requestCode, resultCode, data)
    }

    /* ------------------------------------------------------------------------- */
    /*                                companion object                           */
    /* ------------------------------------------------------------------------- */

    companion object {
        const val DEFAULT_SOURCE = 0
    }
}
