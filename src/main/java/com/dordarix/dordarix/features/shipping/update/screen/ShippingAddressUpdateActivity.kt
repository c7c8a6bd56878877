/*
 * Screen for adding or editing one shipping address, which it receives as a serializable intent
 * extra. onInitBinding connects the binding to ShippingAddressUpdateViewModel, picks the toolbar
 * title, attaches the field listeners and the sideEffect observer, and prefills the view model
 * when an existing address is being edited. Tapping binding.f or binding.d_3 opens a web view for
 * address search. onActivityResult then writes the returned postal code and address back into the
 * view model.
 */
package com.dordarix.dordarix.features.shipping.update.screen

import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import com.google.internal.Ad1
import com.google.internal.Qa0
import com.google.internal.V4
import com.google.internal.pq1
import com.google.internal.qq1
import com.google.internal.rq1
import com.google.internal.sq1
import com.google.internal.tq1
import com.google.internal.uq1
import com.google.internal.vq1
import com.google.internal.wP1
import com.google.internal.zR0
import com.dordarix.model.rp.RpShippingAddresses
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.shipping.update.viewModel.ShippingAddressUpdateViewModel
import com.dordarix.dordarix.features.webView.basic.BasicWebViewActivity
import org.json.JSONObject

class ShippingAddressUpdateActivity : Qa0<V4>() {
    /*
    ViewModel
     */
    private val viewModel: ShippingAddressUpdateViewModel by viewModels()

    /**
     * Falls back to a default-constructed bean when the extra is missing or is not of this type,
     * so this property never holds null.
     */
    private val shippingAddress: RpShippingAddresses.DataBean.ShippingAddressesBean by lazy {
        intent.getSerializableExtra("DELIVERY_MODEL") as? RpShippingAddresses.DataBean.ShippingAddressesBean ?: RpShippingAddresses.DataBean.ShippingAddressesBean()
    }

    /*
    Binding
     */
    override fun initBinding(layoutInflater: LayoutInflater): ViewDataBinding {
        val binding = V4.inflate(layoutInflater)
        return binding
    }

    /*
    Activity Life Cycle
     */
    override fun onInitBinding() {
        super.onInitBinding()

        // Needed so the data-bound views observe the view model's LiveData.
        binding.lifecycleOwner = this
        binding.c(viewModel)
        binding.b(shippingAddress.pk)

        setSupportActionBar(binding.k.b)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.show()
        }

        // A pk equal to DEFAULT_PK selects the add title; any other pk, such as 5, selects the
        // update title.
        binding.k.c.setText(
            if (shippingAddress.pk == DEFAULT_PK) resources.getString(R.string.toolbar_shipping_address_add)
            else resources.getString(R.string.toolbar_shipping_address_update)
        )
        binding.k.b.setNavigationOnClickListener(Ad1(1, this))

        wP1.a(binding.j, tq1(this))

        binding.f.setOnClickListener {
            openAddressSearch()
        }

        binding.d_3.setOnClickListener {
            openAddressSearch()
        }

        binding.h.apply {
            setOnFocusChangeListener(
                pq1(
                    this@apply,
                    this@ShippingAddressUpdateActivity
                )
            )
        }

        binding.i.apply {
            inputType = 195
            addTextChangedListener(
                uq1()
            )
            addTextChangedListener(
                vq1(
                    this@apply,
                    this@ShippingAddressUpdateActivity
                )
            )
            setOnFocusChangeListener(
                qq1(
                    this@apply,
                    this@ShippingAddressUpdateActivity
                )
            )
        }

        binding.e.apply {
            setOnFocusChangeListener(
                rq1(
                    this@apply,
                    this@ShippingAddressUpdateActivity
                )
            )
        }

        // Side Effect
        viewModel.sideEffect.observe(this, sq1(this))

        // Only an existing address is prefilled; postValue delivers these values on the main
        // thread after this method returns, not immediately.
        if (shippingAddress.pk != DEFAULT_PK) {
            viewModel.apply {
                name.postValue(shippingAddress.address_one)
                detailAddress.postValue(shippingAddress.address_two)
                memo.postValue(shippingAddress.postal_code)
                address.postValue(shippingAddress.receiver_name)
                phone.postValue(shippingAddress.receiver_phone)
                isSaving.postValue(shippingAddress.is_default)
            }
        }

        d_3 = zR0(1, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 999 matches the request code used in openAddressSearch; results with another code, no
        // data, or a result code other than RESULT_OK are ignored.
        if (requestCode == 999) {
            data?.run {
                if (resultCode == RESULT_OK) {
                    val rp = this.getStringExtra("ADDRESS_KEY")

                    if (rp != null) {
                        // The extra must be a JSON object containing postal_code and addr;
                        // JSONObject throws JSONException on malformed text or a missing key.
                        val jsonObj = JSONObject(rp)
                        val postalCode = jsonObj.get("postal_code").toString()
                        viewModel.memo.setValue(postalCode)
                        val name = jsonObj.get("addr").toString()
                        viewModel.name.setValue(name)
                    }
                }
            }
        }
    }

    /**
     * Sends toolbar up navigation through the back dispatcher, so it follows the same path as a
     * back press.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return false
    }

    /*
    Action
     */
    fun openAddressSearch() {
        // The web view's result comes back to onActivityResult under request code 999.
        val intent = Intent(this, BasicWebViewActivity::class.java).apply {
            putExtra("loadUrl", "https://page.example/bridge/address/")
            putExtra("title", "주소 검색")
        }
        startActivityForResult(intent, 999)
    }

    companion object {
        /**
         * Zero marks a new address: it selects the add title and skips prefilling.
         */
        const val DEFAULT_PK = 0
        fun isValidPhoneNumber(phoneNumber: String?): Boolean {
            if (phoneNumber == null) return false
            // Only length and prefix are checked: "010-1234-5678" has 13 characters and starts
            // with 01, so it passes, while "01012345678" has 11 and fails.
            if (phoneNumber.length < 12 || phoneNumber.length > 13) return false
            if (!phoneNumber.startsWith("01")) return false
            return true
        }
    }
}
