/*
 * Runs the intro flow as a stack of ui2 screens, shown one at a time in the container view
 * binding.b. navigateTo is the path that changes the screen. It either pushes a new entry onto the
 * lazily created LinkedList back stack and hands a fragment from v73.a to f7.d, or pops back to an
 * entry that is already stacked. Each created fragment gets an ih5 listener that calls navigateTo
 * again, so fragments drive further moves. onInitBinding starts the flow by posting LOGIN_PHONE to
 * the view model's introState and observing it with s73.
 */
package com.dordarix.dordarix.features.intro.screen.container

import android.view.LayoutInflater
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.internal.f7
import com.google.internal.ih5
import com.google.internal.n7
import com.google.internal.s73
import com.google.internal.t73
import com.google.internal.ti2
import com.google.internal.ui2
import com.google.internal.ur0
import com.google.internal.v73
import com.google.internal.zq2
import com.dordarix.dordarix.features.intro.viewModel.IntroViewModel
import java.util.LinkedList

class IntroActivity : zq2<n7>() {

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * The view model is created on the first read of value, using this activity's store, default
     * factory and creation extras through the three provider classes below.
     */
    val viewModelLazy = ViewModelLazy(
        IntroViewModel::class,
        ViewModelStoreProvider(this),
        DefaultFactoryProvider(this),
        CreationExtrasProvider(this)
    )

    private object BackStackFactory : () -> LinkedList<ui2> {
        override fun invoke(): LinkedList<ui2> = LinkedList()
    }

    private class DefaultFactoryProvider(owner: ur0) : () -> ViewModelProvider.Factory {
        private val safeOwner: ur0 = owner
        override fun invoke(): ViewModelProvider.Factory = safeOwner.defaultViewModelProviderFactory
    }

    private class ViewModelStoreProvider(owner: ur0) : () -> ViewModelStore {
        private val safeOwner: ur0 = owner
        override fun invoke(): ViewModelStore = safeOwner.viewModelStore
    }

    private class CreationExtrasProvider(owner: ur0) : () -> CreationExtras {
        private val safeOwner: ur0 = owner
        override fun invoke(): CreationExtras = safeOwner.defaultViewModelCreationExtras
    }

    fun getBackStack(): LinkedList<ui2> = backStackLazy.value

    /**
     * Each activity gets its own empty list on first access through getBackStack.
     */
    val backStackLazy = lazy(
        BackStackFactory
    )

    /**
     * Example with stack [A, B, C] and fragment B: C is popped, B is removed to leave [A], and the
     * recursive call pushes B again and shows it with SlideRight. A null fragment only resets the
     * stack to LOGIN_PHONE and shows nothing.
     */
    fun navigateTo(fragment: ui2?, transition: ti2) {
        if (null == fragment) {
            getBackStack().apply { clear() }.apply { add(ui2.LOGIN_PHONE) }
            return
        }
        if (getBackStack().contains(fragment)) {
            while (fragment != getBackStack().last()) {
                getBackStack().removeLast()
            }
            // Removing the target before recursing lets the nested call take the push branch
            // instead of finding the target again.
            navigateTo(getBackStack().removeLast(), ti2.SlideRight)
            return
        }
        getBackStack().add(fragment)
        v73
            .a(fragment)
            .apply {
                g_2 = object : ih5 {
                    override fun a(fragment: ui2, transitionType: ti2?) {
                        // A fragment that passes no transition gets SlideLeft.
                        if (null == transitionType) return navigateTo(fragment, ti2.SlideLeft)
                        navigateTo(fragment, transitionType)
                    }
                }
            }
            .let { fragment.fragmentName to it }
            .let {
                f7.d(
                    this@IntroActivity,
                    this@IntroActivity.supportFragmentManager,
                    binding.b.id,
                    it.second,
                    it.first,
                    transition
                )
            }
    }

    override fun initBinding(layoutInflater: LayoutInflater) =
        n7.inflate(layoutInflater)

    override fun onInitBinding() {
        super.onInitBinding()
        binding
            .apply { setLifecycleOwner(this@IntroActivity) }
            .also { viewModelLazy.value }
            .also { it.b() }
            .also { viewModelLazy.value.introState.postValue(ui2.LOGIN_PHONE) }
            .also { viewModelLazy.value.introState.observe(this@IntroActivity, s73(this@IntroActivity)) }
            .also { g_2 = t73(this@IntroActivity) }
    }
}
