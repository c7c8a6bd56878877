/*
 * Covers the shipping address list and the add form together, signed in through
 * PaymentTestSupport. The list starts with one seeded address, and its add button starts the form
 * for a result. The form is built from that intent, filled, refused once and then saved. Its OK
 * result is fed back to the list by hand, after which the list reloads with two addresses. Picking
 * the new one and confirming puts it in the list's result intent, and deleting it through
 * DeleteCallback brings the list back to one.
 */
package com.dordarix.dordarix.features.shipping

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.dordarix.dordarix.Screens
import com.dordarix.dordarix.features.payment.PaymentTestSupport.lastToast
import com.dordarix.dordarix.features.payment.PaymentTestSupport.signIn
import com.dordarix.dordarix.features.payment.PaymentTestSupport.tap
import com.dordarix.dordarix.features.payment.PaymentTestSupport.waitUntil
import com.dordarix.dordarix.features.shipping.management.screen.container.ShippingAddressManagementActivity
import com.dordarix.dordarix.features.shipping.update.screen.ShippingAddressUpdateActivity
import com.dordarix.model.rp.RpShippingAddresses
import com.google.internal.ActivityShippingAddressManagementBinding
import com.google.internal.DeleteCallback
import com.google.internal.V4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShippingAddressTest {
    @After
    fun closeScreens() = Screens.close()

    @Before
    fun setUp() = signIn()

    private fun list() = Robolectric.buildActivity(ShippingAddressManagementActivity::class.java).setup().get()

    @Test
    fun addChooseAndDeleteAnAddress() {
        val screen = list()
        // The list loads after setup, so the test waits until the one seeded address is in the
        // adapter.
        waitUntil { screen.adapter.itemCount == 1 }
        assertEquals("김하늘", screen.adapter.items[0].receiver_name)

        // the form refuses a phone number that isn't a mobile number, then saves the corrected one
        (screen.binding as ActivityShippingAddressManagementBinding).addShippingAddress.performClick()
        // Taken from the shadow's queue; the same intent is used to build the form and to hand the
        // list its result.
        val started = shadowOf(screen).nextStartedActivityForResult
        val form = Robolectric.buildActivity(ShippingAddressUpdateActivity::class.java, started.intent).setup().get()
        val fields = form.binding as V4
        fields.h.setText("이바다")
        // A number that does not begin as a mobile number, so the save below is refused with the
        // toast checked next.
        fields.i.setText("0212345678")
        fields.f.text = "서울 강남구 테헤란로 1"
        fields.d_3.text = "06236"
        tap(fields.j)
        assertEquals("휴대폰 번호가 입력되지 않았거나 잘못 입력된 정보가 있습니다.", lastToast())
        fields.i.setText("01055556666")
        // The field shows the digits grouped by dashes, 3-4-4, while the saved entry is later
        // expected as bare digits.
        assertEquals("010-5555-6666", fields.i.text.toString())
        tap(fields.j)
        // The save reports back by setting RESULT_OK on the form.
        waitUntil { shadowOf(form).resultCode == Activity.RESULT_OK }

        // Robolectric does not carry one activity's result to another, so the OK result is
        // delivered to the list by hand, which makes it reload.
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, Intent())
        waitUntil { screen.adapter.itemCount == 2 }
        // The new entry is found by its receiver, since its position in the list is not fixed.
        val added = screen.adapter.items.first { it.receiver_name == "이바다" }
        assertEquals("01055556666", added.receiver_phone)

        // choosing the new one and confirming hands it back to the order
        (screen.binding as ActivityShippingAddressManagementBinding).shippingAddressList.apply {
            // Gives the list a size and lays it out so its rows exist before one is selected; an
            // unmeasured RecyclerView has none.
            measure(0, 0); layout(0, 0, 1080, 1920)
        }
        screen.adapter.select(added)
        (screen.binding as ActivityShippingAddressManagementBinding).confirmButton.performClick()
        // Confirming puts the chosen address in the result intent under DELIVERY_MODEL; its pk
        // must match the one selected.
        val chosen = shadowOf(screen).resultIntent.getSerializableExtra("DELIVERY_MODEL") as RpShippingAddresses.DataBean.ShippingAddressesBean
        assertEquals(added.pk, chosen.pk)

        // Runs the delete callback's positive branch directly, as if its dialog had been accepted.
        DeleteCallback(screen, added.pk.toString()).onPositive()
        waitUntil { screen.adapter.itemCount == 1 }
    }
}
