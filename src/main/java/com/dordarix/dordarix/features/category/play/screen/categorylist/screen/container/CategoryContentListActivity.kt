/*
 * Shows a category's content as a view pager of tabs, driven by a CategoryConfig and a few other
 * options read from intent extras. onInitBinding sets up the toolbar and subscribes to view-model
 * events: tab events rebuild the pager, reset clears it, close returns a location result, and
 * loading and error drive dialogs. It then fetches the location when the device is online and
 * finally calls applyCategoryConfig. That call either posts a single tab at once or asks the view
 * model to load the tabs. Results returned from other screens update the view model's filter,
 * district or sub-district. openMap and openMainSearch hand off to the map and main screens.
 */
package com.dordarix.dordarix.features.category.play.screen.categorylist.screen.container

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View

import androidx.activity.viewModels
import androidx.fragment.app.Fragment

import com.google.internal.ActivityCategoryContentListBinding
import com.google.internal.CategoryListBaseActivity as BaseActivity
import com.google.internal.CategoryConfig
import com.google.internal.CategoryContentAdapter
import com.google.internal.CategoryContentListFragment
import com.google.internal.CategoryListItem
import com.google.internal.CategoryPagerAdapter
import com.google.internal.CategoryTab
import com.google.internal.CategoryTabsModel
import com.google.internal.ContentListItem
import com.google.internal.ContentType
import com.google.internal.FragmentCategoryContentBinding
import com.google.internal.KeyboardUtils
import com.google.internal.ListContentType
import com.google.internal.MainPage
import com.google.internal.SearchType
import com.google.internal.StayPlayTypeModel
import com.dordarix.model.dordarixModel.PlayFilterModel
import com.dordarix.model.rp.RpContentList
import com.dordarix.model.rp.RpDistrict
import com.dordarix.model.rp.RpLocation
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.category.play.screen.categorylist.viewmodel.CategoryContentListViewModel
import com.dordarix.dordarix.features.main.screen.container.MainActivity
import com.dordarix.dordarix.features.map.share.screen.container.MapActivity

import java.util.ArrayList

class CategoryContentListActivity : BaseActivity<ActivityCategoryContentListBinding, CategoryContentListViewModel>() {
    /**
     * Packs the config, the category model, the content type and the menu flag as extras, then
     * starts with FLAG_ACTIVITY_NEW_TASK. It hides the keyboard only after the start call.
     */
    object Launcher {
        fun start(
            activity: Activity,
            categoryConfig: CategoryConfig?,
            categoryModel: CategoryListItem.Category? = null,
            contentType: ListContentType? = null,
            isShowCategoryMenu: Boolean = true
        ) {
            val i = Intent(activity, CategoryContentListActivity::class.java)
            i.putExtra("key_category_config", categoryConfig)
            i.putExtra("category_model", categoryModel)
            i.putExtra("content_type", contentType)
            i.putExtra("isShowCategoryMenu", isShowCategoryMenu)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(i)
            KeyboardUtils.hideKeyboard(activity)
        }
    }

    companion object {
        /**
         * The pager returns to this page each time its adapter is replaced.
         */
        const val INITIAL_POSITION = 0

        // Hands the category config to the view model and prepares its tabs
        @JvmStatic
        fun applyCategoryConfig(activity: CategoryContentListActivity) {
            val viewModel = activity.viewModel
            viewModel.request = activity.categoryConfig
            val config = activity.categoryConfig ?: return
            // When only the all-items tab is wanted, a single tab with id 0 is posted directly and
            // no tabs are loaded.
            if (config.showAllTabOnly) {
                val tabs = ArrayList<CategoryTab>()
                tabs.add(CategoryTab(0, "전체보기"))
                viewModel.categoryTabs = tabs
                if (tabs.isNotEmpty()) {
                    val request = viewModel.request
                    if (request != null) {
                        // Casts the list that was assigned just above back to ArrayList for
                        // CategoryTabsModel.
                        val categoryTabs = viewModel.categoryTabs!! as ArrayList<CategoryTab>
                        viewModel.categoryTabsEvent.postValue(CategoryTabsModel(request, categoryTabs))
                    }
                }
            } else {
                // In this branch the pager is built later, once loadCategoryTabs leads to a
                // categoryTabsEvent.
                viewModel.loadCategoryTabs(config)
            }
            activity.setupView()
        }
    }

    override val viewModel: CategoryContentListViewModel by viewModels()
    /**
     * Each extra is read once, on first access. Using as? gives null when the extra is absent or
     * has another type.
     */
    private val categoryConfig by lazy {
        intent.getSerializableExtra("key_category_config") as? CategoryConfig
    }
    private val categoryModel by lazy {
        intent.getSerializableExtra("category_model") as? CategoryListItem.Category
    }
    /**
     * Defaults to true when the launcher did not set the flag.
     */
    private val showCategoryMenu by lazy {
        intent.getBooleanExtra("isShowCategoryMenu", true)
    }

    override fun onInitBinding() {
        super.onInitBinding()
        getBinding().lifecycleOwner = this
        getBinding().setViewModel(viewModel)

        getBinding().toolbar.apply {
            setBackground(R.color.white)
            // The filter button appears only when a config exists and its useFilter is true.
            val filterUsable: Boolean = categoryConfig?.useFilter ?: false
            if (filterUsable) {
                setVisibleRightImg(true)
                setRightImage(R.drawable.ic_top_bt_filter)
                setClickEventToRightImg {
                    FilterActivity.Launcher.startFromCategoryContentListActivity(this@CategoryContentListActivity)
                }
            }
            // The title image is shown, and becomes clickable to open the category screen, only
            // when showCategoryMenu is true.
            setVisibleTitleImg(showCategoryMenu)
            if(showCategoryMenu){
                setClickEventToTitle {
                    CategoryActivity.Launcher.startFromCategoryContentListActivity(this@CategoryContentListActivity)
                }
            }
            setVisibleTitle(false)
            setLeftImage(R.drawable.ic_nav_bt_back)
            setVisibleLeftImg(true)
            setClickEventToLeftImg {
                onBackPressed()
            }

            // Keeps the toolbar drawn above the pager content.
            bringToFront()
        }

        viewModel.apply {
            // Every tabs event builds a fresh adapter, so earlier fragments and the current page
            // are discarded.
            categoryTabsEvent.observe(this@CategoryContentListActivity) { tabsModel ->
                getBinding().viewPager.apply {
                    adapter = CategoryPagerAdapter(supportFragmentManager, lifecycle, tabsModel.tabs)
                    currentItem = INITIAL_POSITION
                }
            }

            loadingEvent.observe(this@CategoryContentListActivity) { isLoading ->
                openLoadingDialog(isLoading)
            }

            errorEvent.observe(this@CategoryContentListActivity) {
                showToastError()
            }

            // Finishes with RESULT_OK. The location extra may be null when no sub-district
            // applies.
            closeEvent.observe(this@CategoryContentListActivity) { subDistrict ->
                setResult(
                    RESULT_OK,
                    Intent().apply {
                        putExtra("location", subDistrict)
                    })
                finish()
            }

            // A reset swaps in an adapter with no tabs, which leaves the pager empty.
            resetEvent.observe(this@CategoryContentListActivity) {
                getBinding().viewPager.apply {
                    adapter = CategoryPagerAdapter(supportFragmentManager, lifecycle, listOf())
                    currentItem = INITIAL_POSITION
                }
            }
        }

        // The location is requested only when the device is connected; nothing here retries it
        // later.
        if (networkManager().isConnected()) {
            viewModel.fetchLocation()
        }

        // The first callback hides the magnifier layout and the second makes it visible again.
        KeyboardUtils.observeKeyboard(this, this, lifecycle,
            {
                getBinding().magnifier.magnifierEnableLayout.visibility = View.GONE
            },
            {
                getBinding().magnifier.magnifierEnableLayout.visibility = View.VISIBLE
            }
        )

        // The back action only finishes the activity; unlike the home item, it posts no
        // closeEvent.
        onBackPressedAction = {
            finish()
        }
        // Runs last, after every observer above is registered, so the tab event it may post is
        // received.
        applyCategoryConfig(this)
    }

    private var isResumed = false

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // With no request, nothing is posted. Otherwise the selected sub-district is returned only
        // when the config asks for it, and null is returned in all other cases.
        if (item.itemId == android.R.id.home) {
            viewModel.apply {
                val rp = request ?: return@apply
                val subDistrict = if (rp.returnsSubDistrict) selectedSubDistrict else null
                closeEvent.postValue(subDistrict)
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun initBinding(layoutInflater: LayoutInflater): ActivityCategoryContentListBinding {
        return ActivityCategoryContentListBinding.inflate(layoutInflater)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled results and results with no data are ignored for every request code.
        if (resultCode != Activity.RESULT_OK || data == null) return

        when(requestCode) {
            // For a filter result: the filter is stored, the filter icon is chosen by whether the
            // filter is reset, and the filter is pushed to the open fragments.
            1001 -> {
                data.getSerializableExtra("key_filter")?.let {
                    (it as? PlayFilterModel)?.let { filterModel ->
                        val filterIcon = if (filterModel.isReset()) 2131231111 else 2131231231
                        viewModel.filterModel = filterModel
                        getBinding().imgFilter.setImageResource(filterIcon)
                        applyFilterToFragments()
                    }
                }
            }
            // For a district result: the choice is saved and also posted to districtLiveData.
            1002 -> {
                data.getSerializableExtra("DISTRICT")?.let {
                    (it as? RpDistrict.DistrictBean)?.let { model ->
                        viewModel.apply {
                            selectedDistrict = model
                            districtLiveData.postValue(model)
                        }
                    }
                }
            }
            // For a location result: the sub-district is saved and posted to subDistrictEvents.
            2001 -> {
                data.getSerializableExtra("location")?.let {
                    (it as? RpLocation.DataBean.SubDistrictsBean)?.let { model ->
                        viewModel.apply {
                            selectedSubDistrict = model
                            subDistrictEvents.postValue(model)
                        }
                    }
                }
            }
        }

    }

    fun applyFilterToFragments() {
        val filterModel = viewModel.filterModel
        // Returns without doing anything when the pager has no CategoryPagerAdapter, for example
        // before any tabs exist. Fragments that are not CategoryContentListFragment are skipped.
        val viewPagerAdapter: CategoryPagerAdapter = (getBinding().viewPager.adapter as? CategoryPagerAdapter) ?: return
        viewPagerAdapter.fragments.forEachIndexed { _, fragment ->
            (fragment as? CategoryContentListFragment)?.applyFilter(filterModel)
        }
    }

    /**
     * The first part of the pair is the filter. The second part is the fallback latitude and
     * longitude used when no content location can be found.
     */
    fun openMap(contentVisibleFilterModel: Pair<PlayFilterModel, Pair<Double, Double>>) {
        val filterModel = contentVisibleFilterModel.first
        val requestModel = viewModel.request
        val contentVisibleLatLanLng = (getBinding().viewPager.adapter as? CategoryPagerAdapter)?.let { adapter ->
            val currentPosition = getBinding().viewPager.currentItem
            // Rejects a page index past the last tab. With 3 tabs, an index of 3 throws.
            if (currentPosition > adapter.tabs.size - 1) {
                throw IllegalArgumentException("$currentPosition is larger than ${adapter.tabs.size}")
            }
            // The fragment list may be shorter than the tab list. An out-of-range index falls back
            // to the last created fragment.
            val fragment = try {
                adapter.fragments[currentPosition] as? Fragment
            } catch (e: IndexOutOfBoundsException) {
                adapter.fragments.lastOrNull() as? Fragment
            }

            (fragment as CategoryContentListFragment?)?.let { currentFragment ->
                val nestedAdapter = (currentFragment.getBinding() as FragmentCategoryContentBinding).recyclerView.adapter as? CategoryContentAdapter
                // Takes the first ContentItem whose viewType is CONTENT. If the adapter, that
                // item, or its location or latlng is null, the result falls back to the passed
                // pair.
                val contentsBean: RpContentList.DataBean.ContentsBean? = nestedAdapter?.items?.filterIsInstance<ContentListItem.ContentItem>()?.firstOrNull { item -> item.viewType ==  ContentListItem.ViewType.CONTENT }?.content
                contentsBean
            }?.location?.latlng

        } ?: contentVisibleFilterModel.second

        // The map opens with the filter, the config and the chosen start position, with the
        // content tab hidden. FLAG_ACTIVITY_SINGLE_TOP is set.
        val intent = Intent(this@CategoryContentListActivity, MapActivity::class.java)
        intent.putExtra("KEY_FILTER", filterModel)
        intent.putExtra("KEY_CATEGORY_CONFIG", requestModel)
        intent.putExtra("KEY_INITIAL_LATLNG", contentVisibleLatLanLng)
        intent.putExtra("contentType", ContentType.PlAY)
        intent.putExtra("showContentTab", false)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
    }

    /**
     * isResumed follows the lifecycle: false after onPause and true after onResume.
     */
    override fun onPause() {
        super.onPause()
        this.isResumed = false
    }

    override fun onResume() {
        super.onResume()
        this.isResumed = true
    }

    /**
     * The stay fragment maps to STAY, and every other model maps to PLAY. This activity finishes
     * first, then the main screen opens on its search page with an empty keyword and CLEAR_TOP.
     */
    fun openMainSearch(stayPlayTypeModel: StayPlayTypeModel) {
        val imgSearchType =
            when (stayPlayTypeModel) {
                StayPlayTypeModel.SubMainPlayTypeFragment -> SearchType.PLAY
                StayPlayTypeModel.SubMainStayTypeFragment -> SearchType.STAY
                else -> SearchType.PLAY
            }

        finish()
        val intent = Intent(this@CategoryContentListActivity, MainActivity::class.java)
        intent.putExtra("index", MainPage.MainPageTypeValues.SearchTypeFragment.position)
        intent.putExtra("searchType", imgSearchType)
        intent.putExtra("searchKeyword", "")
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }
}
