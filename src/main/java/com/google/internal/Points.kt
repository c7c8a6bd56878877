package com.google.internal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.point.screen.container.PointActivity
import com.dordarix.dordarix.features.point.viewmodel.PointViewModel
import com.dordarix.model.rp.RpPointData
import com.dordarix.model.rp.RpPointTitle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

/** The points screen's state: [a] a failure, [b] the balance and the history read so far, [c] loading. */
sealed class S11 {
    /** Whether the history has a page after the ones read. */
    open val isExistNextPage: Boolean get() = false

    class a(val a: yM1) : S11()

    /** The balance [a], the history [b] (pages 0..[c]). */
    class b(val a: RpPointTitle, val b: List<RpPointData>, val c: Int, override val isExistNextPage: Boolean) : S11()

    object c : S11() {
        val a: S11 get() = this
    }
}

/** Loads page [index] of the point history (page 0 with the balance) into the view model's state. */
class U11(private val model: PointViewModel, private val index: Int, @Suppress("UNUSED_PARAMETER") continuation: TC<*>?) :
    suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val api = model.pointRepository.b.b.a()
        val before = model._pointState.value as? S11.b
        BM1.b {
            val title = if (index == 0 || before == null) api.pointDataTitle(2, "all") else before.a
            title to api.pointDataRequest(2, index, PAGE_SIZE).rpPointData.orEmpty()
        }.catch { model._pointState.postValue(S11.a(BM1.c(it))) }.collect { (title, logs) ->
            val history = if (index == 0 || before == null) logs else before.b + logs
            model._pointState.postValue(S11.b(title, history, index, logs.size == PAGE_SIZE))
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}

/** What registering a point code in the points screen's dialog came to: [message] and whether it [registered]. */
class PointDpResult(val registered: Boolean, val message: String?)

/** The points screen's toolbar: [toolbar] and its [title]. */
class PointToolbarBinding(root: View) {
    val toolbar: Toolbar = root.requireViewById(R.id.point_toolbar)
    val title: TextView = root.requireViewById(R.id.point_toolbar_title)
}

/** Binding of `activity_point`: the toolbar, the balance and history list, the register button. */
class ActivityPointBinding(root: View) : SimpleDataBinding(root) {
    val toolbarLayout = PointToolbarBinding(root)
    val recyclerView: RecyclerView = root.requireViewById(R.id.point_list)
    val registerButton: TextView = root.requireViewById(R.id.point_register_button)
    var viewModel: PointViewModel? = null

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivityPointBinding(inflater.inflate(R.layout.activity_point, null, false))
    }
}

/** The balance (first row) and the history of points saved and used. */
class PointAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var title: RpPointTitle? = null
        private set
    val logs = ArrayList<RpPointData>()

    fun setData(title: RpPointTitle, history: List<RpPointData>) {
        this.title = title
        logs.clear()
        logs.addAll(history)
        notifyDataSetChanged()
    }

    override fun getItemCount() = if (title == null) 0 else logs.size + 1

    override fun getItemViewType(position: Int) = if (position == 0) R.layout.item_point_header else R.layout.item_point_log

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val v = holder.itemView
        val res = v.resources
        if (position == 0) {
            val t = title ?: return
            v.requireViewById<TextView>(R.id.point_balance).text = res.getString(R.string.point_amount, NumberFormatter.format(t.point_amount))
            v.requireViewById<TextView>(R.id.point_expiring).text = res.getString(R.string.point_expiring, NumberFormatter.format(t.expiration_amount))
            v.requireViewById<TextView>(R.id.point_history_empty).visibility = if (logs.isEmpty()) View.VISIBLE else View.GONE
            return
        }
        val log = logs[position - 1]
        val amount = log.amount ?: 0
        v.requireViewById<TextView>(R.id.point_reason).text = log.reason
        v.requireViewById<TextView>(R.id.point_date).text =
            if (amount > 0) res.getString(R.string.point_date_expiry, log.created_at, log.expired_at) else log.created_at
        v.requireViewById<TextView>(R.id.point_log_amount).text =
            res.getString(if (amount > 0) R.string.point_saved else R.string.point_used, NumberFormatter.format(kotlin.math.abs(amount)))
    }
}

/** Asks the screen for the next page when the history is scrolled near its end. */
class PointScrollListener(private val activity: PointActivity, private val layoutManager: RecyclerView.LayoutManager?) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = layoutManager as? LinearLayoutManager ?: return
        if (dy > 0 && manager.findLastVisibleItemPosition() >= manager.itemCount - 3) activity.onLoadMore?.invoke()
    }
}

/** Shows the points screen's state: a spinner while loading, the balance and history, or the failure. */
class PointStateObserver(@Suppress("UNUSED_PARAMETER") index: Int, private val activity: PointActivity) : Observer<S11> {
    override fun onChanged(value: S11) {
        when (value) {
            is S11.c -> activity.showLoading()
            is S11.b -> {
                activity.hideLoading()
                (activity.binding.recyclerView.adapter as PointAdapter).setData(value.a, value.b)
            }
            is S11.a -> {
                activity.hideLoading()
                if (value.a is yM1.a) activity.x() else ToastHelper.show(activity, value.a.a)
            }
        }
    }
}
