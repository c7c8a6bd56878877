/*
 * One base that fixes an order for every fragment built on it: injection in onCreate, the binding
 * in onCreateView, then the two set-up hooks in onViewCreated.
 */
package com.google.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Root of the app's fragments: takes its members and view models from [AppGraph], inflates the
 * binding that [initBinding] gives, then calls [onInitBinding] and [setObserver].
 */
abstract class BaseFragment<B : ViewDataBinding> : Fragment() {
    lateinit var binding: B

    abstract fun initBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewDataBinding

    open fun onInitBinding() {}

    open fun setObserver() {}

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppGraph.viewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so members are already set when the Fragment's own
        // creation work runs.
        AppGraph.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With erased generics this cast checks nothing here; if initBinding returns some other
        // binding, the failure shows up only where binding is used as B.
        @Suppress("UNCHECKED_CAST")
        binding = initBinding(inflater, container, savedInstanceState) as B
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onInitBinding()
        setObserver()
    }
}
