/*
 * Lists the user's shipping addresses and lets them add, edit, delete or pick one. onInitBinding
 * wires the binding, toolbar and list, then asks the view model to load the addresses. The
 * adapter's listener calls back into this activity. Returning from the update screen with
 * RESULT_OK triggers another load. The isMyPage extra switches the title between management and
 * selection, and finishWithResult hands a chosen address back to the caller under DELIVERY_MODEL.
 */
package com.dordarix.dordarix.features.shipping.management.screen.container

import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.internal.ActivityShippingAddressManagementBinding
import com.google.internal.AddAddressClickAction
import com.google.internal.BackCallback
import com.google.internal.BaseActivity
import com.google.internal.ConfirmClickAction
import com.google.internal.ShippingAddressAdapter
import com.google.internal.UiStateObserver
import com.google.internal.click
import com.dordarix.model.rp.RpShippingAddresses.DataBean.ShippingAddressesBean
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.shipping.management.viewModel.ShippingAddressManagementViewModel

class ShippingAddressManagementActivity : BaseActivity<ActivityShippingAddressManagementBinding>() {

    private val viewModel: ShippingAddressManagementViewModel by viewModels()

    private val deliveryModel by lazy {
        intent.getSerializableExtra(DELIVERY_MODEL) as? ShippingAddressesBean
    }

    private val isMyPage by lazy {
        // Defaults to false, so a caller that omits the extra gets the selection title.
        intent.getBooleanExtra(EXTRA_IS_MY_PAGE, false)
    }

    private var selectedAddress: ShippingAddressesBean? = null

    /**
     * Public so the listener can reach it. It is built on first use, with a listener bound to this
     * activity.
     */
    val adapter by lazy {
        ShippingAddressAdapter(
            ShippingAddressActionListener(
                this
            ),
            isMyPage
        ).apply {
            // Stable ids let the RecyclerView match rows across reloads.
            setHasStableIds(true)
        }
    }

    override fun initBinding(layoutInflater: LayoutInflater): ViewDataBinding {
        return ActivityShippingAddressManagementBinding.inflate(layoutInflater)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both checks are needed: a cancelled update screen or any other request code leaves the
        // list as it is.
        if (resultCode == RESULT_OK && requestCode == REQUEST_ADD_MANAGEMENT) {
            viewModel.loadShippingAddress()
        }
    }

    override fun onInitBinding() {
        super.onInitBinding()
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.isMyPage = isMyPage

        setSupportActionBar(binding.toolbarLayout.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }

        binding.toolbarLayout.toolbarTitle.text = if (isMyPage) {
            resources.getString(R.string.toolbar_shipping_address_management)
        } else {
            resources.getString(R.string.toolbar_shipping_address_selection)
        }
        binding.toolbarLayout.toolbar.setNavigationOnClickListener { onBackPressed() }
        viewModel.uiState.observe(this, UiStateObserver(this))

        binding.shippingAddressList.apply {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = DefaultItemAnimator()
            adapter = this@ShippingAddressManagementActivity.adapter
        }

        binding.addShippingAddress.click(AddAddressClickAction(this))

        binding.confirmButton.click(ConfirmClickAction(this))

        backCallback = BackCallback(this)

        // Loaded last, after the state observer and the adapter are attached, so the first result
        // has somewhere to appear.
        viewModel.loadShippingAddress()
    }

    fun setSelectedAddress(address: ShippingAddressesBean) {
        selectedAddress = address
    }

    companion object {

        const val DELIVERY_MODEL = "DELIVERY_MODEL"
        const val EXTRA_IS_MY_PAGE = "extra_is_my_page"
        const val REQUEST_ADD_MANAGEMENT = 1006

        fun finishWithResult(activity: ShippingAddressManagementActivity, bean: ShippingAddressesBean?) {
            // A null bean reports RESULT_CANCELED, yet the Intent still carries the DELIVERY_MODEL
            // key with a null value.
            activity.setResult(
                if (bean != null) RESULT_OK else RESULT_CANCELED,
                Intent().also {
                    it.putExtra(DELIVERY_MODEL, bean)
                })
            activity.finish()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation goes through the back dispatcher, so it takes the same path as the back
        // key.
        onBackPressedDispatcher.onBackPressed()
        return false
    }
}
