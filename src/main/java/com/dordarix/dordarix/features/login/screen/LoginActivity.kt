/*
 * Loads the login screen: it reads whether it was started for a result, adds a LoginFragment to
 * the container and installs an IndexedActivityCallback as the back callback.
 */
package com.dordarix.dordarix.features.login.screen

import android.view.LayoutInflater
import com.google.internal.ActivityLoginBinding
import com.google.internal.IndexedActivityCallback
import com.google.internal.LoginBaseActivity
import com.google.internal.LoginFragment
import com.dordarix.dordarix.R

class LoginActivity : LoginBaseActivity<ActivityLoginBinding>() {
    private var startForResult = false
    override fun initBinding(layoutInflater: LayoutInflater) = ActivityLoginBinding.inflate(layoutInflater)

    override fun onInitBinding() {
        super.onInitBinding()

        // The flag is false when the launching intent has no such extra.
        startForResult = intent.getBooleanExtra("isStartForResult", false)

        supportFragmentManager.beginTransaction().apply {
            val fragment = LoginFragment()
            // The fragment is added with no tag.
            add(R.id.fragment, fragment, null)
        }.commit()

        backCallback = IndexedActivityCallback(3, this)
    }
}
