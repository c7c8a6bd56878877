/*
 * Shows a stay's detail page as a RecyclerView list with a section TabLayout, a filter bar and a
 * collapsing toolbar, all driven by states from StayProductDetailViewModel. start() packs the id,
 * check-in/out model and search flag into extras, which are read lazily and handed to
 * viewModel.initialize in onInitBinding. setObserver routes every state into render, which
 * rebuilds tabs, the scroll listener, adapter items and toolbar on each Success state. While
 * paused, render parks the newest Success state in pendingState and onResumeAction replays it. Tab
 * clicks go through syncProductTab and scrollToTab, which share currentTab with the list's scroll
 * listener.
 */
package com.dordarix.dordarix.features.productDetail.screen.container.stay.detail.screen.container

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.google.internal.ActivityStayProductDetailBinding
import com.google.internal.BaseActivity
import com.google.internal.CustomTabBinding
import com.google.internal.DateUtils
import com.google.internal.KeyboardUtils
import com.google.internal.MainPageType
import com.google.internal.PagedListFragment
import com.google.internal.StayProductDetailAdapter
import com.google.internal.StayProductDetailOrbitState
import com.google.internal.StayProductDetailStatus
import com.google.internal.StayProductTab
import com.google.internal.StayProductViewType
import com.google.internal.Typography
import com.google.internal.dpToPx
import com.google.internal.getScreenWidth
import com.google.internal.setOnSingleClickListener
import com.google.internal.setTextColorRes
import com.google.internal.setTypography
import com.dordarix.model.dordarixModel.CheckInOutModel
import com.dordarix.dordarix.features.main.screen.container.MainActivity
import com.dordarix.dordarix.features.productDetail.screen.container.common.ErrorPageActivity
import com.dordarix.dordarix.features.productDetail.screen.container.stay.common.state.StayProductDetailSideEffect
import com.dordarix.dordarix.features.productDetail.screen.container.stay.detail.viewmodel.StayProductDetailViewModel

class StayProductDetailActivity : BaseActivity<ActivityStayProductDetailBinding>() {
    companion object {
        private const val DEFAULT_INDEX = 0

        /**
         * FLAG_ACTIVITY_NEW_TASK lets callers start this from a non-Activity context; the extra
         * keys must match the lazy reads below exactly, including the "checkInOUtModel" spelling.
         */
        fun start(
            context: Context,
            pk: String,
            checkInOutModel: CheckInOutModel?,
            isFromSearch: Boolean,
        ) {
            val intent = Intent(
                context,
                StayProductDetailActivity::class.java,
            ).apply {
                putExtra("pk", pk)
                putExtra("checkInOUtModel", checkInOutModel)
                putExtra("isFromSearch", isFromSearch)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * A missing id becomes an empty string, which is still passed to viewModel.initialize.
     */
    private val accommodationId: String by lazy {
        intent.getStringExtra("pk") ?: ""
    }

    /**
     * The model must travel as a Serializable; if the extra is absent or of another type, a
     * default CheckInOutModel() is used instead.
     */
    private val checkInOutModel: CheckInOutModel by lazy {
        (intent.getSerializableExtra("checkInOUtModel") as? CheckInOutModel)
            ?: CheckInOutModel()
    }

    private val viewModel: StayProductDetailViewModel by viewModels()

    /**
     * Created once and reused across renders; render attaches it to the RecyclerView only while
     * the list has no adapter.
     */
    private val adapter: StayProductDetailAdapter by lazy { StayProductDetailAdapter(this, viewModel) }

    private val isFromSearch: Boolean by lazy {
        intent.getBooleanExtra("isFromSearch", false)
    }

    /**
     * Last tab chosen through scrollToTab; the scroll listener pushes it back into the ProductTab
     * item on every scroll.
     */
    private var currentTab: StayProductTab? = null

    private var toolbarMaxHeight: Int = 0

    private var isActive: Boolean = true // 화면이 active 상태인지

    /**
     * Newest Success state that arrived while the screen was paused; cleared before it is replayed
     * so it renders only once.
     */
    private var pendingState: StayProductDetailOrbitState? = null

    /**
     * Last Success state actually drawn, used to avoid queueing a state identical to what is
     * already on screen.
     */
    private var renderedState: StayProductDetailOrbitState? = null

    private var filterSheet: BottomSheetDialogFragment? = null

    /**
     * Mutates the first ProductTab item in place rather than submitting a new list; a null tab or
     * a list without a ProductTab item leaves everything unchanged.
     */
    private fun syncProductTab(tab: StayProductTab?, list: ArrayList<StayProductDetailStatus.Success.Item>) {
        tab?.let {
            list.find {
                it.viewType == StayProductViewType.ProductTab
            }.let {
                (it as? StayProductDetailStatus.Success.ProductTabItem)?.let {
                    if (it.selectedTab != tab) {
                        it.selectedTab = tab
                    }
                }
            }
        }
    }

    /**
     * The position is the ProductTab item's index; it is placed 172 dp below the list's top edge.
     */
    private fun scrollToTab(position: Int, tab: StayProductTab?) {
        currentTab = tab
        val layoutManager = binding.recyclerView.layoutManager
        (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, dpToPx(172))
        currentTab?.let { selected ->
            when (selected) {
                // Room shows the filter bar, while review and use-info hide it; the tab layout is
                // shown for all three.
                StayProductTab.ROOM -> {
                    setTabLayoutVisible(true)
                    setFilterVisible(true)
                }

                StayProductTab.REVIEW, StayProductTab.USE_INFO -> {
                    setTabLayoutVisible(true)
                    setFilterVisible(false)
                }

                else -> Unit
            }
        }
        // Selection is posted so it runs after the scroll request; tabs are matched by the tag set
        // in render, so a tab that was not added falls back to index 0.
        binding.recyclerView.post {
            val index = (0 until binding.tabLayout.tabCount).firstOrNull { binding.tabLayout.getTabAt(it)?.tag == tab }
            selectTabAt(index ?: DEFAULT_INDEX)
        }
    }

    /**
     * selectTab fires the OnTabSelectedListener, which restyles the old and new labels.
     */
    fun selectTabAt(index: Int) {
        binding.tabLayout.getTabAt(index)?.let {
            binding.tabLayout.selectTab(it)
        }
        // Flushes pending binding changes immediately instead of on the next frame.
        binding.executePendingBindings()
    }

    fun setTabLayoutVisible(visible: Boolean) {
        binding.tabLayout.visibility = (if (visible) View.VISIBLE else View.GONE)
        binding.executePendingBindings()
    }

    fun setFilterVisible(visible: Boolean) {
        binding.filterView.visibility = (if (visible) View.VISIBLE else View.GONE)
        binding.executePendingBindings()
    }

    override fun initBinding(layoutInflater: LayoutInflater): ViewDataBinding = ActivityStayProductDetailBinding.inflate(layoutInflater)

    override fun onInitBinding() {
        super.onInitBinding()
        KeyboardUtils.hideKeyboard(this)
        binding.toolbar.also { toolbar ->
            toolbarMaxHeight = getScreenWidth(this) * 6 / 9
            toolbar.toolbarMaxHeight = toolbarMaxHeight
            toolbar.setClickEventToLeftImg { finish() }
        }
        viewModel.initialize(accommodationId, checkInOutModel)
        // 필터바 클릭 시
        binding.filterView.setOnFilterClickListener { viewModel.onFilterClick() }
        // TabLayout 클릭이벤트
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The label is reached through the custom view's binding; a tab without a custom
                // view is left unstyled. The LABEL3/primary and LABEL5/gray_3 pairs must match the
                // initial styling in render.
                tab?.customView?.let { DataBindingUtil.getBinding<CustomTabBinding>(it) }?.label?.apply {
                    setTypography(Typography.LABEL3.type)
                    setTextColorRes(com.dordarix.dordarix.R.color.primary)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.let { DataBindingUtil.getBinding<CustomTabBinding>(it) }?.label?.apply {
                    setTypography(Typography.LABEL5.type)
                    setTextColorRes(com.dordarix.dordarix.R.color.gray_3)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        })

        // Marks the screen active and replays a parked state once. If DateUtils.isInvalidDate
        // rejects the filter bar's check-in date (null when no model was set yet), the user is
        // sent to the main home page.
        onResumeAction = {
            isActive = true
            pendingState?.let {
                pendingState = null
                render(it)
            }
            val filterModel = binding.filterView.filterModel
            val isUnvalidCheckInOut = DateUtils.isInvalidDate(filterModel?.checkIn)
            if (isUnvalidCheckInOut) {
                MainActivity.HomeLauncher.startPage(this, MainPageType.MainPageTypeValues.MainPageHomeTypeFragment)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // With this false, render parks Success states instead of drawing them.
        isActive = false
    }

    override fun setObserver() {
        super.setObserver()
        // Each state goes to render and each side effect to handleSideEffect.
        viewModel.observe(this, ::render, ::handleSideEffect)
    }

    private fun render(state: StayProductDetailOrbitState): Unit = with(binding) {
        val status = state.status
        when {
            // The toolbar is made fully transparent while the shimmer placeholder runs.
            status == StayProductDetailStatus.Loading -> {
                shimmerLayout.startShimmer()
                binding.toolbar.updateAlpha(0f, true)
            }

            status == StayProductDetailStatus.Error -> {
                val intent = Intent(this@StayProductDetailActivity, ErrorPageActivity::class.java)
                // REORDER_TO_FRONT brings an existing error page forward instead of stacking a new
                // one, and this screen finishes.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                startActivity(intent)
                finish()
            }

            status is StayProductDetailStatus.Success -> {
                // The shimmer stops even when the state is parked.
                shimmerLayout.stopShimmer()
                if (!isActive) {
                    // E.g. paused with state A drawn: A again queues nothing, B queues B, and a
                    // later C replaces B.
                    if (state != renderedState) pendingState = state
                    return@with
                }
                renderedState = state
                // Without a ProductTab item, pk, review count and use-info flag default to "", 0
                // and false.
                val productItem = status.items.filter {
                    it.viewType == StayProductViewType.ProductTab
                }.firstOrNull() as? StayProductDetailStatus.Success.ProductTabItem

                val accommodationFiltered = productItem?.pk ?: ""

                val accommodationSize = productItem?.reviewCount ?: 0

                val createSchedule = productItem?.hasUseInfo ?: false

                val items = status.items

                recyclerView.apply {
                    context.also {
                        // Layout manager and adapter are set only on the first Success render,
                        // since render runs again on every state.
                        if (layoutManager == null) layoutManager = LinearLayoutManager(it, RecyclerView.VERTICAL, false)
                    }
                    itemAnimator = DefaultItemAnimator()
                    if (adapter == null) adapter = this@StayProductDetailActivity.adapter
                    // 기존 리스너 지우기
                    clearOnScrollListeners()
                    // The listener captures this render's items, so clearing first keeps one
                    // listener bound to the newest list instead of stacking one per render.
                    addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(recyclerView, dx, dy)
                            syncProductTab(currentTab, items)
                        }
                    })
                }

                // Tabs are rebuilt on each render so the review count in the label stays current.
                tabLayout.apply {
                    // 이전에 추가된 중복값 삭제
                    removeAllTabs()
                    // 새로운 탭 추가
                    StayProductTab.values().forEach { tab ->
                        val customTab = CustomTabBinding.inflate(LayoutInflater.from(this@StayProductDetailActivity))
                        customTab.label.apply {
                            // E.g. 12 reviews gives the title followed by " 12"; zero reviews
                            // shows the title alone.
                            text = if (tab == StayProductTab.REVIEW && accommodationSize > 0) {
                                "${tab.tabTitle} $accommodationSize"
                            } else {
                                tab.tabTitle
                            }
                            // Initial styling assumes the room tab is selected, matching the
                            // listener's selected and unselected styles.
                            setTypography((if (tab == StayProductTab.ROOM) Typography.LABEL3 else Typography.LABEL5).type)
                            setTextColorRes(if (tab == StayProductTab.ROOM) com.dordarix.dordarix.R.color.primary else com.dordarix.dordarix.R.color.gray_3)
                        }
                        customTab.rootLayout.setOnSingleClickListener {
                            // Items come from the state captured when this tab was built.
                            val stateItems = (state.status as? StayProductDetailStatus.Success)?.items
                                ?: return@setOnSingleClickListener
                            syncProductTab(tab, stateItems)
                            // Every tab scrolls to the same ProductTab item; only the selected tab
                            // and filter visibility differ.
                            scrollToTab(stateItems.indexOfFirst { it.viewType == StayProductViewType.ProductTab }, tab)
                        }
                        // "객실" 탭은 무조건 보이도록 설정
                        when (tab) {
                            // The enum is stored as the tab's tag so scrollToTab can find it by
                            // value.
                            StayProductTab.ROOM -> addTab(newTab().setCustomView(customTab.root).setTag(tab))
                            StayProductTab.USE_INFO -> {
                                if (createSchedule) {
                                    addTab(newTab().setCustomView(customTab.root).setTag(tab))
                                }
                            }
                            // 후기 리스트는 1개라도 있으면 보여주기
                            StayProductTab.REVIEW -> {
                                if (accommodationSize > 0) {
                                    addTab(newTab().setCustomView(customTab.root).setTag(tab))
                                }
                            }
                            else -> Unit
                        }
                    }
                }
                val adapterItems = status.items
                if (!adapterItems.isNullOrEmpty()) {
                    // An empty list keeps the adapter's previous items.
                    adapter.submitItems(adapterItems)
                }
                // 툴바 설정
                val title = status.title
                val isWish = status.isWish
                // Click handlers are reassigned on each render; the title starts hidden.
                toolbar.apply {
                    setTitle(title)
                    setVisibleTitle(false)
                    this.isWish = isWish
                    setClickEventToWishBtn { viewModel.toggleWish() }
                    setClickEventToShareBtn { viewModel.share() }
                }
                // 필터 설정
                val initFilterModel = status.checkInOutModel
                // The filter bar keeps this model, and onResumeAction later reads its check-in
                // date.
                binding.filterView.setData(initFilterModel)
                // The pk is parsed as a number, e.g. "123" gives 123, while "" or non-numeric text
                // gives 0.
                val index = accommodationFiltered.toIntOrNull() ?: DEFAULT_INDEX
                val bottomSheet = PagedListFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("pk", index)
                        putSerializable("isNeedPaging", false)
                    }
                }
            }

            else -> {
                // Any status other than Loading, Error or Success is handled like an error.
                val intent = Intent(this@StayProductDetailActivity, ErrorPageActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                startActivity(intent)
                finish()
            }
        }
    }

    private fun handleSideEffect(sideEffect: StayProductDetailSideEffect) {
    }
}
