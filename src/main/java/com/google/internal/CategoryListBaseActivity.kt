package com.google.internal

import android.content.Context
import android.net.ConnectivityManager
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

/**
 * The play category list's base: a binding screen with its view model, a loading spinner, an error
 * message, the device's connection and the back key's action.
 */
abstract class CategoryListBaseActivity<B : ViewDataBinding, VM : ViewModel> : ViewModelActivity<B, VM>() {
    var onBackPressedAction: (() -> Unit)?
        get() = onBackAction
        set(value) {
            onBackAction = value
        }

    fun openLoadingDialog(isLoading: Boolean?) {
        if (isLoading == true) showLoading() else hideLoading()
    }

    fun showToastError() {
        Toast.makeText(this, "잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show()
    }

    fun networkManager() = NetworkState(this)

    /** The screen's views once its request is known; the list shows nothing more than its tool bar here. */
    open fun setupView() {}
}

/** Whether the device has a network to reach the API. */
class NetworkState(private val context: Context) {
    fun isConnected(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetwork != null
    }
}
