/*
 * Lists the products of one reservation so the user can choose which to enter with. The
 * reservation number from the intent triggers a server fetch. Results arrive through the view
 * model's LiveData and go to the base activity's handlers. updateSelectionCount repaints the
 * select-all icon, the enter button and the count text from the view model's selected ids, and
 * keeps hasSelection in step. The enter button submits through addTicketAddPks only while
 * hasSelection is true.
 */
package com.dordarix.dordarix.features.ticket.screen.container

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.internal.LayoutTicketListBinding
import com.google.internal.TicketUseListAdapter
import com.google.internal.TicketUseListBaseActivity
import com.google.internal.setBackgroundRes
import com.google.internal.setTextColorRes
import com.dordarix.model.rp.RpTicketUse
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.ticket.screen.viewModel.TicketViewModel

class TicketUseListActivity: TicketUseListBaseActivity<LayoutTicketListBinding, TicketViewModel>() {

    companion object {
        /**
         * Fallback reservation pk used when the intent has no pk extra.
         */
        private const val DEFAULT_VALUE = 0
    }

    val viewModel: TicketViewModel by viewModels()

    private val reservationNumber by lazy { intent.getStringExtra("reservation_number") }
    private val reservationPk by lazy { intent.getIntExtra("reservation_PK", DEFAULT_VALUE) }
    /**
     * The adapter receives the same view model instance this activity observes.
     */
    private val adapter by lazy { TicketUseListAdapter(viewModel) }
    /**
     * Holds whether selectedIds was non-empty at the last updateSelectionCount call; the enter
     * button checks this flag, not the ids.
     */
    var hasSelection = false

    override fun initBinding(layoutInflater: LayoutInflater): ViewDataBinding = LayoutTicketListBinding.inflate(layoutInflater)

    override fun onInitBinding() {
        super.onInitBinding()

        binding.layoutToolbar.run {
            setSupportActionBar(toolbar)
            supportActionBar?.run {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowTitleEnabled(false)
            }
            tvTitle.text = "입장하기"
            toolbar.setNavigationOnClickListener { finish() }
        }

        binding.btnEnter.apply {
            // The button starts in the inactive style until a selection is reported.
            setBackgroundRes(R.drawable.gray8_transparency_radius8, this)
            setTextColorRes(this, R.color.gray_4)
        }

        // Reset on each init, so the enter button refuses until updateSelectionCount records a
        // selection.
        hasSelection = false

        // The fetch runs only when the number extra is present; otherwise the list stays empty.
        reservationNumber?.apply { viewModel.getAuthTicketProducts(this) }

        // initialize recycler view and adapter
        binding.rvTicket.apply {
            layoutManager = LinearLayoutManager(this@TicketUseListActivity, RecyclerView.VERTICAL, false)
            itemAnimator = DefaultItemAnimator()
            // setHasStableIds is called before the adapter is attached, as RecyclerView requires,
            // and the adapter must then return a unique id for each item.
            adapter = this@TicketUseListActivity.adapter.apply { setHasStableIds(true) }
        }

        // initialize data result receiver
        viewModel.apply {
            ticketData.observe(this@TicketUseListActivity, ::getTicketDataResult)
            productsData.observe(this@TicketUseListActivity, ::getTicketsResult)
            dialogData.observe(this@TicketUseListActivity, ::catchDialog)
            navigationData.observe(this@TicketUseListActivity, ::getNavigation)
            messageData.observe(this@TicketUseListActivity, ::catchMessage)
        }

        // toggle selecting all tickets
        var isAllSelected = true
        binding.layoutSelectAll.setOnClickListener {
            viewModel.selectAll(isAllSelected)
            isAllSelected = !isAllSelected
        }

        // use the selected tickets
        binding.btnEnter.setOnClickListener {
            if (hasSelection) {
                viewModel.addTicketAddPks()
            } else {
                toast("이용 가능한 상품이 없습니다")
            }
        }
    }

    fun updateSelectionCount(list: ArrayList<RpTicketUse.Data.Product>) {
        // check icon differs when every product is selected
        binding.ivSelectAll.setImageResource(if (list.size == viewModel.selectedIds.size) 2131231536 else 2131231538)

        // A non-empty selection switches the button to the active style and allows entering.
        if (viewModel.selectedIds.isNotEmpty()) {
            binding.btnEnter.run {
                setBackgroundRes(R.drawable.login_button_on_rectangle, this)
                setTextColorRes(this, R.color.tint_secondary)
            }
            hasSelection = true
        } else {
            binding.btnEnter.run {
                setBackgroundRes(R.drawable.gray8_transparency_radius8, this)
                setTextColorRes(this, R.color.gray_4)
            }
            hasSelection = false
        }

        // The count text reads the view model's ids, so it matches the state used for submitting.
        binding.tvSelectedCount.text = "총 ${viewModel.selectedIds.size}개 선택"
    }

    object Starter {
        /**
         * Function to start [TicketUseListActivity]
         *
         * @param context context
         * @param reservationNumber reservation number
         * @param reservationPk reservation pk
         */
        fun start(context: Context, reservationNumber: String, reservationPk: Int) {
            // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context.
            context.startActivity(Intent(context, TicketUseListActivity::class.java).apply {
                putExtra("reservation_number", reservationNumber)
                putExtra("reservation_PK", reservationPk)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }

}
