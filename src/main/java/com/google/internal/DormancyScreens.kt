package com.google.internal

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.dormancy.screen.container.DormancyActivity
import com.dordarix.dordarix.features.login.screen.LoginActivity

/** Binding of `activity_dormancy`: the dormant notice with restore and "another account". */
class ActivityDormancyBinding(root: View) : SimpleDataBinding(root) {
    val accountRestore: View = root.requireViewById(R.id.accountRestore)
    val anotherAccountLogin: View = root.requireViewById(R.id.anotherAccountLogin)

    /** The screen whose onAnimClick handles both buttons. */
    fun setActivity(activity: DormancyActivity) {
        accountRestore.setOnClickListener { activity.onAnimClick(it) }
        anotherAccountLogin.setOnClickListener { activity.onAnimClick(it) }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivityDormancyBinding(inflater.inflate(R.layout.activity_dormancy, null, false))
    }
}

/** Base of the dormant-account view model: [wmResponse] carries the failures of its calls. */
abstract class DormancyBaseViewModel : BaseViewModel() {
    val wmResponse = SingleLiveEvent<yM1>()
}

/**
 * Base of the dormant-account screen: a failure is shown in a dialog whose closing runs
 * [dialogEvents]; an ended session starts the app again; [logout] signs out to log in with another account.
 */
abstract class BaseDormancyActivity : NavigationUtils<ActivityDormancyBinding>() {
    var dialogEvents: (() -> kotlin.Unit)? = null

    fun handleError(error: yM1) {
        hideLoading()
        if (error is yM1.a) return x()
        AlertDialog.Builder(this)
            .setMessage(error.a)
            .setPositiveButton(R.string.dormancy_ok, null)
            .setOnDismissListener { dialogEvents?.invoke() }
            .show()
    }

    fun logout() {
        AppGraph.get(NBToken::class.java).clear()
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }
}
