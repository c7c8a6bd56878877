/*
 * Shows a play product's detail screen. The activity reads a content key and an optional search
 * keyword from its launch intent and asks the view model to load that content. It then redraws the
 * tab bar, the list and the payment button from each ProductDetailState that the view model hands
 * to render. The list's items each carry a section: syncTabWithScroll maps the top item's section
 * to a tab and shows or hides the sticky tab bar, while a tab click goes the other way through
 * selectTabAt to a view-model event. Error and unmatched states replace this screen with the error
 * page, and inspection or unavailable states open a dialog.
 */
package com.dordarix.dordarix.features.productDetail.screen.container.play.screen.container

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.internal.ViewModelLazy
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.internal.ActivityPlayProductDetailBinding
import com.google.internal.BindingActivity
import com.google.internal.ContentPaymentClickListener
import com.google.internal.DialogDismissHandler
import com.google.internal.PaymentDialogType
import com.google.internal.ProductDetailAdapter
import com.google.internal.ProductDetailContent
import com.google.internal.ProductDetailEvent
import com.google.internal.ProductDetailSection
import com.google.internal.ProductDetailState
import com.google.internal.ProductTab
import com.google.internal.ProductTabBinding
import com.google.internal.SaleStatus
import com.google.internal.ScrollListener
import com.google.internal.TabSelectedListener
import com.google.internal.TextStyle
import com.google.internal.applyTextColor
import com.google.internal.setBackgroundDrawable
import com.google.internal.setClickAction
import com.google.internal.setTextColorRes
import com.google.internal.setTextStyle
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.productDetail.screen.container.common.ErrorPageActivity
import com.dordarix.dordarix.features.productDetail.screen.container.play.viewmodel.PlayProductDetailViewModel

class PlayProductDetailActivity : BindingActivity<ActivityPlayProductDetailBinding>() {

    val viewModel: PlayProductDetailViewModel by ViewModelLazy(
        PlayProductDetailViewModel::class,
        ViewModelStoreProvider(this),
        DefaultViewModelFactoryProvider(this),
        DefaultViewModelCreationExtrasProvider(this)
    )
    
    /**
     * Built on first use, with the view model passed in; the first use is when onInitBinding
     * attaches it to the list.
     */
    private val adapter: ProductDetailAdapter by lazy {
        ProductDetailAdapter(viewModel)
    }
    
    private val contentPk: String by lazy {
        // A missing extra becomes the empty string, which is still passed to loadContent.
        intent.getStringExtra("content_pk") ?: ""
    }
    
    /**
     * Null when the launcher passed no keyword, and then no tracking event is sent.
     */
    private val keyword: String? by lazy {
        intent.getStringExtra("keyword")
    }

    override fun initBinding(layoutInflater: LayoutInflater): ActivityPlayProductDetailBinding {
        return ActivityPlayProductDetailBinding.inflate(layoutInflater)
    }

    override fun onInitBinding() {
        super.onInitBinding()

        // Setting the lifecycle owner before flushing pending bindings lets the bound layout
        // follow this activity's lifecycle.
        binding.lifecycleOwner = this
        binding.executePendingBindings()
        viewModel.loadContent(contentPk)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = DefaultItemAnimator()  // RecyclerView 기본 애니메이션 사용
            adapter = this@PlayProductDetailActivity.adapter
            // Clearing listeners first means a repeated call leaves exactly one ScrollListener on
            // the list.
            clearOnScrollListeners()
            addOnScrollListener(ScrollListener(this@PlayProductDetailActivity))
        }

        keyword?.let { viewModel.sendGlobalTrackEvent(it) }

        binding.contentPaymentButton.setClickAction(ContentPaymentClickListener(this))

        // Add tab selection listener
        binding.tabLayout.addOnTabSelectedListener(TabSelectedListener())
    }

    override fun setObserver() {
        super.setObserver()
        viewModel.observe(
            this,
            ::render,
            PlayProductDetailEventHandler(
                1,
                this,
                PlayProductDetailActivity::class.java,
                "handleSideEffect",
                "handleSideEffect(Lcom/dordarix/dordarix/features/productDetail/screen/container/play/common/state/ProductDetailSideEffect;)V",
                0
            )
        )
    }

    /**
     * Each call rebuilds the tab bar from scratch, so repeated Success states give the same four
     * tabs rather than piling up.
     */
    private fun render(state: ProductDetailState) {
        when (val content = state.content) {
            is ProductDetailContent.Loading -> { }
            is ProductDetailContent.Success -> {
                val reviewCount = content.reviewCount

                // 탭 초기화
                val selectedPosition = binding.tabLayout.selectedTabPosition
                // The position is read before the tabs are removed, so the user's tab can be
                // restored after the rebuild.
                binding.tabLayout.removeAllTabs()
                
                // 성공 콘텐츠의 탭 상태 생성
                val tabState = ProductDetailContent.Success.TabState(
                    reviewCount = reviewCount,
                    tabs = listOf(
                        ProductTab.PRODUCT_DETAIL,
                        ProductTab.REVIEW,
                        ProductTab.USE_INFO,
                        ProductTab.CANCEL_INFO
                    )
                )
                
                // 각 탭 생성 및 추가
                tabState.tabs.forEach { tab ->
                    val tabBinding = ProductTabBinding.inflate(layoutInflater, binding.tabLayout, false)
                    
                    // A fresh tab binding is inflated on every render, so the badge below starts
                    // from its layout default each time.
                    tabBinding.tabTitle.apply {
                        text = tab.description
                        setTextStyle(TextStyle.LABEL2.type)
                    }
                    
                    // 리뷰 탭일 경우 리뷰 수 표시
                    if (tab == ProductTab.REVIEW && reviewCount != 0) {
                        tabBinding.tabBadge.apply {
                            visibility = View.VISIBLE
                            text = reviewCount.toString()
                        }
                    }
                    
                    // 탭 클릭 리스너 설정
                    tabBinding.root.setOnClickListener { 
                        // selectTabAt reads this index against ProductTab.values(), so the list
                        // position and the enum order are treated as the same.
                        val index = tabState.tabs.indexOf(tab)
                        selectTabAt(index)
                    }
                    
                    // 탭 추가
                    binding.tabLayout.addTab(
                        binding.tabLayout.newTab().setCustomView(tabBinding.root)
                    )
                }
                
                // 첫 번째 탭 색상 설정
                binding.tabLayout.getTabAt(0)?.let { tab ->
                    tab.customView?.findViewById<TextView>(R.id.tab_title)?.let { textView ->
                        applyTextColor(TextStyle.LABEL1, textView, textView, R.color.gray_1)
                    }
                }
                
                // 이전에 선택된 탭 선택 (없으면 첫 번째 탭)
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(selectedPosition.coerceAtLeast(0)))
                
                // Update items if available
                content.items?.let { items ->
                    if (items.isNotEmpty()) {
                        // A null or empty list leaves whatever the adapter already shows in place.
                        adapter.submitList(items)
                    }
                }
                
                // Update sale status UI
                val saleStatus = state.saleStatus ?: SaleStatus.DISPLAY_OFF
                // Only AVAILABLE enables the payment button; any status not listed here leaves the
                // price row and button unchanged.
                when (saleStatus) {
                    SaleStatus.AVAILABLE -> updateTotalPrice(getString(R.string.text_not_sold_out), true)
                    SaleStatus.DISPLAY_OFF -> updateTotalPrice(getString(R.string.text_display_gone), false)
                    SaleStatus.SOLD_OUT -> updateTotalPrice(getString(R.string.text_sold_out_play), false)
                    else -> { }
                }
            }
            is ProductDetailContent.Error -> {
                startActivity(
                    Intent(this, ErrorPageActivity::class.java).apply {
                        // REORDER_TO_FRONT brings an existing error page forward instead of
                        // stacking a new one, and finish then drops this screen.
                        addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    }
                )
                finish()
            }
            is ProductDetailContent.Inspection -> {
                // The dialog gets a DialogDismissHandler built on this activity.
                dialogManager.show(
                    this,
                    PaymentDialogType.PRODUCT_INSPECTION,
                    DialogDismissHandler(this)
                )
            }
            is ProductDetailContent.Unavailable -> {
                dialogManager.show(
                    this,
                    PaymentDialogType.PRODUCT_INSPECTION,
                    DialogDismissHandler(this)
                )
            }
            else -> {
                startActivity(
                    Intent(this, ErrorPageActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    }
                )
                finish()
            }
        }
    }

    /**
     * Selects the tab at the given position and reports it as a TabSelected event; -1 (the result
     * of indexOf when the tab is not found) is ignored.
     */
    fun selectTabAt(position: Int) {
        if (position == -1) return
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position))
        // A position past the end of ProductTab.values() still selects the tab in the bar but
        // sends no event.
        val tab = if (ProductTab.values().size > position) ProductTab.values()[position] else null
        tab?.let {
            viewModel.sendEvent(ProductDetailEvent.TabSelected(it))
        }
    }

    /**
     * Writes the given text into totalPriceNumber and styles the price and the payment button as
     * enabled or disabled; for example, false gives gray_4 text, a gray6 background and a button
     * that takes no clicks or focus.
     */
    fun updateTotalPrice(salePrice: String, isAvailable: Boolean) {
        binding.totalPriceNumber.apply {
            text = salePrice
            setTextColorRes(if (isAvailable) R.color.tint_secondary else R.color.gray_4)
        }
        binding.contentPaymentButton.apply {
            isClickable = isAvailable
            isFocusable = isAvailable
            setBackgroundDrawable(if (isAvailable) R.drawable.primary_transparency_radius24 else R.drawable.gray6_transparency_radius24)
        }
        // Flushes at once, so the new text and styles are in place before the next frame.
        binding.executePendingBindings()
    }

    /**
     * Keeps the tab bar in step with the list: force shows the sticky bar whatever the section.
     */
    fun syncTabWithScroll(force: Boolean) {
        // Returns without changes if the list has a different layout manager or adapter.
        val manager = binding.recyclerView.layoutManager as? LinearLayoutManager ?: return
        val listAdapter = binding.recyclerView.adapter as? ProductDetailAdapter ?: return

        // Normally the first partly visible item decides; once the last item is the first fully
        // visible one (index 9 of 10 items), that item is used so the last section can win.
        val visibleItemPosition = if (manager.findFirstCompletelyVisibleItemPosition() != listAdapter.items.size - 1) {
            manager.findFirstVisibleItemPosition()
        } else {
            manager.findFirstCompletelyVisibleItemPosition()
        }

        // Early return if position is invalid
        if (visibleItemPosition < 0) return

        // Every item at this position is cast to a Success item to read its section.
        val section =
            (listAdapter.items[visibleItemPosition] as ProductDetailContent.Success.Item).section

        // The sticky tab bar shows once the list is scrolled past PRODUCT_STICKY_TAB
        binding.stickyTabContainer.visibility = if (force || section > ProductDetailSection.PRODUCT_STICKY_TAB) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Update tab selection if section changed
        if (viewModel.uiState != section) {
            viewModel.uiState = section

            // Sections are checked from the furthest down the list upward, so a section at or past
            // PRODUCT_CANCEL_INFO selects the CANCEL_INFO tab before the lower checks are reached.
            val tabPosition = when {
                section >= ProductDetailSection.PRODUCT_CANCEL_INFO -> ProductTab.CANCEL_INFO.ordinal
                section >= ProductDetailSection.PRODUCT_USE_INFO -> ProductTab.USE_INFO.ordinal
                section >= ProductDetailSection.PRODUCT_REVIEW_GRADE -> ProductTab.REVIEW.ordinal
                else -> ProductTab.PRODUCT_DETAIL.ordinal
            }

            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(tabPosition))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The refresh runs only when all of these hold: the result is OK, the result is for the
        // review request, useful_changed is true, and contentId is non-null.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_REVIEW_VIEW) {
            data?.let {
                if (it.getBooleanExtra("useful_changed", false)) {
                    viewModel.contentId?.let(viewModel::refreshUsefulStatus)
                }
            }
        }
    }

    companion object {
        /**
         * The request code that onActivityResult matches to recognise a return from the review
         * screen.
         */
        private const val REQUEST_CODE_REVIEW_VIEW = 2000

        /**
         * Builds the launch intent with the extras that contentPk and keyword read back.
         */
        fun start(context: Context, pk: String, keyword: String?) {
            Intent(context, PlayProductDetailActivity::class.java).apply {
                putExtra("content_pk", pk)
                putExtra("keyword", keyword)
                // NEW_TASK is needed to start this activity when the given context is not an
                // activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }.also {
                context.startActivity(it)
            }
        }
    }
}
