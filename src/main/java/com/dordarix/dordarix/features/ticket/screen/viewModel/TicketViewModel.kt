package com.dordarix.dordarix.features.ticket.screen.viewModel

import com.google.internal.GK0
import com.google.internal.Kd1
import com.google.internal.Ki
import com.google.internal.OM1
import com.google.internal.tr1
import com.dordarix.model.rp.RpTicketUse

class TicketViewModel(
    val savedState: Kd1,
) : Ki() {
    private val mutableTicket = GK0<RpTicketUse.Data>()
    val ticketData: GK0<RpTicketUse.Data> = mutableTicket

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

    var selectedIds = arrayListOf<Int>()
    var ticket: RpTicketUse.Data? = null

    var firstLoad = true
}
