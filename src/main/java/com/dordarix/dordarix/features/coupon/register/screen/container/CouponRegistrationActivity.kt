/*
 * Sets up the coupon code entry screen. It inflates a CouponRegistrationBinding, makes its toolbar
 * the action bar with an up arrow, and attaches listeners for toolbar navigation, input focus,
 * text changes, keyboard editor actions and the enter button, then installs a BackHandler as
 * backCallback. The up arrow is sent through the back-pressed dispatcher.
 */
package com.dordarix.dordarix.features.coupon.register.screen.container

import android.view.LayoutInflater
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import com.google.internal.BackHandler
import com.google.internal.CouponCodeWatcher
import com.google.internal.CouponRegistrationBinding
import com.google.internal.EditorActionListener
import com.google.internal.EnterClickListener
import com.google.internal.FocusChangeListener
import com.google.internal.NavigationClickListener
import com.google.internal.RegistrationBaseActivity
import com.google.internal.ViewUtils

class CouponRegistrationActivity : RegistrationBaseActivity() {
    override fun initBinding(layoutInflater: LayoutInflater): ViewDataBinding {
        return CouponRegistrationBinding.inflate(layoutInflater)
    }

    override fun onInitBinding() {
        super.onInitBinding()

        // The cast relies on initBinding having returned a CouponRegistrationBinding.
        val binding = binding as CouponRegistrationBinding
        // as? yields null if the toolbar view is not an appcompat Toolbar, so setSupportActionBar
        // then receives null and the let block below is skipped.
        setSupportActionBar(binding.toolbar as? Toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.show()
        }

        binding.toolbar.setNavigationOnClickListener(NavigationClickListener(0, this))
        binding.codeInput.setOnFocusChangeListener(FocusChangeListener(binding, this))

        binding.codeInput.addTextChangedListener(CouponCodeWatcher(binding))
        binding.codeInput.setOnEditorActionListener(EditorActionListener(0, this, binding))

        ViewUtils.setOnClickAction(binding.buttonEnter, EnterClickListener(binding, this))
        backCallback = BackHandler(2, this)

    }

    /**
     * Sends the up arrow through the same dispatcher as the system back button; returning false
     * reports that navigation was not handled here.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return false
    }
}
