/*
 * Provides base activities, adapters and bindings for the two ticket screens. TicketBaseActivity
 * keeps the loaded reservation in TicketActivity's view model and selects every product with a pk
 * on first load. TicketUseListBaseActivity stores the data, shows the content name and hands
 * product lists to TicketUseListAdapter. That adapter toggles product pks in the view model's
 * selectedIds and republishes the list through productsData, while TicketAdapter only displays
 * products. Both screens end with the same non-cancelable completion dialog, whose confirm button
 * finishes the activity.
 */
package com.google.internal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.ticket.screen.container.TicketActivity
import com.dordarix.dordarix.features.ticket.screen.container.TicketUseListActivity
import com.dordarix.dordarix.features.ticket.screen.viewModel.TicketViewModel
import com.dordarix.model.rp.RpTicketUse

/** What the ticket screens share: messages, the use confirmation and closing when done. */
private fun NavigationUtils<*>.ticketDone() {
    // Uses the activity as the dialog's context; being non-cancelable, it closes only through
    // confirm, which finishes the screen.
    AlertDialog.Builder(this)
        .setMessage(R.string.ticket_use_complete)
        .setCancelable(false)
        .setPositiveButton(R.string.button_confirm) { _, _ -> finish() }
        .show()
}

/** Base of [TicketActivity]: a reservation's tickets, all used at once. */
abstract class TicketBaseActivity<B : ViewDataBinding, VM : ViewModel> : NavigationUtils<B>() {
    fun toast(message: String) = ToastHelper.show(this, message)

    fun catchMessage(message: String) = toast(message)

    /** The tickets could not be had: nothing to use here. */
    fun catchError(unit: kotlin.Unit) = finish()

    /** Every ticket of the reservation is chosen when it first loads. */
    fun getTicketDataResult(data: RpTicketUse.Data) {
        // The cast means this works only when the activity is a TicketActivity.
        val viewModel = (this as TicketActivity).viewModel
        viewModel.ticket = data
        // Later reloads keep the user's selection; products without a pk are left out of it.
        if (viewModel.firstLoad) {
            viewModel.selectedIds = ArrayList(data.products.orEmpty().mapNotNull { it.pk })
            viewModel.firstLoad = false
        }
    }

    fun catchDialog(unit: kotlin.Unit) = ticketDone()

    fun getNavigation(unit: kotlin.Unit) = finish()
}

/** Base of [TicketUseListActivity]: a reservation's tickets, some or all chosen to use. */
abstract class TicketUseListBaseActivity<B : ViewDataBinding, VM : ViewModel> : NavigationUtils<B>() {
    fun toast(message: String) = ToastHelper.show(this, message)

    fun catchMessage(message: String) = toast(message)

    /**
     * Casts the binding, so the subclass must use LayoutTicketListBinding.
     */
    fun getTicketDataResult(data: RpTicketUse.Data) {
        (this as TicketUseListActivity).viewModel.ticket = data
        (binding as LayoutTicketListBinding).tvContentName.text = data.contentName
    }

    /**
     * Without a TicketUseListAdapter the list is not shown, but the selection count is still
     * updated.
     */
    fun getTicketsResult(list: ArrayList<RpTicketUse.Data.Product>) {
        ((binding as LayoutTicketListBinding).rvTicket.adapter as? TicketUseListAdapter)?.setItems(list)
        (this as TicketUseListActivity).updateSelectionCount(list)
    }

    fun catchDialog(unit: kotlin.Unit) = ticketDone()

    fun getNavigation(unit: kotlin.Unit) = finish()
}

/** A ticket row: its name and option. */
class TicketHolder(view: View) : RecyclerView.ViewHolder(view) {
    val name: TextView = view.requireViewById(R.id.ticket_name)
    val option: TextView = view.requireViewById(R.id.ticket_option)
    val check: ImageView = view.requireViewById(R.id.ticket_check)

    fun bind(product: RpTicketUse.Data.Product) {
        name.text = product.ticketName
        option.text = product.optionName
    }

    companion object {
        fun create(parent: ViewGroup) =
            TicketHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_ticket, parent, false))
    }
}

/** The tickets about to be used. */
class TicketAdapter : RecyclerView.Adapter<TicketHolder>() {
    val items = ArrayList<RpTicketUse.Data.Product>()

    fun setItems(list: List<RpTicketUse.Data.Product>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TicketHolder.create(parent)

    override fun onBindViewHolder(holder: TicketHolder, position: Int) {
        holder.bind(items[position])
        // The check is hidden because nothing is chosen on this screen.
        holder.check.visibility = View.GONE
    }
}

/** The reservation's tickets, each checked on or off by a tap. */
class TicketUseListAdapter(private val viewModel: TicketViewModel) : RecyclerView.Adapter<TicketHolder>() {
    val items = ArrayList<RpTicketUse.Data.Product>()

    fun setItems(list: List<RpTicketUse.Data.Product>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Uses the product's pk as its id, or its position when pk is null.
     */
    override fun getItemId(position: Int) = (items[position].pk ?: position).toLong()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TicketHolder.create(parent)

    override fun onBindViewHolder(holder: TicketHolder, position: Int) {
        val product = items[position]
        holder.bind(product)
        // A product without a pk is bound with no check state set and no listener added.
        val pk = product.pk ?: return
        holder.check.isSelected = pk in viewModel.selectedIds
        holder.itemView.setOnClickListener {
            // remove returns false when pk is absent, and add then runs, so one tap toggles it:
            // with [5, 7], tapping 7 gives [5] and tapping 9 gives [5, 9].
            if (!viewModel.selectedIds.remove(pk)) viewModel.selectedIds.add(pk)
            // Reads the holder's position at click time rather than the one captured at bind.
            notifyItemChanged(holder.bindingAdapterPosition)
            // Posts a new copy of the list so that productsData's observers receive a fresh value.
            viewModel.productsData.value = ArrayList(items)
        }
    }
}

/** Binding of `activity_ticket_type_buy`: the tickets of a reservation and the use button. */
class ActivityTicketTypeBuyBinding(root: View) : SimpleDataBinding(root) {
    val layoutToolbar = PaymentToolbarBinding(root.requireViewById(R.id.toolbar_layout))
    val scrollView: NestedScrollView = root.requireViewById(R.id.ticket_scroll)
    val rvTicket: RecyclerView = root.requireViewById(R.id.ticket_list)
    val btnUse: TextView = root.requireViewById(R.id.ticket_use)
    val tvContentName: TextView = root.requireViewById(R.id.ticket_content_name)
    val tvClassDate: TextView = root.requireViewById(R.id.ticket_class_date)
    val tvNotice: TextView = root.requireViewById(R.id.ticket_notice)
    /**
     * Read inside setViewModel's observer, so it must be set before data arrives to affect the
     * notice.
     */
    private var partialUseable = false
    private var useMode = false

    fun setIsPartialUseable(value: Boolean) {
        partialUseable = value
    }

    fun setIsUseMode(value: Boolean) {
        useMode = value
        btnUse.visibility = if (value) View.VISIBLE else View.GONE
    }

    /** The reservation's name, date, notice and tickets follow the view model's ticket. */
    fun setViewModel(viewModel: TicketViewModel) {
        // With no lifecycleOwner nothing is observed, so the owner must be set before this call.
        val owner = lifecycleOwner ?: return
        viewModel.ticketData.observe(owner) { data ->
            tvContentName.text = data.contentName
            tvClassDate.text = data.classDate
            // The general notice comes first, then the partial-usage notice when partialUseable is
            // set; missing ones are dropped and the rest joined by newlines.
            tvNotice.text = listOfNotNull(
                data.notice?.let { data.getNoticeFormate() },
                data.partialUsageNotice?.takeIf { partialUseable }?.let { data.getPartialUsageNoticeFormate() },
            ).joinToString("\n")
            (rvTicket.adapter as? TicketAdapter)?.setItems(data.products.orEmpty())
        }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ActivityTicketTypeBuyBinding(inflater.inflate(R.layout.activity_ticket_type_buy, null, false))
    }
}

/** Binding of `layout_ticket_list`: the tickets to choose from, select-all and the enter button. */
class LayoutTicketListBinding(root: View) : SimpleDataBinding(root) {
    val layoutToolbar = PaymentToolbarBinding(root.requireViewById(R.id.toolbar_layout))
    val tvContentName: TextView = root.requireViewById(R.id.ticket_content_name)
    val rvTicket: RecyclerView = root.requireViewById(R.id.ticket_list)
    val layoutSelectAll: View = root.requireViewById(R.id.ticket_select_all)
    val ivSelectAll: ImageView = root.requireViewById(R.id.ticket_select_all_icon)
    val tvSelectedCount: TextView = root.requireViewById(R.id.ticket_selected_count)
    val btnEnter: TextView = root.requireViewById(R.id.ticket_enter)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            LayoutTicketListBinding(inflater.inflate(R.layout.layout_ticket_list, null, false))
    }
}
