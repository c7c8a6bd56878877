package com.google.internal

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.dordarix.dordarix.features.splash.screen.container.SplashActivity

/**
 * Root of the app's screens: takes its members and view models from [AppGraph], inflates the
 * binding that [initBinding] gives, then calls [onInitBinding] and [setObserver].
 */
abstract class NavigationUtils<B : ViewDataBinding> : AppCompatActivity() {
    lateinit var binding: B

    abstract fun initBinding(layoutInflater: LayoutInflater): B

    open fun onInitBinding() {}

    open fun setObserver() {}

    fun getBinding(): B = binding

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppGraph.viewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        AppGraph.inject(this)
        super.onCreate(savedInstanceState)
        binding = initBinding(layoutInflater)
        setContentView(binding.root)
        onInitBinding()
        setObserver()
    }

    /** The session has expired: the stored login is cleared and the app starts again signed out. */
    fun x() {
        AppGraph.get(NBToken::class.java).clear()
        SplashActivity.Launcher.start(this)
    }
}
