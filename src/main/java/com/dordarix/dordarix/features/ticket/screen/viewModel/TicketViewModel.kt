/*
 * Loads one reservation's ticket products through a request flow, keeps the list, and publishes
 * the data, the list, messages and one-off events to observers. The screen then toggles which
 * product pks are selected and submits them. getAuthTicketProducts must succeed before selectAll
 * has any effect, because products is only assigned there. addTicketAddPks needs a reservation
 * number from ticket or from the loaded data.
 */
package com.dordarix.dordarix.features.ticket.screen.viewModel

import androidx.lifecycle.MutableLiveData
import com.google.internal.Kd1
import com.google.internal.Ki
import com.google.internal.OM1
import com.google.internal.tr1
import com.google.internal.BM1
import com.dordarix.model.rp.RpTicketUse
import com.dordarix.model.rq.RqProductPks
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class TicketViewModel(
    val savedState: Kd1,
) : Ki() {
    val mutableTicket = MutableLiveData<RpTicketUse.Data>()
    val ticketData: MutableLiveData<RpTicketUse.Data> = mutableTicket

    /**
     * Assigned only by a successful load, and selectAll checks that it is initialized, so calls
     * made before that do nothing.
     */
    lateinit var products: ArrayList<RpTicketUse.Data.Product>

    private val mutableProducts = tr1<ArrayList<RpTicketUse.Data.Product>>()
    val productsData: tr1<ArrayList<RpTicketUse.Data.Product>> = mutableProducts

    private val mutableMessage = tr1<String>()
    val messageData: tr1<String> = mutableMessage

    private val mutableError = tr1<OM1>()
    val errorData: tr1<OM1> = mutableError

    private val mutableDialog = tr1<OM1>()
    val dialogData: tr1<OM1> = mutableDialog

    private val mutableNavigation = tr1<OM1>()
    val navigationData: tr1<OM1> = mutableNavigation

    /**
     * Sent as one comma-joined string, so pks [3, 7] go out as "3,7".
     */
    var selectedIds = arrayListOf<Int>()
    var ticket: RpTicketUse.Data? = null

    var firstLoad = true

    /** Loads the reservation's tickets. */
    fun getAuthTicketProducts(reservationNumber: String) {
        viewModelScope.launch {
            BM1.b { savedState.b.b.a().ticketReservationRequest(2, reservationNumber) }
                .catch {
                    mutableMessage.value = BM1.c(it).a
                    mutableError.value = OM1
                }
                .collect { rp ->
                    val data = rp.data ?: return@collect
                    products = ArrayList(data.products.orEmpty())
                    mutableTicket.value = data
                    mutableProducts.value = products
                }
        }
    }

    /** Chooses all of the tickets ([all]) or none. */
    fun selectAll(all: Boolean) {
        if (!::products.isInitialized) return
        // Products whose pk is null are dropped, so they can never be selected.
        selectedIds = if (all) ArrayList(products.mapNotNull { it.pk }) else arrayListOf()
        // Re-posts the same list so observers redraw it with the new selection.
        mutableProducts.value = products
    }

    /** Uses the chosen tickets: the reservation's products are entered. */
    fun addTicketAddPks() {
        // ticket takes precedence over the loaded data, and with neither number the request is
        // never sent.
        val number = ticket?.reservationNumber ?: mutableTicket.value?.reservationNumber ?: return
        viewModelScope.launch {
            BM1.b { savedState.b.b.a().enterTicketRequest(2, number, RqProductPks(selectedIds.joinToString(","))) }
                .catch { mutableMessage.value = BM1.c(it).a }
                .collect { mutableDialog.value = OM1 }
        }
    }
}
