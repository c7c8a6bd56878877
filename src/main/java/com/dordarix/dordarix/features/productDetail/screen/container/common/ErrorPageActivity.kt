/*
 * Shows an error page whose toolbar serves as the action bar with an up arrow, and hands two
 * values into the binding once the base setup has run.
 */
package com.dordarix.dordarix.features.productDetail.screen.container.common

import android.view.LayoutInflater
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.internal.D2
import com.google.internal.Rt1
import com.google.internal.V80
import com.dordarix.dordarix.R

class ErrorPageActivity : V80<D2>() {

    override fun initBinding(layoutInflater: LayoutInflater): ViewDataBinding {
        return DataBindingUtil.inflate<D2>(layoutInflater, R.layout.activity_error_page, null, false, DataBindingUtil.getDefaultComponent())
    }

    override fun onInitBinding() {
        super.onInitBinding()
        setSupportActionBar(binding.d as? Toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            show()
        }
        binding.c(Rt1(3, 12))
        binding.b(Rt1(10, 21))
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation goes through the back-press dispatcher, so it follows the same handling as
        // the system back action.
        onBackPressedDispatcher.onBackPressed()
        return false
    }

}
