package com.google.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.dordarix.dordarix.R
import com.dordarix.dordarix.core.utils.widgets.view.DisableSwipeViewPager
import com.dordarix.dordarix.features.payment.detail.play.screen.container.PaymentDetailsActivity
import com.dordarix.dordarix.features.payment.detail.stay.container.StayPaymentDetailActivity
import com.dordarix.dordarix.features.reservation.screen.container.ReservationListActivity
import com.dordarix.dordarix.features.reservation.screen.play.screen.container.ReservationPlayFragmentSetRecyclerViewClosure3
import com.dordarix.dordarix.features.reservation.screen.play.viewModel.ReservationViewModel
import com.dordarix.dordarix.features.reservation.screen.stay.screen.reservationList.viewmodel.ReservationStayListViewModel
import com.dordarix.dordarix.features.ticket.screen.container.TicketActivity
import com.dordarix.dordarix.features.ticket.screen.container.TicketUseListActivity
import com.dordarix.model.rp.RpPurchaseHistory
import com.dordarix.model.rp.RpStayReservationList
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch

/** Text styles of the app's type scale, by name. */
enum class l20(val type: String) {
    LARGE_TITLE7("large_title7"),
    BODY5("body5"),
}

/** Text colour helper: [h] sets a colour resource. */
object gH1 {
    @JvmStatic
    fun h(view: TextView, colorRes: Int) = view.setTextColor(ContextCompat.getColor(view.context, colorRes))
}

/** Base of the reservation list screen: [d] hears how many reservations a tab shows. */
abstract class pa0<B : ViewDataBinding> : NavigationUtils<B>() {
    var d: ((Int, Int) -> kotlin.Unit)? = null
}

/** Binding of `activity_reservation_list`: back [d], the pager [b] and its tabs [c]. */
class e4(root: View) : SimpleDataBinding(root) {
    @JvmField val d: View = root.requireViewById(R.id.reservation_back)
    @JvmField val b: DisableSwipeViewPager = root.requireViewById(R.id.reservation_pager)
    @JvmField val c: TabLayout = root.requireViewById(R.id.reservation_tabs)
}

/** Binding of `custom_reservation_tab`: the tab's title [c]. */
class OG(root: View) : SimpleDataBinding(root) {
    @JvmField val c: TextView = root.requireViewById(R.id.reservation_tab_title)
}

/** A chosen tab shows its page in bold primary; the others go back to gray. */
class Cd1(private val activity: ReservationListActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        (activity.binding as e4).b.setCurrentItem(tab.position, false)
        tab.customView?.findViewById<TextView>(R.id.reservation_tab_title)?.let { gH1.h(it, R.color.black) }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.customView?.findViewById<TextView>(R.id.reservation_tab_title)?.let { gH1.h(it, R.color.gray_3) }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}
}

/** A tab's reservations were loaded: its title shows how many. */
class Bd1(private val activity: ReservationListActivity) : (Int, Int) -> kotlin.Unit {
    override fun invoke(tab: Int, count: Int) {
        val title = (activity.binding as e4).c.getTabAt(tab)?.customView?.findViewById<TextView>(R.id.reservation_tab_title) ?: return
        val name = activity.getString(ReservationListActivity.Tab.values()[tab].value)
        title.text = if (count > 0) "$name $count" else name
    }
}

/** The reservation list's pages: play, then stay. */
class Ed1(manager: FragmentManager, private val reservationState: String) :
    FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val pages = arrayOfNulls<Fragment>(2)

    override fun getCount() = 2

    override fun getItem(position: Int): Fragment =
        (if (position == 0) Hd1() else ReservationStayFragment()).apply {
            arguments = Bundle().apply { putString("reservationState", reservationState) }
        }

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        super.instantiateItem(container, position).also { pages[position] = it as Fragment }

    /** Reloads the pages that are showing (back from a detail, a cancel or a ticket use). */
    fun h() {
        (pages[0] as? Hd1)?.takeIf { it.view != null }?.load()
        (pages[1] as? ReservationStayFragment)?.takeIf { it.view != null }?.load()
    }
}

/** Binding of `fragment_reservation_play`: content [g], its period header [b], the scroll [c], the list. */
class ReservationPlayBinding(root: View) : SimpleDataBinding(root) {
    @JvmField val c: NestedScrollView = root as NestedScrollView
    @JvmField val g: View = root.requireViewById(R.id.reservation_content)
    @JvmField val b: TextView = root.requireViewById(R.id.reservation_period)
    val list: RecyclerView = root.requireViewById(R.id.reservation_list)
    val empty: TextView = root.requireViewById(R.id.reservation_empty)
}

/** The play tab's once-only state: [i] scroll down to the list once it is laid out. */
class ReservationPlayState {
    var i: Boolean = false
}

private fun po.text(): String = String.format("%04d-%02d-%02d", b, c + 1, d)

/** The play tab: the reservations of the last three months, newest first, grouped by date. */
class Hd1 : BaseFragment<ReservationPlayBinding>() {
    val viewModel: ReservationViewModel by viewModels()
    private val state = ReservationPlayState()

    fun m(): ReservationPlayState = state

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ReservationPlayBinding(inflater.inflate(R.layout.fragment_reservation_play, container, false))

    override fun onInitBinding() {
        val adapter = ReservationPlayAdapter(viewModel)
        binding.list.layoutManager = ReservationPlayFragmentSetRecyclerViewClosure3(this)
        binding.list.adapter = adapter
        val start = viewModel.dateModel.startDay?.text().orEmpty()
        val end = viewModel.dateModel.endDay?.text().orEmpty()
        binding.b.text = "$start ~ $end"
        viewModel.purchaseHistoryEvents.observe(viewLifecycleOwner) { history ->
            val rows = history.data?.reservations.orEmpty().flatMap { group -> group.resvList.orEmpty() }
            adapter.setItems(rows)
            binding.empty.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
            (activity as? ReservationListActivity)?.d?.invoke(0, rows.size)
        }
        viewModel.messageLiveData.observe(viewLifecycleOwner) { ToastHelper.show(requireContext(), it) }
        load()
    }

    /** Asks the server for the period's reservations. */
    fun load() {
        val start = viewModel.dateModel.startDay?.text().orEmpty()
        val end = viewModel.dateModel.endDay?.text().orEmpty()
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                BM1.b { viewModel.dateRepository.b.b.a().reservationHistory(2, start, end) }
                    .collect { viewModel.purchaseHistoryEvents.value = it }
            } catch (e: Exception) {
                viewModel.messageLiveData.value = BM1.c(e).a
            }
        }
    }
}

/**
 * A play reservation: its name, date, state and options; a tap opens its payment details, and an
 * order not yet used offers its tickets (chosen one by one where the order allows it).
 */
class ReservationPlayAdapter(private val viewModel: ReservationViewModel) : RecyclerView.Adapter<ReservationPlayAdapter.Holder>() {
    private val items = ArrayList<RpPurchaseHistory.Data.Reservation.Resv>()

    fun setItems(list: List<RpPurchaseHistory.Data.Reservation.Resv>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_reservation_play, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val context = holder.itemView.context
        holder.name.text = item.contentName
        holder.date.text = listOfNotNull(item.createdAt?.take(10), item.reservationState).joinToString(" · ")
        holder.options.text = item.products.orEmpty().joinToString("\n") { "${it.ticketName.orEmpty()} ${it.optionName.orEmpty()}".trim() }
        holder.itemView.setOnClickListener {
            viewModel.selectedIndex = position
            PaymentDetailsActivity.Launcher.start(context, item.pk.toString())
        }
        val number = item.reservationNumber
        val pk = item.pk
        val usable = item.products.orEmpty().any { it.productState == "ORDER" }
        holder.enter.visibility = if (usable && number != null && pk != null) View.VISIBLE else View.GONE
        holder.enter.setOnClickListener {
            if (number == null || pk == null) return@setOnClickListener
            if (item.isPartialUseable) TicketUseListActivity.Starter.start(context, number, pk)
            else TicketActivity.Starter.start(context, number, pk)
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.requireViewById(R.id.reservation_name)
        val date: TextView = view.requireViewById(R.id.reservation_date)
        val options: TextView = view.requireViewById(R.id.reservation_options)
        val enter: TextView = view.requireViewById(R.id.reservation_enter)
    }
}

/** Binding of `fragment_reservation_stay`: the bookings' [list], or [empty]. */
class ReservationStayBinding(root: View) : SimpleDataBinding(root) {
    val list: RecyclerView = root.requireViewById(R.id.reservation_stay_list)
    val empty: TextView = root.requireViewById(R.id.reservation_stay_empty)
}

/** The stay tab: the stay bookings the server lists, under the days they were made; a tap opens a booking's payment details. */
class ReservationStayFragment : BaseFragment<ReservationStayBinding>() {
    val viewModel: ReservationStayListViewModel by viewModels()

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ReservationStayBinding(inflater.inflate(R.layout.fragment_reservation_stay, container, false))

    override fun onInitBinding() {
        val adapter = ReservationStayAdapter()
        binding.list.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
        viewModel.d<Yd1, Any>(viewLifecycleOwner, { state ->
            val count = viewModel.countReservations()
            adapter.setItems((state.a as? ne1.c.h)?.a.orEmpty())
            binding.empty.visibility = if (state.a is ne1.c && count > 0) View.GONE else View.VISIBLE
            (activity as? ReservationListActivity)?.d?.invoke(1, count)
        }, { ToastHelper.show(requireContext(), it as? String) })
        load()
    }

    fun load() = viewModel.loadTab(0, Jz1.ALL, arguments?.getString("reservationState"), false)
}

/** The stay tab's rows: a day's header, or a booking (stay, room, dates, state) that opens its payment details. */
class ReservationStayAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = ArrayList<StayReservationRow>()

    fun setItems(list: List<StayReservationRow>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].a().ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == zd1.Header.ordinal) R.layout.item_reservation_stay_header else R.layout.item_reservation_stay
        return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = items[position]
        val view = holder.itemView
        if (row is StayReservationHeader) {
            (view as TextView).text = row.date
            return
        }
        val booking = (row as StayReservationItem).booking
        view.requireViewById<TextView>(R.id.reservation_stay_name).text = booking.accommodationName
        view.requireViewById<TextView>(R.id.reservation_stay_room).text = booking.roomName
        view.requireViewById<TextView>(R.id.reservation_stay_dates).text = "${booking.checkInDate.orEmpty()} ~ ${booking.checkOutDate.orEmpty()}"
        view.requireViewById<TextView>(R.id.reservation_stay_status).text = when (booking.status) {
            "CANCELED" -> "취소 완료"
            "USED" -> "이용 완료"
            else -> "결제 완료"
        }
        view.setOnClickListener {
            booking.id?.let { StayPaymentDetailActivity.Launcher.start(view.context, it, PageType.RESERVATION_DETAIL, false) }
        }
    }
}

/** The first day the play reservation list asks for, as its view model sends it. */
class pe1

/** The stay tabs the server lists bookings by. */
enum class Jz1(val value: String) {
    ALL("all"),
    RESERVATION("reservation"),
    USED("used"),
    CANCEL("cancel"),
}

/** Events of the stay reservation list (none are sent). */
interface Td1

/** What a stay reservation row is: a booking or a date header. */
enum class zd1 { Reservation, Header }

/** A row of the stay reservation list. */
interface StayReservationRow {
    fun a(): zd1
}

/** A booking of the stay reservation list. */
class StayReservationItem(val booking: RpStayReservationList.Booking) : StayReservationRow {
    override fun a() = zd1.Reservation
}

/** The day ([date]) the bookings below it were made. */
class StayReservationHeader(val date: String) : StayReservationRow {
    override fun a() = zd1.Header
}

/** The stay list's content: [a] not loaded, [b] empty, [c] loaded ([c.h] its rows). */
sealed class ne1 {
    object a : ne1()
    object b : ne1()
    sealed class c : ne1() {
        class h(val a: List<StayReservationRow>) : c()
    }
}

/** The stay list's state: its [a] content for tab [index], and [b] while a load runs. */
class Yd1(val index: Int, var a: ne1 = ne1.a, var b: Boolean = false) : Uu1

/**
 * Loads stay tab [tabDefine] (page [index]); the state shows the bookings under the days they were
 * made, or none; a failure is also sent as its message.
 */
class ae1(
    private val viewModel: ReservationStayListViewModel,
    private val index: Int,
    private val tabDefine: Jz1,
    private val force: Boolean,
    private val refresh: String?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val api = AppGraph.get(Hd2::class.java).b.c.a()
        val content: ne1 = try {
            val bookings = api.getStayReservationList(2, index, 20, tabDefine.value).data.orEmpty()
            if (bookings.isEmpty()) ne1.b
            else ne1.c.h(bookings.groupBy { it.createdAt.orEmpty().take(10) }
                .flatMap { (day, list) -> listOf(StayReservationHeader(day)) + list.map(::StayReservationItem) })
        } catch (e: Exception) {
            viewModel.e(BM1.c(e).a)
            ne1.b
        }
        viewModel.g { Yd1(index, content, false) }
    }
}
