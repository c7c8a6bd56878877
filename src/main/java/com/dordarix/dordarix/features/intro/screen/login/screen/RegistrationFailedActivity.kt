/*
 * Shows the registration failure screen, using binding.c as the action bar and attaching an lk0
 * click listener to binding.b.
 */
package com.dordarix.dordarix.features.intro.screen.login.screen

import android.view.LayoutInflater
import com.google.internal.lk0
import com.google.internal.mt2
import com.google.internal.r9

class RegistrationFailedActivity : mt2<r9>() {

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun initBinding(layoutInflater: LayoutInflater) =
        r9.inflate(layoutInflater)

    override fun onInitBinding() {
        super.onInitBinding()
        binding.c
            .also { setSupportActionBar(it) }
            .run { supportActionBar }
            ?.apply {
                m(true)
                o()
            }
        binding.b.setOnClickListener(lk0(1, this@RegistrationFailedActivity))
    }

    /**
     * Up navigation is handed to onBackPressedDispatcher.c() and false is returned.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.c()
        return false
    }
}
