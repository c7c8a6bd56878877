package com.google.internal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.productDetail.common.view.ProductToolbar
import com.dordarix.dordarix.features.productDetail.screen.container.play.screen.container.PlayProductDetailActivity
import com.dordarix.dordarix.features.productDetail.screen.container.play.viewmodel.PlayProductDetailViewModel
import com.dordarix.model.rp.RpContentCoupon
import com.dordarix.model.rp.RpContentDetailRenewal
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Binding of `activity_play_product_detail`: the list, its tabs, the tool bar and the buy bar. */
class ActivityPlayProductDetailBinding(root: View) : SimpleDataBinding(root) {
    @JvmField val toolbar: ProductToolbar = root.requireViewById(R.id.toolbar)
    @JvmField val stickyTabContainer: View = root.requireViewById(R.id.stickyTabContainer)
    @JvmField val tabLayout: TabLayout = root.requireViewById(R.id.tabLayout)
    @JvmField val shimmerLayout: View = root.requireViewById(R.id.shimmerLayout)
    @JvmField val scrollView: View = root.requireViewById(R.id.scrollView)
    @JvmField val recyclerView: RecyclerView = root.requireViewById(R.id.recyclerView)
    @JvmField val totalPriceNumber: TextView = root.requireViewById(R.id.totalPriceNumber)
    @JvmField val contentPaymentButton: View = root.requireViewById(R.id.contentPaymentButton)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ActivityPlayProductDetailBinding(inflater.inflate(R.layout.activity_play_product_detail, null, false))
    }
}

typealias PlayProductDetailBinding = ActivityPlayProductDetailBinding

/** Binding of `layout_product_tab`: a tab's title and its badge (the review count). */
class ProductTabBinding(root: View) : SimpleDataBinding(root) {
    @JvmField val tabTitle: TextView = root.requireViewById(R.id.tab_title)
    @JvmField val tabBadge: TextView = root.requireViewById(R.id.tab_badge)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ProductTabBinding(inflater.inflate(R.layout.layout_product_tab, parent, attachToParent))
    }
}

/** The play detail's analytics that its view model is given. */
class CommonAnalyticsUtils

/** A click listener that takes one tap at a time. */
fun View.setClickAction(listener: View.OnClickListener) = setOnSingleClickListener(listener)

fun View.setBackgroundDrawable(drawableRes: Int) = setBackgroundResource(drawableRes)

/** The play detail's tab strip: the picked tab's title is drawn strong, the others plain. */
class TabSelectedListener : TabLayout.OnTabSelectedListener {
    private fun style(tab: TabLayout.Tab?, selected: Boolean) {
        val title = tab?.customView?.findViewById<TextView>(R.id.tab_title) ?: return
        applyTextColor(if (selected) TextStyle.LABEL1 else TextStyle.LABEL2, title, title, if (selected) R.color.gray_1 else R.color.gray_4)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) = style(tab, true)

    override fun onTabUnselected(tab: TabLayout.Tab?) = style(tab, false)

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}

/** The play detail's buy button: asks the view model to buy. */
class ContentPaymentClickListener(private val activity: PlayProductDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) = activity.viewModel.sendEvent(PlayProductDetailEvent.BuyClick)
}

/** The list's fade between the skeleton ([PlayProductDetailBinding.scrollView]) and the content's shimmer. */
class FadeOutListener(private val binding: PlayProductDetailBinding) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}
    override fun onAnimationEnd(animation: Animation?) {
        binding.scrollView.visibility = View.GONE
    }
    override fun onAnimationRepeat(animation: Animation?) {}
}

class FadeInListener(private val binding: PlayProductDetailBinding) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        binding.shimmerLayout.visibility = View.VISIBLE
    }
    override fun onAnimationEnd(animation: Animation?) {}
    override fun onAnimationRepeat(animation: Animation?) {}
}

/** A product the play detail can't show (in inspection or off sale): the dialog's confirmation closes it. */
class DialogDismissHandler(private val activity: android.app.Activity) : () -> kotlin.Unit {
    override fun invoke() = activity.finish()
}

/** The play detail tool bar's buttons: back closes, share shares, the heart adds or removes the favourite. */
class ToolbarIconClickListener(private val activity: PlayProductDetailActivity, private val toolbar: ProductToolbar) :
    ProductToolbar.OnIconClickListener {
    private var favoriteJob: Job? = null

    override fun onBackClick() = activity.finish()

    override fun onShareClick() {
        val data = activity.viewModel.contentDetail?.data
        activity.viewModel.sendEffect(
            if (data == null) PlayProductDetailEvent.ShowShareError
            else PlayProductDetailEvent.Share(data.pk.toString(), data.contentName.orEmpty(), data.companyName.orEmpty(), data.contentThumbnail)
        )
    }

    override fun onFavoriteClick() {
        val viewModel = activity.viewModel
        val pk = viewModel.productId ?: return
        if (!AppGraph.get(NBToken::class.java).isLoggedIn()) {
            viewModel.sendEffect(PlayProductDetailEffect.NeedLogin)
            return
        }
        if (favoriteJob?.isActive == true) return
        favoriteJob = activity.lifecycleScope.launch {
            val now = toolbar.getIsSelected() != true
            runCatching { AppGraph.get(DetailRepository::class.java).toggleContentFavorite(pk) }
                .onSuccess {
                    viewModel.sendEffect(PlayProductDetailEvent.UpdateToolbarIcon(now))
                    if (now) viewModel.sendEffect(PlayProductDetailEvent.ShowLikeDialog)
                }
                .onFailure { viewModel.sendEffect(PlayProductDetailEvent.ShowToast(BM1.c(it).a ?: "")) }
        }
    }
}

/** The confirmation of the "added to favourites" dialog: nothing more to do. */
class LikeDialogCallback(@Suppress("unused") private val activity: PlayProductDetailActivity) : () -> kotlin.Unit {
    override fun invoke() {}
}

/** A confirm dialog's positive button, handed to [ActionCallback]. */
class DialogCallbackAdapter(private val callback: ActionCallback) : () -> kotlin.Unit {
    override fun invoke() = callback.onAction(null)
}

/** The share error dialog's buttons (its index names the dialog); confirming only closes it. */
class DialogCallbacks(@Suppress("unused") private val index: Int) : () -> kotlin.Unit {
    override fun invoke() {}
}

/** What a screen's action (a dialog's button, a row's action) does. */
fun interface ActionCallback {
    fun onAction(action: Any?)
}

/** A coupon picked in the coupon sheet: it is downloaded for the signed-in user. */
class CouponSelectListener(private val activity: PlayProductDetailActivity) : (RpContentCoupon.ContentCoupon) -> kotlin.Unit {
    override fun invoke(coupon: RpContentCoupon.ContentCoupon) {
        val pk = activity.viewModel.productId ?: return
        activity.lifecycleScope.launch {
            val message = runCatching { AppGraph.get(DetailRepository::class.java).downloadContentCoupon(pk) }
                .fold({ activity.getString(R.string.detail_coupon_downloaded) }, { BM1.c(it).a ?: "" })
            activity.viewModel.sendEffect(PlayProductDetailEvent.ShowToast(message))
        }
    }
}

/** The options picked in the option sheet (option pk to count) go to the payment. */
class OptionSelectListener(private val activity: PlayProductDetailActivity) : (HashMap<String, Int>) -> kotlin.Unit {
    override fun invoke(counts: HashMap<String, Int>) {
        val data = activity.viewModel.contentDetail?.data ?: return
        activity.viewModel.sendEffect(PlayProductDetailEvent.OpenPayment(data, counts, 0))
    }
}

/** The rows of the play detail: a title, its text and, where the row has one, an action. */
class ProductDetailAdapter(private val viewModel: PlayProductDetailViewModel) : RecyclerView.Adapter<ProductDetailAdapter.Holder>() {
    var items: List<ProductDetailContent.Success.Item> = emptyList()
        private set

    fun submitList(list: List<ProductDetailContent.Success.Item>) {
        items = list
        @Suppress("NotifyDataSetChanged") notifyDataSetChanged()
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.requireViewById(R.id.sectionTitle)
        val body: TextView = view.requireViewById(R.id.sectionBody)
        val action: Button = view.requireViewById(R.id.sectionAction)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_product_detail_section, parent, false))

    override fun getItemCount() = items.size

    companion object {
        init {
            // the play detail's list keeps its tabs in step with the section on screen
            ScrollListener.register(PlayProductDetailActivity::class.java) { host, _ -> (host as PlayProductDetailActivity).syncTabWithScroll(false) }
        }
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val row = PlayDetailRows.row(items[position])
        holder.title.text = row.title
        holder.body.text = row.body
        holder.action.visibility = if (row.action == null) View.GONE else View.VISIBLE
        holder.action.text = row.actionLabel
        holder.action.setOnClickListener { row.action?.invoke(viewModel) }
    }
}

/** How each row of the play detail reads and what its action sends. */
object PlayDetailRows {
    class Row(val title: String, val body: String, val actionLabel: String? = null, val action: ((PlayProductDetailViewModel) -> kotlin.Unit)? = null)

    private fun won(price: Int?) = NB1.n(price ?: 0) + "원"

    fun row(item: ProductDetailContent.Success.Item): Row = when (item) {
        is ProductDetailUiModel.Content.Header -> item.data.let { d ->
            Row(d.contentName.orEmpty(), listOfNotNull(
                d.categoryNames?.joinToString(" > "),
                "${d.contentRecommendedMinAge}~${d.contentRecommendedMaxAge}세",
                d.price?.let { p -> "${p.percent ?: 0}% ${won(p.discount)} (정가 ${won(p.original)})" },
                "찜 ${d.likes}",
            ).joinToString("\n"))
        }
        is ProductDetailUiModel.Content.Coupon -> Row("쿠폰", item.coupon.data.orEmpty().joinToString("\n") { it.coupon_name.orEmpty() },
            "쿠폰 받기") { it.sendEvent(PlayProductDetailEvent.CouponDownload(item.coupon)) }
        is ProductDetailUiModel.Content.Options -> Row("옵션", item.sections.joinToString("\n\n") { s ->
            listOfNotNull(s.title, s.subtitle?.let { "이용기간 $it" }, s.details?.let { "판매기간 $it" }).joinToString("\n") + "\n" +
                s.subs.orEmpty().joinToString("\n") { o -> "· ${o.name} ${won(o.price)}" + if (o.isSoldOut) " (매진)" else "" }
        })
        is ProductDetailUiModel.Content.ProductInfo -> Row("상품정보", "상품 정보 이미지 ${item.images.size}장", "상품 정보 더보기") {
            it.sendEffect(PlayProductDetailEvent.OpenContentImages(item.images))
        }
        is ProductDetailUiModel.Content.Review -> Row("후기", "★ ${"%.1f".format(item.review.star ?: 0f)} · 후기 ${item.review.count}개 · 사진 ${item.review.photoCount}개",
            "후기 전체보기") { it.sendEffect(PlayProductDetailEvent.OpenReviewList(item.review.count)) }
        is ProductDetailUiModel.Content.ReviewEmpty -> Row("후기", "아직 작성된 후기가 없습니다.")
        is ProductDetailUiModel.Content.UseInfo -> Row("이용안내", item.text)
        is ProductDetailUiModel.Content.Location -> Row("위치", listOfNotNull(item.branch.branchName, item.branch.branchAddress).joinToString("\n"),
            "지도 보기") { it.sendEvent(PlayProductDetailEvent.BranchClick(item.branch)) }
        is ProductDetailUiModel.Content.CancelInfo -> Row("취소/환불", item.text)
        else -> Row("", "")
    }

    /** The rows of a content, its coupons among them where it has any. */
    fun items(data: RpContentDetailRenewal.Data, coupons: RpContentCoupon?): List<ProductDetailContent.Success.Item> = buildList {
        add(ProductDetailUiModel.Content.Header(data))
        if (!coupons?.data.isNullOrEmpty()) add(ProductDetailUiModel.Content.Coupon(coupons!!))
        sections(data).takeIf { it.isNotEmpty() }?.let { add(ProductDetailUiModel.Content.Options(it)) }
        add(ProductDetailUiModel.Content.ProductInfo(ArrayList(data.contentDetailImages
            ?: data.contentImages.orEmpty().mapIndexed { i, image -> RpContentDetailRenewal.Data.ContentDetailImages(i, image.image, null, i) })))
        val review = data.review
        add(if (review != null && review.count > 0) ProductDetailUiModel.Content.Review(review) else ProductDetailUiModel.Content.ReviewEmpty())
        add(ProductDetailUiModel.Content.UseInfo(useInfo(data)))
        data.branch?.let { add(ProductDetailUiModel.Content.Location(it)) }
        add(ProductDetailUiModel.Content.CancelInfo(data.contentCancelPolicy ?: data.cannotCancelMessage ?: "취소/환불 규정은 판매처에 문의해 주세요."))
    }

    private fun useInfo(data: RpContentDetailRenewal.Data) = listOfNotNull(
        data.information?.contentNotice,
        if (data.checkParking) "주차 가능" else "주차 불가",
        "보호자 대기 공간".takeIf { data.checkWaitingPlace },
        "보호자 동반 입장".takeIf { data.checkAccompany },
        "보호자 참관 가능".takeIf { data.checkObserve },
    ).joinToString("\n")

    /** The content's tickets and their options, a sold-out option marked as such. */
    fun sections(data: RpContentDetailRenewal.Data): List<OptionModel.Section> = data.tickets.orEmpty().map { t ->
        OptionModel.Section(t.pk, t.ticketName, t.availablePeriod, t.ticketInfo, t.salePeriod,
            t.options.orEmpty().map { o ->
                val left = o.optionQuantity - o.optionSalesQuantity
                OptionModel.Item(o.pk, o.optionName, o.optionPrice, o.optionOriginalPrice, 0, left <= 0, false, left)
            }, isOpened = false, isSelected = false)
    }

    /** On sale unless hidden; sold out when no option has any left. */
    fun saleStatus(data: RpContentDetailRenewal.Data, sections: List<OptionModel.Section>): SaleStatus = when {
        !data.isDisplay -> SaleStatus.DISPLAY_OFF
        sections.flatMap { it.subs.orEmpty() }.let { it.isNotEmpty() && it.all { o -> o.isSoldOut } } -> SaleStatus.SOLD_OUT
        else -> SaleStatus.AVAILABLE
    }
}
