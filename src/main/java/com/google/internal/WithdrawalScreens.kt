package com.google.internal

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.withdrawal.viewModel.WithdrawalViewModel
import com.dordarix.model.rq.requestOldModel.RqLeaveMemberShip
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/** Base of the withdrawal screen: [appState] tells whether a user is signed in. */
abstract class WithdrawalBaseActivity<B : ViewDataBinding> : BaseActivity<B>() {
    fun appState() = AppState(AppGraph.get(NBToken::class.java))
}

/** The app's sign-in state: ready when a user is signed in. */
class AppState(private val token: NBToken) {
    fun isReady() = token.hasToken()
}

/** Base of the withdrawal view model: [baseEvent] is true while a call runs. */
abstract class WithdrawalBaseViewModel : BaseViewModel() {
    val baseEvent = MutableLiveData<Boolean>()
}

/** The tool bar part of a screen's layout: its title and bar. */
class ToolbarLayout(root: View) {
    val toolbarTitle: TextView = root.requireViewById(R.id.toolbarTitle)
    val toolbar: Toolbar = root.requireViewById(R.id.toolbar)
}

/** Binding of `activity_withdrawal`: the user's name, the reasons, the consent, withdraw and cancel. */
class ActivityWithdrawalBinding(root: View) : SimpleDataBinding(root) {
    val toolbarLayout = ToolbarLayout(root)
    val userName: TextView = root.requireViewById(R.id.withdrawal_user_name)
    val reasons: RadioGroup = root.requireViewById(R.id.withdrawal_reasons)
    val reasonEtc: EditText = root.requireViewById(R.id.withdrawal_reason_etc)
    val agree: CheckBox = root.requireViewById(R.id.withdrawal_agree)
    val btnInqSendOtp: TextView = root.requireViewById(R.id.btnInqSendOtp)
    val btnBack: TextView = root.requireViewById(R.id.btnBack)

    /** Shows the signed-in user's name as the view model loads it. */
    fun setViewModel(viewModel: WithdrawalViewModel) {
        val owner = lifecycleOwner ?: return
        viewModel.userData.observe(owner) {
            userName.text = root.context.getString(R.string.withdrawal_user, it.realName?.takeIf { n -> n.isNotEmpty() } ?: it.username)
        }
    }

    /** The chosen reason: the checked one, or the typed one for "other"; null when none. */
    fun reason(): String? {
        val checked = reasons.findViewById<RadioButton>(reasons.checkedRadioButtonId) ?: return null
        if (checked.id == R.id.withdrawal_reason_other) return reasonEtc.text.toString().trim().takeIf { it.isNotEmpty() }
        return checked.text.toString()
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivityWithdrawalBinding(inflater.inflate(R.layout.activity_withdrawal, null, false))
    }
}

private fun withdrawalViewModel(activity: ComponentActivity) =
    ViewModelProvider(activity, AppGraph.viewModelFactory)[WithdrawalViewModel::class.java]

/** Loads the signed-in user whose account is to be removed. */
class WithdrawalInitBlock(
    private val viewModel: WithdrawalViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.baseEvent.value = true
        runCatching { AppGraph.get(FN1::class.java).a() }
            .onSuccess { info ->
                info.data?.let {
                    viewModel.cachedUser = it
                    viewModel.userData.value = it
                }
            }
            .onFailure { viewModel.result.value = false to BM1.c(it).a }
        viewModel.baseEvent.value = false
    }
}

/**
 * The withdraw button: a reason and the consent are needed; after the user confirms, the account is
 * removed on the server and the outcome goes to the view model's result.
 */
class BindingClickListener(
    @Suppress("UNUSED_PARAMETER") index: Int,
    private val activity: ComponentActivity,
    private val binding: ActivityWithdrawalBinding,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val reason = binding.reason()
        when {
            reason == null -> ToastHelper.show(activity, activity.getString(R.string.withdrawal_need_reason))
            !binding.agree.isChecked -> ToastHelper.show(activity, activity.getString(R.string.withdrawal_need_agree))
            else -> AlertDialog.Builder(activity)
                .setMessage(R.string.withdrawal_confirm)
                .setNegativeButton(R.string.withdrawal_cancel, null)
                .setPositiveButton(R.string.withdrawal_ok) { _, _ -> withdraw(reason) }
                .show()
        }
    }

    private fun withdraw(reason: String) {
        val viewModel = withdrawalViewModel(activity)
        val user = viewModel.cachedUser ?: return
        viewModel.viewModelScope.launch {
            viewModel.baseEvent.value = true
            runCatching { AppGraph.get(UserRepository::class.java).dataSource.b.a().leaveMemberShip(2, user.pk.toString(), RqLeaveMemberShip(reason)) }
                .onSuccess { viewModel.result.value = it.works to (it.errors ?: activity.getString(R.string.withdrawal_done)) }
                .onFailure { viewModel.result.value = false to BM1.c(it).a }
            viewModel.baseEvent.value = false
        }
    }
}

/** The withdrawal's outcome: removed, the session is cleared and the app starts again; refused, its message shows. */
class ResultObserver(
    @Suppress("UNUSED_PARAMETER") index: Int,
    private val activity: ComponentActivity,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val (done, message) = value as? Pair<*, *> ?: return
        if (done == true) {
            ToastHelper.show(activity, activity.getString(R.string.withdrawal_done))
            val viewModel = withdrawalViewModel(activity)
            viewModel.clearSession()
            viewModel.navigation.value = kotlin.Unit
        } else {
            ToastHelper.show(activity, message as? String)
        }
    }
}

/** The withdrawal screen's loading: a spinner while [WithdrawalBaseViewModel.baseEvent] is true. */
class StateObserver(
    @Suppress("UNUSED_PARAMETER") index: Int,
    private val activity: Activity,
) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) NavigationUtils.showLoading(activity) else NavigationUtils.hideLoading(activity)
    }
}

/** Where the app goes once the account is removed: its start, signed out. */
object WithdrawalNavigation {
    fun restart(activity: NavigationUtils<*>) = activity.x()
}

/** The app's navigator; the withdrawal screen keeps a field of it and calls nothing on it. */
class AppNavigator
