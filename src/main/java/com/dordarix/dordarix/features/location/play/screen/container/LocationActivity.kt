/*
 * Builds the region screen: a toolbar, a map button, a three-column category grid and a two-column
 * sub-district grid, with both adapters sharing the view model. onInitBinding observes
 * sub-district clicks and starts the first load. Each onResume reloads the list from the
 * repository and hides the code 0 entry until the view model is initialized. It also clears the
 * sub-district adapter's selection.
 */
package com.dordarix.dordarix.features.location.play.screen.container

import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.internal.ActivityObserver
import com.google.internal.BaseLocationActivity
import com.google.internal.FragmentLocationBinding
import com.google.internal.GridSpacingItemDecoration
import com.google.internal.LocationCategoryAdapter
import com.google.internal.LocationItemDecoration
import com.google.internal.LocationSpanSizeLookup
import com.google.internal.NumberFormatter
import com.google.internal.ShowMapClickHandler
import com.google.internal.SubDistrictAdapter
import com.google.internal.ToolbarClickAction
import com.google.internal.setOnSingleClickListener
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.location.play.viewmodel.LocationFragmentViewModel
import kotlinx.coroutines.launch

class LocationActivity : BaseLocationActivity() {

	companion object {

		private const val DEFAULT_VALUE: Int = 0
	}

	private val viewModel : LocationFragmentViewModel by viewModels()

	/**
	 * Built on first value access, so the view model is read only once the activity is set up.
	 */
	private val categoryAdapter = lazy {
		LocationCategoryAdapter(viewModel)
	}

	private val locationAdapter = lazy {
		SubDistrictAdapter(viewModel)
	}

	override fun initBinding(layoutInflater: LayoutInflater): FragmentLocationBinding {
		return FragmentLocationBinding.inflate(layoutInflater)
	}

	override fun onInitBinding() {
		super.onInitBinding()

		// Lets data binding observe LiveData with this activity's lifecycle.
		binding.setLifecycleOwner(this)
		binding.setViewModel(viewModel)


		binding.toolbar.apply {
			setVisibility(View.VISIBLE)
			setBackground(R.color.white)
			setVisibleTitle(true)
			setTitle("지역")
			setLeftImage(R.drawable.icon_left_arrow)
			setVisibleLeftImg(true)
			setVisibleRightImg(false)
			setClickEventToLeftImg(ToolbarClickAction(3,this@LocationActivity))
			bringToFront()
		}
		binding.showMapBtn.setOnSingleClickListener( ShowMapClickHandler(this@LocationActivity))

		binding.categoryRecyclerView.apply {
			adapter = (categoryAdapter.value)
			// Three spans, matching the span count given to the spacing decoration below.
			layoutManager = GridLayoutManager(context, 3)
			addItemDecoration(GridSpacingItemDecoration(
				3,
				NumberFormatter.dpToPx(32),
				horizontal = NumberFormatter.dpToPx(0),
				top = NumberFormatter.dpToPx(8),
				bottom = NumberFormatter.dpToPx(8),
				left = NumberFormatter.dpToPx(8),
				right = NumberFormatter.dpToPx(8)
			))
		}

		binding.locationRecyclerView.apply list@{
			adapter = (locationAdapter.value)
			// The lookup gets the recycler view and sets how many of the two spans each item
			// takes.
			layoutManager = GridLayoutManager(context, 2).apply {
				spanSizeLookup = LocationSpanSizeLookup(this@list)
			}
			addItemDecoration(LocationItemDecoration())
		}



		viewModel.apply {

			subDistrictClickEventExposed.observe(this@LocationActivity, ActivityObserver(0, this@LocationActivity))
			// Runs in the view model's scope, so the load follows the view model's lifetime, not
			// the activity's.
			viewModelScope.launch { loadSubDistricts() }
		}
	}

	override fun onResume() {
		super.onResume()
		//데이터 초기화
		viewModel.apply {
			// Copied into a new ArrayList, so removing the code 0 entry leaves the repository's
			// list untouched.
			val subDistrictList = ArrayList(
				locationRepository.getSubDistricts()
			)
			//초기화 전에는 코드 0 항목 제외
			if(isInitialized == false){
				// find returns only the first item with code 0, so at most one such item is
				// removed.
				subDistrictList.find { return@find it.code == DEFAULT_VALUE}?.let { subDistrictList.remove(it) }
			}

			// postValue hands the list to observers asynchronously.
			this@LocationActivity.viewModel.subDistrictList.postValue( subDistrictList )

			locationAdapter.value.apply {
				selectionChip = null
				// DEFAULT_VALUE - 1 = -1, a position no item has, so no item counts as last
				// selected.
				lastSelectedPosition = DEFAULT_VALUE - 1
				// Redraws every row, since both the list and the selection were reset.
				notifyDataSetChanged()
			}
		}
	}


}
