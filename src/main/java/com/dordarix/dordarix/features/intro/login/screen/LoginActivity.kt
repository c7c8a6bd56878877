/*
 * Sets up the login screen: it reads whether it was started for a result, puts LoginFragment in
 * the fragment container, installs LoginActivityCallback, runs LoginInitTask with the view model
 * inside that view model's scope, and sends view model events to LoginEventObserver.
 */
package com.dordarix.dordarix.features.intro.login.screen

import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.fragment.app.commit
import androidx.lifecycle.viewModelScope
import com.google.internal.ActivityLoginBinding
import com.google.internal.BaseActivity
import com.google.internal.LoginActivityCallback
import com.google.internal.LoginEventObserver
import com.google.internal.LoginFragment
import com.google.internal.LoginInitTask
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.intro.login.viewmodel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

// Open > 로그인 방법 선택
@AndroidEntryPoint
class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * True only when the starting intent carries isStartForResult set to true; a missing extra
     * gives false.
     */
    var startedForResult = false

    private val viewModelLazy by viewModels<LoginViewModel>()

    override fun initBinding(layoutInflater: LayoutInflater): ActivityLoginBinding =
        ActivityLoginBinding.inflate(layoutInflater)

    override fun onInitBinding() {
        super.onInitBinding()
        startedForResult = intent.getBooleanExtra("isStartForResult", false)
        supportFragmentManager.commit { replace(R.id.fragment, LoginFragment()) }

        activityCallback = LoginActivityCallback(this)
        viewModelLazy.viewModelScope.launch {
            LoginInitTask(viewModelLazy)
        }

        // The observer is tied to this activity's lifecycle, so events reach it only while the
        // activity is at least started.
        viewModelLazy.eventLiveData.observe(this, LoginEventObserver(this))
    }
}
