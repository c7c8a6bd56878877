/*
 * Shows the registration-failed Compose screen inside the binding's ComposeView, wrapped in
 * AppTheme.
 */
package com.dordarix.dordarix.features.login.screen

import android.view.LayoutInflater
import com.google.internal.ActivityRegistrationFailedBinding
import com.google.internal.AppTheme
import com.google.internal.RegistrationFailedBaseActivity
import com.google.internal.RegistrationFailedScreen

class RegistrationFailedActivity : RegistrationFailedBaseActivity<ActivityRegistrationFailedBinding>() {
    override fun initBinding(layoutInflater: LayoutInflater) = ActivityRegistrationFailedBinding.inflate(layoutInflater)

    override fun onInitBinding() {
        super.onInitBinding()
        // The content is set once binding is ready, so the ComposeView exists before it is filled.
        binding.composeView.setContent {
            AppTheme {
                // Skip and the main button both only finish this activity, which returns to the
                // previous screen.
                RegistrationFailedScreen(
                    onClickSkip = {
                        finish()
                    },
                    onClickBtn = {
                        finish()
                    }
                )
            }
        }
    }
    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
