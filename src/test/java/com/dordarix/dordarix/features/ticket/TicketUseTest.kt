/*
 * Covers using a reservation's tickets, signed in through PaymentTestSupport. Both screens are
 * started with the same two extras. The first test uses one ticket from the list screen and then
 * the two left on the whole-reservation screen. At the end it asks the API for the reservation and
 * expects no products left. The second test opens the list for a reservation that fails to load
 * and checks that select-all then leaves the list empty.
 */
package com.dordarix.dordarix.features.ticket

import android.app.Application
import android.content.Intent
import com.dordarix.dordarix.Screens
import org.junit.After
import org.robolectric.RuntimeEnvironment
import com.dordarix.dordarix.features.payment.PaymentTestSupport.lastToast
import com.dordarix.dordarix.features.payment.PaymentTestSupport.signIn
import com.dordarix.dordarix.features.payment.PaymentTestSupport.waitUntil
import com.dordarix.dordarix.features.ticket.screen.container.TicketActivity
import com.dordarix.dordarix.features.ticket.screen.container.TicketUseListActivity
import com.google.internal.ActivityTicketTypeBuyBinding
import com.google.internal.LayoutTicketListBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.google.internal.AppGraph
import com.google.internal.Kd1
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TicketUseTest {
    @After
    fun closeScreens() = Screens.close()

    @Before
    fun setUp() = signIn()

    /**
     * Both screens read the reservation from these two extras, one text and one number.
     */
    private fun intent(cls: Class<*>, number: String, pk: Int) =
        Intent(RuntimeEnvironment.getApplication(), cls).putExtra("reservation_number", number).putExtra("reservation_PK", pk)

    @Test
    fun someTicketsAreChosenAndUsedThenTheRestAll() {
        val list = Robolectric.buildActivity(TicketUseListActivity::class.java, intent(TicketUseListActivity::class.java, "R20261201-0501", 501)).setup().get()
        val binding = list.binding as LayoutTicketListBinding
        // The reservation's three tickets load after setup, so the test waits for them.
        waitUntil { binding.rvTicket.adapter!!.itemCount == 3 }
        binding.btnEnter.performClick()
        // With nothing selected, entering only shows a toast.
        assertEquals("이용 가능한 상품이 없습니다", lastToast())

        // The first press selects all three tickets; the second press below clears them all again.
        binding.layoutSelectAll.performClick()
        assertEquals("총 3개 선택", binding.tvSelectedCount.text.toString())
        binding.layoutSelectAll.performClick()
        // Picks a single ticket by writing its id straight into the view model's selection, not
        // through a row.
        list.viewModel.selectedIds.add(9001)
        // Sets productsData again with the current products so the screen redraws, and the count
        // text then reflects the one selected id.
        list.viewModel.productsData.value = list.viewModel.products
        assertEquals("총 1개 선택", binding.tvSelectedCount.text.toString())
        binding.btnEnter.performClick()
        // Using the ticket ends with a dialog shown; it is kept so a later dialog can be told
        // apart by identity.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val first = ShadowDialog.getLatestDialog()

        // the whole-reservation screen now shows the two tickets left and uses them together
        val all = Robolectric.buildActivity(TicketActivity::class.java, intent(TicketActivity::class.java, "R20261201-0501", 501)).setup().get()
        val allBinding = all.binding as ActivityTicketTypeBuyBinding
        // Only the two unused tickets are left, and the screen starts with both of them selected.
        waitUntil { allBinding.rvTicket.adapter!!.itemCount == 2 }
        assertEquals(listOf(9002, 9003), all.viewModel.selectedIds)
        allBinding.btnUse.performClick()
        // A new dialog object, not a repeat of the first, shows the second use went through.
        waitUntil { ShadowDialog.getLatestDialog() !== first }
        // Reads the reservation back through the API, for user 2, to see what the server has left.
        val left = runBlocking { AppGraph.get(Kd1::class.java).b.b.a().ticketReservationRequest(2, "R20261201-0501") }
        assertTrue(left.data!!.products!!.isEmpty())
    }

    @Test
    fun selectAllAfterTheTicketsFailedToLoadDoesNothing() {
        // Reservation values that make loading fail; the wait below relies on that failure showing
        // a toast.
        val list = Robolectric.buildActivity(TicketUseListActivity::class.java, intent(TicketUseListActivity::class.java, "R00000000-0000", 0)).setup().get()
        val binding = list.binding as LayoutTicketListBinding
        waitUntil { lastToast() != null }
        binding.layoutSelectAll.performClick()
        // Select-all on a list that never loaded leaves it with no items.
        assertEquals(0, binding.rvTicket.adapter!!.itemCount)
    }
}
