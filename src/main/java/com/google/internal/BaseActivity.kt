package com.google.internal

import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

/**
 * Base of the app's binding screens: [NavigationUtils] with the binding type [B]; the screen either
 * overrides initBinding or lets its binding class's static `inflate` make the binding.
 */
abstract class BaseActivity<B : ViewDataBinding> : NavigationUtils<B>() {
    /** The screen's own back handling, ahead of the default; set once the screen is created. */
    var backCallback: OnBackPressedCallback? = null
        set(value) {
            field?.remove()
            field = value
            value?.let { onBackPressedDispatcher.addCallback(this, it) }
        }

    /** What the screen does on back before it closes. */
    open var backPressedAction: (() -> Unit)? = null
        set(value) {
            field = value
            onBackAction = value?.let { action -> { action(); finish() } }
        }

    /** Asks for the device's location permission and hands on the location. */
    val permissionHelper: PermissionHelper get() = PermissionHelper
}

/** Permissions of the screens: the location one through [LocationHelper]. */
object PermissionHelper {
    fun request(activity: androidx.fragment.app.FragmentActivity, type: PaymentDialogType, callback: (android.location.Location) -> Unit) =
        LocationHelper.from(activity.supportFragmentManager).request(callback)
}

/** The same base under the names other screens use. */
typealias BaseBindingActivity<B> = BaseActivity<B>
typealias BindingActivity<B> = BaseActivity<B>

/**
 * A binding screen declared without a binding type (`BaseActivity()`, `BaseBindingActivity()`,
 * `BindingActivity()`): its initBinding gives the binding; import it under the name the screen uses.
 */
typealias UntypedBindingActivity = BaseActivity<ViewDataBinding>

/** A binding screen that names its view model too (`BaseActivity<B, VM>`, `override val viewModel`). */
abstract class ViewModelActivity<B : ViewDataBinding, VM : ViewModel> : BaseActivity<B>() {
    abstract val viewModel: VM
}
