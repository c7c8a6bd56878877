/*
 * Shows the tickets of one reservation in use mode and lets the user submit the selected ones. The
 * ticket comes either from the launching intent, together with preselected ids, or from a server
 * fetch by reservation number. The TicketViewModel holds the ticket and the selected ids, and its
 * LiveData results are observed here and passed to the base activity's handlers. The use button
 * submits through addTicketAddPks and hides while the user scrolls down.
 */
package com.dordarix.dordarix.features.ticket.screen.container

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.internal.ActivityTicketTypeBuyBinding
import com.google.internal.TicketAdapter
import com.google.internal.TicketBaseActivity
import com.dordarix.model.rp.RpTicketUse
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.ticket.screen.viewModel.TicketViewModel

class TicketActivity: TicketBaseActivity<ActivityTicketTypeBuyBinding, TicketViewModel>() {

    val viewModel: TicketViewModel by viewModels()

    /**
     * These extras are read lazily, after the activity has its intent; the keys must match what
     * the caller puts in.
     */
    private val reservationNumber by lazy { intent.getStringExtra("reservation_number") }
    private val isPartialUseable by lazy { intent.getBooleanExtra("reservation_isPartialUseable",false) }
    /**
     * as? gives null for a missing or differently typed extra, which picks the server-fetch branch
     * below.
     */
    private val reservationTicket by lazy { intent.getSerializableExtra("reservationTicketInform") as? RpTicketUse.Data }
    private val selectedPks by lazy { intent.getIntegerArrayListExtra("reservation_select_PK") }
    private val adapter by lazy { TicketAdapter() }
    private val backStackFlag by lazy { intent.getBooleanExtra("reservation_list_backStack",false) }

    override fun initBinding(layoutInflater: LayoutInflater): ViewDataBinding = ActivityTicketTypeBuyBinding.inflate(layoutInflater)

    override fun onInitBinding() {
        super.onInitBinding()
        binding.lifecycleOwner = this
        binding.setIsPartialUseable(isPartialUseable)
        binding.setIsUseMode(true)
        binding.setViewModel(viewModel)

        // firstLoad is set before the observers below are registered, so it is already true when
        // the first result arrives.
        viewModel.firstLoad = true

        // Applies the binding variables set above right away instead of on the next frame.
        binding.executePendingBindings()

        // initialize data flow
        viewModel.apply {
            // Observers are tied to this activity's lifecycle, so they stop when it is destroyed.
            messageData.observe(this@TicketActivity, ::catchMessage)
            errorData.observe(this@TicketActivity, ::catchError)
            ticketData.observe(this@TicketActivity, ::getTicketDataResult)
            dialogData.observe(this@TicketActivity, ::catchDialog)
            navigationData.observe(this@TicketActivity, ::getNavigation)
        }

        // initialize toolbar and recycler view
        binding.layoutToolbar.run {
            // Passing null detaches the toolbar as action bar. The run block below acts only if
            // the theme supplies its own action bar.
            setSupportActionBar(null)
            supportActionBar?.run {
                setDisplayHomeAsUpEnabled(false)
                setDisplayShowTitleEnabled(false)
            }

            tvTitle.setText(R.string.toolbar_ticket)
            toolbar.setNavigationOnClickListener { finish() }
        }

        // Starter passes no ticket extra, so activities started through it always fetch from the
        // server.
        if(reservationTicket == null) {
            // Request ticket data to BE Server
            viewModel.getAuthTicketProducts(reservationNumber.toString())
        } else {
            // use the ticket data passed with the intent
            viewModel.mutableTicket.value = reservationTicket
            // The preselected ids come with the ticket, so the use-button check below sees them at
            // once.
            viewModel.selectedIds = selectedPks!!
        }

        binding.rvTicket.apply {
            layoutManager = LinearLayoutManager(this@TicketActivity, RecyclerView.VERTICAL, false)
            itemAnimator = DefaultItemAnimator()
            adapter = this@TicketActivity.adapter
        }

        // Scrolling down hides the button. Scrolling up shows it only while the content still
        // reaches past the viewport. For example, with an 800 px viewport over a 2000 px child,
        // scrollY 1000 gives 1800 < 2000 and the button shows; at scrollY 1200 it stays hidden.
        binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            if(scrollY > oldScrollY) {
                binding.btnUse.visibility = View.GONE
            } else if(scrollY < oldScrollY) {
                val v = binding.scrollView.getChildAt(0)
                if(binding.scrollView.height + binding.scrollView.scrollY < v.measuredHeight) {
                    binding.btnUse.visibility = View.VISIBLE
                }
            }
        }

        binding.btnUse.setOnClickListener {
            // An empty selection only shows a message, and nothing is submitted.
            if(viewModel.selectedIds.isEmpty()) {
                toast(getString(R.string.ticket_select_nothing))
            } else {
                viewModel.addTicketAddPks()
            }
        }
    }

    object Starter {
        /**
         * Function to start [TicketActivity]
         *
         * @param context context
         * @param reservationNumber reservation number
         * @param reservationPk reservation pk
         */
        fun start(context: Context, reservationNumber: String, reservationPk: Int) {
            // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context, such as the
            // application.
            context.startActivity(Intent(context, TicketActivity::class.java).apply {
                putExtra("reservation_number", reservationNumber)
                putExtra("reservation_PK", reservationPk)
                putExtra("reservation_list_backStack", false)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }

}
