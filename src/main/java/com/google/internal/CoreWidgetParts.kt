package com.google.internal

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dordarix.dordarix.R
import com.dordarix.model.dordarixModel.SurchargeModel
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.Executors

/** A content that a thumbnail can show; nothing in this version hands one to the thumbnail. */
interface EB

/**
 * The click of a thumbnail's favourite area (case 1, `Jo(1, thumbnail)`). This version's
 * `FavoriteViewModel` offers no add or remove and nothing gives the thumbnail its content, so the
 * tap changes nothing: the mark stays as `setFavoriteIcon` last set it.
 */
class Jo(@Suppress("unused") private val case: Int, @Suppress("unused") private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {}
}

/** Image view helpers: [e] shows the picture at an address, [f] moves the view down from the centre line. */
object Fd0 {
    /**
     * Shows the picture at [url] in [view] ([placeholder] until it comes; nothing when it fails). The
     * compiled callers' further arguments (two flags and the default-argument mask) change nothing here.
     */
    @JvmStatic
    fun e(view: ImageView, url: String?, placeholder: Drawable? = null, @Suppress("UNUSED_PARAMETER") vararg options: Any) {
        view.tag = url
        view.setImageDrawable(placeholder)
        if (url.isNullOrEmpty()) return
        loader.execute {
            val bitmap = runCatching {
                client.newCall(Request.Builder().url(url).build()).execute().use { r ->
                    r.body?.bytes()?.takeIf { r.isSuccessful }?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
                }
            }.getOrNull() ?: return@execute
            view.post { if (view.tag == url) view.setImageBitmap(bitmap) }
        }
    }

    private val client by lazy { OkHttpClient() }
    private val loader by lazy { Executors.newFixedThreadPool(2) { r -> Thread(r, "images").apply { isDaemon = true } } }

    /** A top margin of [dp] for [view]. */
    @JvmStatic
    fun f(view: View, dp: Int) {
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.topMargin = NB1.d(dp)
            view.layoutParams = it
        }
    }
}

/** The surcharges left out of a price, one row each (name and amount). */
class nU : RecyclerView.Adapter<nU.Row>() {
    private val items = ArrayList<SurchargeModel>()

    class Row(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.requireViewById(R.id.excludedName)
        val price: TextView = view.requireViewById(R.id.excludedPrice)
    }

    fun d(list: List<SurchargeModel>) {
        items.clear()
        items.addAll(list)
        @Suppress("NotifyDataSetChanged")
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(parent.context).inflate(R.layout.item_excluded, parent, false))

    override fun onBindViewHolder(holder: Row, position: Int) {
        holder.name.text = items[position].name
        holder.price.text = items[position].price
    }

    override fun getItemCount() = items.size
}

/** Text spans. */
object SpanUtils {
    /** [text] with the characters from [start] to [end] (kept inside the text) in [colorRes]. */
    fun colorSpan(context: Context, text: String, start: Int, end: Int, colorRes: Int): SpannableString {
        val span = SpannableString(text)
        val from = start.coerceIn(0, text.length)
        val to = end.coerceIn(from, text.length)
        if (from < to) span.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }
}

/** A click that ignores the taps following it within a short interval. */
fun View.setOnFastClickDebounce195(action: () -> Unit) = setOnSingleClickListener { action() }

fun View.setSafeOnClickListener(action: (View) -> Unit) = setOnSingleClickListener(action)

/** The keyboard's enter or search key in this field runs [action]. */
fun EditText.setOnEnterClickListener(action: () -> Unit) {
    setOnKeyListener(KeyListenerAdapter(action))
    setOnEditorActionListener { _, actionId, event ->
        val enter = actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE ||
            (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP)
        if (enter) action()
        enter
    }
}

/** The enter key's listener of an input field. */
typealias KeyEnterListener = KeyListenerAdapter

fun EditText.clearText() = EditTextUtils.clearText(this)

fun EditText.textString(): String = text?.toString().orEmpty()

fun EditText.string(): String = textString()

/** The drawable [resId] as this view's background. */
fun View.setBackground(resId: Int) = setBackgroundResource(resId)

/** Password characters shown as dots. */
class PasswordMaskTransformation : PasswordTransformationMethod()

/** How the stay filter bar shows its tip icons. */
enum class FilterIconState { SHOW_ICON, GONE_ICON }

/** An event banner: its picture. */
data class EventModel(val image: String? = null)

/** The event banners of a pager, one page each. */
class BannerPagerAdapter : RecyclerView.Adapter<BannerPagerAdapter.Page>() {
    val bannerModelList = ArrayList<EventModel>()

    /** Whether there is more than one banner to move between. */
    var isCanMovePager = false

    class Page(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.requireViewById(R.id.bannerImage)
    }

    fun setData(list: List<EventModel>) {
        bannerModelList.clear()
        bannerModelList.addAll(list)
        @Suppress("NotifyDataSetChanged")
        notifyDataSetChanged()
    }

    fun getRealItemCount() = bannerModelList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Page(LayoutInflater.from(parent.context).inflate(R.layout.event_banner_item_layout, parent, false))

    override fun onBindViewHolder(holder: Page, position: Int) = Fd0.e(holder.image, bannerModelList[position].image)

    override fun getItemCount() = bannerModelList.size
}

/** The states of a reservation's product, as the server writes them. */
enum class ProductState {
    ORDER_PENDING, ORDER, PROCESSING, COMPLETE, CANCEL_PROCESSING, CANCEL;

    val state: String get() = name
}

object ViewBackgroundUtils {
    fun setBackground(resId: Int, view: View) = view.setBackgroundResource(resId)
}

object ViewColorUtils {
    fun setTextColor(view: TextView, colorRes: Int) = view.setTextColorRes(colorRes)
}

/** The pull to refresh layout with a Lottie indicator (SSPullToRefresh; see stubs/sspulltorefresh). */
typealias LottieSwipeRefreshLayout = com.simform.refresh.SSPullToRefreshLayout
