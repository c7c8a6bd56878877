/*
 * Hosts the withdrawal screen: it inflates a data-bound layout, attaches a WithdrawalViewModel
 * kept in this activity's store, wires the toolbar and two buttons, and subscribes to the view
 * model's LiveData. initBinding supplies the binding. onInitBinding sets up the views and, when
 * appState() reports ready, launches WithdrawalInitBlock in the view model's scope. setObserver
 * routes result, navigation and baseEvent emissions to observer objects bound to this activity.
 */
package com.dordarix.dordarix.features.withdrawal.screen.container

import android.view.LayoutInflater
import androidx.lifecycle.ViewModelLazy
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.internal.ActivityClickListener
import com.google.internal.ActivityWithdrawalBinding
import com.google.internal.AppNavigator
import com.google.internal.WithdrawalBaseActivity as BaseBindingActivity
import com.google.internal.BindingClickListener
import com.google.internal.CoroutineLauncher
import com.google.internal.NavigationObserver
import com.google.internal.ResultObserver
import com.google.internal.StateObserver
import com.google.internal.ViewModelScopes
import com.google.internal.WithdrawalInitBlock
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.withdrawal.viewModel.WithdrawalViewModel

class WithdrawalActivity : BaseBindingActivity<ActivityWithdrawalBinding>() {

    /**
     * Created on the first read of value and kept in this activity's viewModelStore, so the
     * binding, the init coroutine and the observers all share one instance, which survives
     * configuration changes.
     */
    private val viewModel = ViewModelLazy(
        WithdrawalViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    private var hasInitialized = false
    private lateinit var appNavigator: AppNavigator

    override fun initBinding(layoutInflater: LayoutInflater): ActivityWithdrawalBinding =
        ActivityWithdrawalBinding.inflate(layoutInflater)

    override fun onInitBinding() {
        super.onInitBinding()
        FirebaseAnalytics.getInstance(applicationContext)
        // Set before the view model is bound, so LiveData expressions in the layout observe with
        // this activity's lifecycle. executePendingBindings then applies the first values at once
        // instead of waiting for the next frame.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel.value)
        binding.executePendingBindings()
        binding.toolbarLayout.run {
            setSupportActionBar(toolbar)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
            toolbarTitle.text = resources.getString(R.string.toolbar_withdrawal)
            // The toolbar arrow and onSupportNavigateUp both go through the back dispatcher, so
            // any registered back callbacks also handle Up.
            toolbar.setNavigationOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
        }

        with(binding){
            // The send-OTP button's listener gets the binding as well as the activity, while the
            // back button's listener gets only the activity.
            btnInqSendOtp.setOnClickListener(BindingClickListener(1, this@WithdrawalActivity, this))
            btnBack.setOnClickListener(ActivityClickListener(2, this@WithdrawalActivity))
        }

        // The init block runs only when the app state is ready; otherwise the view model is bound
        // but nothing is launched here.
        if (appState().isReady()) {
            with(viewModel.value) {
                CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, WithdrawalInitBlock(this, null), 3)
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return false
    }

    override fun setObserver() {
        super.setObserver()

        with(viewModel.value) {
            // All three observers use this activity as lifecycle owner, so they receive values
            // only while it is at least started and are removed when it is destroyed.
            result.observe(this@WithdrawalActivity, ResultObserver(3, this@WithdrawalActivity))
            navigation.observe(this@WithdrawalActivity, NavigationObserver(this@WithdrawalActivity, this))
            baseEvent.observe(this@WithdrawalActivity, StateObserver(3,this@WithdrawalActivity))
        }
    }

    companion object {
        private val INITIAL_FLAG = 0
    }

}
