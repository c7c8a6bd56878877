package com.google.internal

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.ViewDataBinding
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.curation.screen.container.CurationActivity
import com.dordarix.dordarix.features.curation.screen.container.CurationListActivity
import com.dordarix.dordarix.features.curation.viewModel.CurationListViewModel
import com.dordarix.dordarix.features.curation.viewModel.CurationViewModel
import com.dordarix.model.rp.ProductContent
import com.dordarix.model.rp.RpCurationDetail
import com.dordarix.model.rp.RpCurationDetailStay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The play and stay detail screens, started by name with the extras their launchers put (they wait
 * in the detail area for other areas' classes).
 */
object DetailScreens {
    const val PLAY = "com.dordarix.dordarix.features.productDetail.screen.container.play.screen.container.PlayProductDetailActivity"
    const val STAY = "com.dordarix.dordarix.features.productDetail.screen.container.stay.detail.screen.container.StayProductDetailActivity"

    fun play(context: Context, pk: String) = context.startActivity(
        Intent().setClassName(context, PLAY).putExtra("content_pk", pk).putExtra("keyword", null as String?).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

    fun stay(context: Context, pk: String) = context.startActivity(
        Intent().setClassName(context, STAY).putExtra("pk", pk).putExtra("isFromSearch", false).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

// ---- a curation's contents (CurationActivity) ----

/** Base of the curation screen; its list asks for the next page when scrolled near its end. */
abstract class CurationBaseActivity : BaseActivity<ViewDataBinding>() {
    companion object {
        init {
            ScrollListener.register(CurationActivity::class.java) { host, _ ->
                val activity = host as CurationActivity
                val model = ViewModelProvider(activity)[CurationViewModel::class.java]
                val list = activity.requireViewById<RecyclerView>(R.id.recyclerView)
                val last = (list.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: return@register
                if (model.loading.value != true && !model.isLast && last >= (list.adapter?.itemCount ?: 0) - 3) {
                    model.viewModelScope.launch(block = CurationRefreshBlock(0, null, model))
                }
            }
        }
    }
}

/** Binding of `activity_curation`: back button, the list; [handler] gets the back button's clicks. */
class CurationBinding(root: View) : SimpleDataBinding(root) {
    val backIv: View = root.requireViewById(R.id.backIv)
    val recyclerView: RecyclerView = root.requireViewById(R.id.recyclerView)

    var handler: CurationActivity? = null
        set(value) {
            field = value
            backIv.setOnClickListener { v -> value?.onAnimClick(v) }
        }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = CurationBinding(inflater.inflate(R.layout.activity_curation, null, false))
    }
}

/** The curation's head (its title, subtitle and text from [viewModel]) and its contents. */
class CurationAdapter(private val viewModel: CurationViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<ProductContent>()
    var onItemClick: ((ProductContent) -> kotlin.Unit)? = null

    fun addData(list: ArrayList<ProductContent>?) {
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size + 1

    override fun getItemViewType(position: Int) = if (position == 0) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == 0) R.layout.item_curation_head else R.layout.item_curation_content
        return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val v = holder.itemView
        if (position == 0) {
            val curation = viewModel.curation.value?.data
            v.requireViewById<TextView>(R.id.curationTitle).text = curation?.title
            v.requireViewById<TextView>(R.id.curationSubtitle).text = curation?.subtitle
            v.requireViewById<TextView>(R.id.curationDescription).text = curation?.description
            return
        }
        val content = items[position - 1]
        v.requireViewById<TextView>(R.id.itemName).text = content.contentName
        v.requireViewById<TextView>(R.id.itemPlace).text = listOfNotNull(content.companyName, content.contentRecommendedAges).joinToString(" · ")
        v.requireViewById<TextView>(R.id.itemPrice).text = content.price?.price?.let { NumberFormatter.format(it) + "원" }
        v.setOnClickListener { onItemClick?.invoke(content) }
    }
}

/** Contents arrived: the first page replaces the list, later ones are added to it. */
class ContentsObserver(private val index: Int, private val activity: CurationActivity) : Observer<com.dordarix.model.rp.RpCurationContents?> {
    override fun onChanged(value: com.dordarix.model.rp.RpCurationContents?) {
        val model = ViewModelProvider(activity)[CurationViewModel::class.java]
        activity.page = model.page
        activity.addContents(model.page > 1, value?.data)
    }
}

/** A failed call's message. */
class ErrorObserver(private val index: Int, private val activity: android.app.Activity) : Observer<String?> {
    override fun onChanged(value: String?) {
        if (!value.isNullOrEmpty()) ToastHelper.show(activity, value)
    }
}

/** The curation's head arrived: the list's first row shows it. */
class RefreshObserver(private val activity: CurationActivity, private val index: Int) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        activity.requireViewById<RecyclerView>(R.id.recyclerView).adapter?.notifyItemChanged(0)
    }
}

/** A content's tap opens its detail. */
class ItemClickListener(private val index: Int, private val activity: CurationActivity) : (ProductContent) -> kotlin.Unit {
    override fun invoke(content: ProductContent) {
        content.pk?.let { DetailScreens.play(activity, it.toString()) }
    }
}

/** Loads the curation [model.curationPk]'s head (title, subtitle, text). */
class CurationLoadBlock(private val model: CurationViewModel, @Suppress("UNUSED_PARAMETER") continuation: TC<*>?) :
    suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { model.repository.getCuration(model.curationPk) }
            .onSuccess { model.curation.value = it; model.refresh.value = true }
            .onFailure { model.error.value = it.toErrorMessages().message }
    }
}

/** Loads the curation's next page of contents (the first when none is shown). */
class CurationRefreshBlock(private val index: Int, @Suppress("UNUSED_PARAMETER") continuation: TC<*>?, private val model: CurationViewModel) :
    suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (model.loading.value == true || model.isLast) return
        model.loading.value = true
        runCatching { model.repository.getContents(model.curationPk, model.page, PAGE_SIZE) }
            .onSuccess {
                model.isLast = (it.data?.contents?.size ?: 0) < PAGE_SIZE
                model.page += 1
                model.contents.value = it
            }
            .onFailure { model.error.value = it.toErrorMessages().message }
        model.loading.value = false
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}

// ---- a home curation's list (CurationListActivity) ----

/** How a curation list lays out its rows. */
enum class Orientation { VERTICAL, HORIZONTAL }

/** A product of a home curation: a play content or a stay ([isStay]), its key, name, place and prices. */
data class CurationItem(
    val pk: String,
    val name: String?,
    val place: String?,
    val price: Int?,
    val percent: Int?,
    val isStay: Boolean,
)

/** Base of the home curation list: its tool bar's back button; [fetchContents] shows the wait. */
abstract class CurationListBaseActivity : BaseActivity<ViewDataBinding>() {
    override fun onInitBinding() {
        super.onInitBinding()
        (binding as? CurationListBinding)?.toolbar?.toolbar?.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    fun fetchContents() = showLoading()
}

/** Binding of `activity_curation_list`: tool bar, the list and its empty text. */
class CurationListBinding(root: View) : SimpleDataBinding(root) {
    val toolbar = ToolbarBinding(root.requireViewById(R.id.toolbar_layout))
    val recyclerView: RecyclerView = root.requireViewById(R.id.recyclerView)
    val emptyText: TextView = root.requireViewById(R.id.emptyText)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = CurationListBinding(inflater.inflate(R.layout.activity_curation_list, null, false))
    }
}

/** A curation's products, one per row ([orientation] VERTICAL) or side by side. */
class CurationListAdapter(private val orientation: Orientation) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<CurationItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var onItemClick: ((Int, CurationItem) -> kotlin.Unit)? = null

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_curation_content, parent, false)
        if (orientation == Orientation.HORIZONTAL) view.layoutParams.width = NumberFormatter.dpToPx(160)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val v = holder.itemView
        v.requireViewById<TextView>(R.id.itemName).text = item.name
        v.requireViewById<TextView>(R.id.itemPlace).text = item.place
        v.requireViewById<TextView>(R.id.itemPrice).text = item.price?.let { price ->
            listOfNotNull(item.percent?.takeIf { it > 0 }?.let { "$it%" }, NumberFormatter.format(price) + "원").joinToString(" ")
        }
        v.setOnClickListener { onItemClick?.invoke(holder.bindingAdapterPosition, item) }
    }
}

private fun listModel(activity: CurationListActivity) = ViewModelProvider(activity)[CurationListViewModel::class.java]

/** The products arrived: the list shows them (or its empty text); a tap goes through the view model. */
class CurationListContentsObserver(private val index: Int, private val activity: CurationListActivity) : Observer<ArrayList<CurationItem>?> {
    override fun onChanged(value: ArrayList<CurationItem>?) {
        activity.hideLoading()
        val binding = activity.binding as CurationListBinding
        val adapter = binding.recyclerView.adapter as CurationListAdapter
        adapter.items = value.orEmpty()
        adapter.onItemClick = { position, item ->
            listModel(activity).selectedPosition.value = position
            listModel(activity).navigation.value = item
        }
        binding.emptyText.visibility = if (value.isNullOrEmpty()) View.VISIBLE else View.GONE
    }
}

/** A failed load: its message, and the empty list. */
class CurationListErrorObserver(private val index: Int, private val activity: CurationListActivity) : Observer<String?> {
    override fun onChanged(value: String?) {
        activity.hideLoading()
        (activity.binding as CurationListBinding).emptyText.visibility = View.VISIBLE
        if (!value.isNullOrEmpty()) ToastHelper.show(activity, value)
    }
}

/** A tapped product opens its play or stay detail. */
class CurationListNavigationObserver(private val index: Int, private val activity: CurationListActivity) : Observer<CurationItem?> {
    override fun onChanged(value: CurationItem?) {
        value ?: return
        if (value.isStay) DetailScreens.stay(activity, value.pk) else DetailScreens.play(activity, value.pk)
    }
}

/** The curation was (re)loaded: its title shows and the view is reported. */
class CurationListRefreshObserver(private val index: Int, private val activity: CurationListActivity) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        val model = listModel(activity)
        val title = model.curationTitle.value.orEmpty()
        (activity.binding as CurationListBinding).toolbar.titleText.text = title
        model.trackViewCuration(model.curationPk.value.orEmpty(), title, "curation_list")
    }
}

private fun CurationListViewModel.show(pk: String, title: String?, items: List<CurationItem>) {
    curationPk.value = pk
    curationTitle.value = title.orEmpty()
    refresh.value = true
    contents.value = ArrayList(items)
}

/** Loads the play API's curation [pk] of plays ([ContentType.PlAY]) or stays ([ContentType.CONTENT_STAY]). */
class LoadContentsBlock(
    private val model: CurationListViewModel,
    private val pk: String,
    private val type: ContentType,
    @Suppress("UNUSED_PARAMETER") continuation: TC<*>?,
) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val isStay = type == ContentType.CONTENT_STAY
        runCatching { model.repository.getCurationDetail(if (isStay) "stay" else "play", pk) }
            .onSuccess { rp -> model.show(pk, rp.data?.title, rp.data?.result.orEmpty().map { it.toItem(isStay) }) }
            .onFailure { model.error.value = it.toErrorMessages().message }
    }

    private fun RpCurationDetail.ProductDetail.toItem(isStay: Boolean) = CurationItem(
        (pk as? Number)?.toLong()?.toString() ?: pk.toString(), name,
        listOfNotNull(shortAddress?.sido, shortAddress?.gugun).joinToString(" ").ifEmpty { null },
        price?.discount, price?.percent, isStay,
    )
}

/** Loads the stay API's curation [pk]. */
class LoadContentBlock(
    private val model: CurationListViewModel,
    private val pk: String,
    @Suppress("UNUSED_PARAMETER") continuation: TC<*>?,
) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { model.repository.getStayCurationDetail(pk) }
            .onSuccess { rp -> model.show(pk, rp.data?.title, rp.data?.result?.accommodations.orEmpty().map { it.toItem() }) }
            .onFailure { model.error.value = it.toErrorMessages().message }
    }

    private fun RpCurationDetailStay.Data.Result.Accommodation.toItem() = CurationItem(
        id.orEmpty(), name, listOfNotNull(type, shortAddress?.sido, shortAddress?.gugun).joinToString(" · ").ifEmpty { null },
        price?.discount, price?.percent, true,
    )
}
