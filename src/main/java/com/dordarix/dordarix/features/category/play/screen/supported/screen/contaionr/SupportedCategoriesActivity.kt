/*
 * Shows a four-column grid of supported play categories and opens the category list for the one
 * tapped. The sub-district comes in through the intent and is copied into the view model. When
 * location permission is granted, the current district is fetched in the background into the view
 * model. openCategoryList then builds a CategoryListRequest from the sub-district and that
 * district, so the request's coordinates depend on whether that fetch has finished by the time of
 * the tap.
 */
package com.dordarix.dordarix.features.category.play.screen.supported.screen.contaionr

import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.internal.ActivitySupportedCategoriesBinding
import com.google.internal.SupportedCategoriesBaseActivity as BaseBindingActivity
import com.google.internal.CategoryGridItemDecoration
import com.google.internal.CategoryListRequest
import com.google.internal.CategorySpanSizeLookup
import com.google.internal.SupportedCategoriesAdapter
import com.dordarix.model.rp.getLatlng
import com.dordarix.model.rp.RpLocation
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.category.play.screen.categorylist.screen.container.CategoryContentListActivity
import com.dordarix.dordarix.features.category.play.screen.supported.viewmodel.SupportedCategoriesViewModel
import kotlinx.coroutines.launch

class SupportedCategoriesActivity : BaseBindingActivity() {
    private val viewModel: SupportedCategoriesViewModel by viewModels()
    /**
     * Read lazily from the intent. The nullable cast makes a missing extra give null instead of
     * throwing.
     */
    private val subDistrict by lazy {
        intent.getSerializableExtra("keySubDistrict")
                as RpLocation.DataBean.SubDistrictsBean?
    }
    private val adapter by lazy { SupportedCategoriesAdapter(this@SupportedCategoriesActivity) }

    private var selectedSubDistrict: RpLocation.DataBean.SubDistrictsBean? = null

    companion object {
        var isLaunched: Boolean = false
    }

    override fun initBinding(layoutInflater: LayoutInflater): ViewDataBinding {
        return ActivitySupportedCategoriesBinding.inflate(layoutInflater)
    }

    override fun onInitBinding() {
        super.onInitBinding()

        (binding as ActivitySupportedCategoriesBinding).setVm(viewModel)
        (binding as ActivitySupportedCategoriesBinding).toolbar.apply {
            setBackground(R.color.white)
            setVisibleTitle(false)
            setVisibleRightImg(false)
            setClickEventToLeftImg {
                onSupportNavigateUp()
            }
            bringToFront()
        }

        // This copy is what openCategoryList reads, and the same value is posted to the view model
        // for the bound layout.
        selectedSubDistrict = subDistrict
        viewModel.subDistrictLiveData.postValue(selectedSubDistrict)

        // The coroutine runs in the view model's scope, so it outlives activity recreation. Its
        // result lands in selectedDistrict whenever it finishes.
        if (locationHelper().isPermissionGranted()) {
            val supportedViewModel = viewModel
            supportedViewModel.viewModelScope.launch {
                supportedViewModel.selectedDistrict = supportedViewModel.dataSource.getCurrentDistrict()
            }
        }

        (binding as ActivitySupportedCategoriesBinding).rvCategories.apply {
            val manager = GridLayoutManager(this@SupportedCategoriesActivity, 4).also {
                // CategorySpanSizeLookup decides how many of the four columns each item takes.
                it.spanSizeLookup = CategorySpanSizeLookup(this@SupportedCategoriesActivity)
            }
            layoutManager = manager

            val itemDecoration = CategoryGridItemDecoration()
            // Adds the decoration only once, so spacing does not add up if this setup runs again
            // on the same RecyclerView.
            if (itemDecorationCount == 0)
                addItemDecoration(itemDecoration)
        }

        val recyclerView = (binding as ActivitySupportedCategoriesBinding).rvCategories
        recyclerView.adapter = adapter
        // The adapter reports the category id, a favorite flag and a boolean. The boolean is
        // passed on as isByCurrent.
        adapter.onClickCategoryId = { categoryId, isFavorited, refresh ->
            openCategoryList(categoryId, isFavorited, refresh)
        }

        backPressedAction = {
            finish()
        }
    }

    fun openCategoryList(categoryId: String, isFavorited: Int, isByCurrent: Boolean) {
        // With no sub-district the request gets code 0 and a fixed fallback name instead of a
        // place name.
        val code = selectedSubDistrict?.code ?: 0
        // Read at click time, so a tap before the background district fetch finishes uses whatever
        // selectedDistrict holds then.
        val latlng = viewModel.selectedDistrict.getLatlng()
        val subDistrictName = selectedSubDistrict?.name ?: "전국"
        CategoryContentListActivity.Launcher.start(
            this,
            CategoryListRequest(
                isFavorited,
                subDistrictCode = code,
                categoryId = categoryId,
                latlng = latlng,
                subDistrictName = subDistrictName,
                withUrl = true,
                isByCurrent = isByCurrent,
                isFavorited = true
            )
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's back button goes through the back-press dispatcher, the same path as the
        // system back press.
        onBackPressedDispatcher.onBackPressed()
        return false
    }

    override fun setObserver() {
        super.setObserver()

        // Events from the view model are passed to the base activity's handleEvent.
        viewModel.eventLiveData.observe(this) { event ->
            handleEvent(event)
        }
    }
}
