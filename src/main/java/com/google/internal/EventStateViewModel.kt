package com.google.internal

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * A view model driven by events [E] that renders states [S] and hands its screen side effects;
 * the splash's view model is one (it names it BaseViewModel). The screen sends events with [f]
 * and observes with [d].
 */
abstract class EventStateViewModel<E, S> : ViewModel() {
    abstract fun getInitialState(): S

    abstract fun handleEvent(event: E)

    val state: MutableLiveData<S> by lazy { MutableLiveData(getInitialState()) }
    private val effects = SingleLiveEvent<Any>()

    fun f(event: E) = handleEvent(event)

    fun sendEvent(effect: Any) {
        effects.value = effect
    }

    @Suppress("UNCHECKED_CAST")
    fun <F> d(owner: LifecycleOwner, render: (S) -> Unit, onEffect: (F) -> Unit) {
        state.observe(owner) { render(it) }
        effects.observe(owner) { onEffect(it as F) }
    }
}
