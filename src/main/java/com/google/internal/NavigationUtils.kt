package com.google.internal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

/**
 * Root of the app's screens: takes its members and view models from [AppGraph], inflates the
 * binding that [initBinding] gives, then calls [onInitBinding] and [setObserver].
 */
abstract class NavigationUtils<B : ViewDataBinding> : AppCompatActivity() {
    lateinit var binding: B

    /** The screen's binding; by default the static `inflate(LayoutInflater)` of the binding class [B] names. */
    open fun initBinding(layoutInflater: LayoutInflater): ViewDataBinding = inflateBinding(javaClass, layoutInflater)

    open fun onInitBinding() {}

    open fun setObserver() {}

    @JvmName("requireBinding")
    fun getBinding(): B = binding

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppGraph.viewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        AppGraph.inject(this)
        super.onCreate(savedInstanceState)
        // registered first, so the screen's own back handlers come before it
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackAction?.invoke() ?: finish()
            }
        })
        @Suppress("UNCHECKED_CAST")
        binding = initBinding(layoutInflater) as B
        setContentView(binding.root)
        onInitBinding()
        setObserver()
    }

    /** The session has expired: the stored login is cleared and the app starts again signed out. */
    fun x() {
        AppGraph.get(NBToken::class.java).clear()
        // the launcher (the splash) in a new task, as SplashActivity.Launcher starts it
        packageManager.getLaunchIntentForPackage(packageName)?.let {
            startActivity(it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
    }

    /** What the back key does on this screen; unset, the screen closes. */
    var onBackAction: (() -> Unit)? = null

    /** What the screen does when its list is scrolled to its end (the next page). */
    var onLoadMore: (() -> Unit)? = null

    /** This screen, as the context of its helpers. */
    fun currentContext(): android.content.Context = this

    fun showLoading() = showLoading(this)

    fun hideLoading() = hideLoading(this)

    fun showToast(message: String) = ToastHelper.show(this, message)

    /** The user's session (the token store). */
    fun userSession(): NBToken = AppGraph.get(NBToken::class.java)

    /** This app's package info (its version). */
    fun appInfo(): android.content.pm.PackageInfo = packageManager.getPackageInfo(packageName, 0)

    companion object {
        private const val LOADING_TAG = "navigation_loading"

        /** A spinner over the screen's content until [hideLoading]. */
        fun showLoading(activity: Activity) {
            val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
            if (content.findViewWithTag<View>(LOADING_TAG) != null) return
            content.addView(FrameLayout(activity).apply {
                tag = LOADING_TAG
                isClickable = true
                addView(ProgressBar(activity), FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            }, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }

        fun hideLoading(activity: Activity) {
            val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
            content.findViewWithTag<View>(LOADING_TAG)?.let { content.removeView(it) }
        }

        /** Closes the screen with the closing slide. */
        fun closeActivity(activity: Activity) {
            activity.finish()
            O2.f(activity)
        }

        /** Back to the screen before, as the back key would. */
        fun navigateBack(activity: Activity) {
            (activity as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: activity.finish()
        }

        fun goBack(activity: Activity) = closeActivity(activity)

        /**
         * The binding of a screen whose binding class is the type argument [B] of its base: its
         * static `inflate(LayoutInflater)`.
         */
        fun inflateBinding(type: Class<*>, inflater: LayoutInflater): ViewDataBinding {
            var c: Class<*>? = type
            while (c != null) {
                val arg = (c.genericSuperclass as? ParameterizedType)?.actualTypeArguments
                    ?.firstOrNull { it is Class<*> && ViewDataBinding::class.java.isAssignableFrom(it) && it != ViewDataBinding::class.java }
                if (arg != null) {
                    return (arg as Class<*>).getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewDataBinding
                }
                c = c.superclass
            }
            throw IllegalStateException("${type.name} names no binding class: override initBinding")
        }
    }
}
