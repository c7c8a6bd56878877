/*
 * Routes the adapter's address-list actions back to the management activity. Adding and editing
 * both open the update screen for a result under REQUEST_ADD_MANAGEMENT, which makes the activity
 * reload the list on success. Selecting records the address on the activity and in the adapter.
 * Deleting shows a dialog.
 */
package com.dordarix.dordarix.features.shipping.management.screen.container

import android.content.Intent
import com.google.internal.DeleteCallback
import com.google.internal.PaymentDialogType
import com.google.internal.ShippingAddressAdapter
import com.dordarix.model.rp.RpShippingAddresses.DataBean.ShippingAddressesBean
import com.dordarix.dordarix.features.shipping.management.screen.container.ShippingAddressManagementActivity.Companion.DELIVERY_MODEL
import com.dordarix.dordarix.features.shipping.management.screen.container.ShippingAddressManagementActivity.Companion.REQUEST_ADD_MANAGEMENT
import com.dordarix.dordarix.features.shipping.update.screen.ShippingAddressUpdateActivity
import java.io.Serializable

class ShippingAddressActionListener(private val activity: ShippingAddressManagementActivity) :
    ShippingAddressAdapter.Listener {
    override fun onAddAddress() {
        // A null DELIVERY_MODEL extra tells the update screen that there is no existing address to
        // start from.
        activity.startActivityForResult(
            Intent(activity, ShippingAddressUpdateActivity::class.java)
                .putExtra(DELIVERY_MODEL, null as Serializable?)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
            REQUEST_ADD_MANAGEMENT
        )
    }

    override fun onAddressSelected(bean: ShippingAddressesBean) {
        // Both calls are needed so the activity's stored choice and the adapter's selection stay
        // in step.
        activity.setSelectedAddress(bean)
        activity.adapter.select(bean)
    }

    override fun onDeleteAddress(bean: ShippingAddressesBean) {
        // The SHIP_DELETE dialog gets a DeleteCallback holding the activity and the address pk as
        // a string.
        activity.dialogs().show(activity,
            PaymentDialogType.SHIP_DELETE,
            DeleteCallback(activity, bean.pk.toString())
        )
    }

    override fun onEditAddress(bean: ShippingAddressesBean) {
        // Passing the existing bean under the same request code means a successful edit also
        // triggers a reload.
        activity.startActivityForResult(
            Intent(activity, ShippingAddressUpdateActivity::class.java)
                .putExtra(DELIVERY_MODEL, bean)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
            REQUEST_ADD_MANAGEMENT
        )
    }
}
