/*
 * Shows a list of coupons passed in through the launching intent and marks the one already chosen.
 * The list and the selected coupon are read lazily from intent extras and handed to a
 * CouponAdapter in a vertical RecyclerView. They are loaded once during onInitBinding by a local
 * refresh function. The close button, up arrow and back callback are wired at the end of setup.
 */
package com.dordarix.dordarix.features.coupon.useCoupon.screen.container

import android.view.LayoutInflater
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.internal.BackCallback
import com.google.internal.CloseClickListener
import com.google.internal.CouponAdapter
import com.google.internal.CouponBaseActivity
import com.google.internal.CouponBinding
import com.google.internal.SpacingDecoration
import com.google.internal.dpToPx
import com.dordarix.model.rp.RpCoupon

class CouponActivity : CouponBaseActivity() {
    /**
     * Null when the extra is missing or is not an ArrayList; the element type is not checked at
     * runtime because of generic erasure.
     */
    private val couponList by lazy { intent.getSerializableExtra("couponList") as? ArrayList<RpCoupon> }
    /**
     * Read under the key "selectCoupon", which differs from the "couponList" key style; null when
     * absent.
     */
    private val selectedCoupon by lazy { intent.getSerializableExtra("selectCoupon") as? RpCoupon }
    private val adapter by lazy {
        CouponAdapter()
     }
    override fun initBinding(layoutInflater: LayoutInflater): ViewDataBinding {
        return CouponBinding.inflate(layoutInflater)
    }

    override fun onInitBinding() {
        super.onInitBinding()

        val binding = binding as CouponBinding
        binding.lifecycleOwner = this

        setSupportActionBar(binding.toolbar as? Toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.show()
        }

        binding.recyclerView.run {
            this.layoutManager = LinearLayoutManager(context)
            this.itemAnimator = DefaultItemAnimator()
            this.adapter = this@CouponActivity.adapter

            addItemDecoration(
                SpacingDecoration(
                    0.dpToPx(),
                    12.dpToPx(),
                    16.dpToPx(),
                    16.dpToPx(),
                    12.dpToPx(),
                    32.dpToPx()
                )
            )
        }


        // Clears old items and sets the selection before notifying, then appends the intent list;
        // a null couponList is passed to addData unchanged.
        fun refresh() {
            adapter.items.clear()
            adapter.selectedCoupon = selectedCoupon
            adapter.notifyDataSetChanged()
            adapter.addData(couponList)
        }
        refresh()

        binding.closeButton.setOnClickListener(CloseClickListener(this, 0))

        // Installed last, after the list and close button are ready.
        backCallback = BackCallback(1, this)
    }

    /**
     * The up arrow reuses the back dispatcher; false means the navigation is not consumed here.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return false
    }
}
