/*
 * Shows a registration-failed screen. Tapping the continue button finishes the screen, and the
 * toolbar up arrow goes through the back dispatcher.
 */
package com.dordarix.dordarix.features.intro.login.fragment.screen

import android.view.LayoutInflater
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import com.google.internal.ActivityRegistrationFailedBinding
import com.google.internal.BaseActivity
import com.dordarix.dordarix.R

class RegistrationFailedActivity : BaseActivity<ActivityRegistrationFailedBinding>() {

    override fun initBinding(layoutInflater: LayoutInflater): ActivityRegistrationFailedBinding {
        // Inflated with no parent and without attaching, so the root view is not added to any
        // container here.
        return DataBindingUtil.inflate(layoutInflater, R.layout.activity_registration_failed, null, false)
    }

    override fun onInitBinding() {
        super.onInitBinding()
        // The safe cast passes null when the bound view is not a Toolbar.
        setSupportActionBar(binding.toolBar as? Toolbar)

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.o()
        }
        binding.btnContinue.setOnClickListener {
            finish()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        // Returns false after dispatching back, which leaves navigation entirely to the back
        // dispatcher.
        return false
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
