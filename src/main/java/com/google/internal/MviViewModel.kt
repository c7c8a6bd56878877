package com.google.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The state/event/effect view model that the app's MVI screens share, under the several names their
 * versions give its parts: the first state comes from whichever of [createInitialState],
 * [createState], [initialState] the screen's view model writes; events go to [handleEvent] or
 * [onEvent]; the state is [uiState] and changes with [setState]; one-off effects ([setEffect],
 * [sendEffect], [postSideEffect]) reach the screen once through [observe].
 */
abstract class MviViewModel<S, E> : ViewModel() {
    open fun createInitialState(): S = createState()

    open fun createState(): S = initialState()

    open fun initialState(): S = throw IllegalStateException("${javaClass.simpleName} names no first state")

    open fun handleEvent(event: E) = onEvent(event)

    open fun onEvent(event: E) {}

    private val stateFlow: MutableStateFlow<S> by lazy { MutableStateFlow(createInitialState()) }
    private val effects = Channel<Any>(Channel.BUFFERED)

    val uiState: StateFlow<S> get() = stateFlow

    val currentState: S get() = stateFlow.value

    val effect: Flow<Any> = effects.receiveAsFlow()

    fun setEvent(event: E) = handleEvent(event)

    fun dispatch(event: E) = handleEvent(event)

    fun setState(reduce: (S) -> S) {
        stateFlow.value = reduce(stateFlow.value)
    }

    fun updateUiState(reduce: (S) -> S) = setState(reduce)

    fun setEffect(effect: Any) {
        effects.trySend(effect)
    }

    fun sendEffect(effect: Any) = setEffect(effect)

    fun postSideEffect(effect: Any) = setEffect(effect)

    /** The screen renders each state and handles each effect while it is started. */
    @Suppress("UNCHECKED_CAST")
    fun <R, F> observe(owner: LifecycleOwner, render: (R) -> Unit, sideEffect: (F) -> Unit) {
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { stateFlow.collect { render(it as R) } }
                effects.receiveAsFlow().collect { sideEffect(it as F) }
            }
        }
    }

    /** [observe] under the parameter names some screens call it with. */
    @JvmName("observeStates")
    fun observe(owner: LifecycleOwner, stateChanged: (S) -> Unit, effectChanged: (Any) -> Unit) =
        observe<S, Any>(owner, stateChanged, effectChanged)
}

/** `BaseViewModel<E>`: events [E] over a [UiState]. Import as BaseViewModel where a screen uses this form. */
abstract class EventViewModel<E> : MviViewModel<UiState, E>()

/** `BaseViewModel<S, E>`: state first, then event. Import as BaseViewModel where a screen uses this form. */
abstract class StateEventViewModel<S, E> : MviViewModel<S, E>() {
    /** The state as `store.state`, the form these screens read it in. */
    val store: StateFlowStore<S> get() = StateFlowStore(uiState)
}

/** A view model's state flow, read as `store.state.value`. */
class StateFlowStore<S>(val state: StateFlow<S>)

/** `BaseViewModel<S, E, F>`: state, event, effect. Import as BaseViewModel where a screen uses this form. */
abstract class StateEventEffectViewModel<S, E, F> : MviViewModel<S, E>()

/** `BaseViewModel<S, F, E>`: state, effect, then event. Import as BaseViewModel where a screen uses this form. */
abstract class StateEffectEventViewModel<S, F, E> : MviViewModel<S, E>()

/** `BaseStateViewModel<S, E, F>`: state, event, effect. */
abstract class BaseStateViewModel<S, E, F> : MviViewModel<S, E>()

/** `BaseMviViewModel()`: a [UiState] driven by [UiEvent]s. */
abstract class BaseMviViewModel : MviViewModel<UiState, UiEvent>()

/** `BaseMviViewModel<E, S>(first)`: the first state given to the constructor. Import as BaseMviViewModel there. */
abstract class InitialStateMviViewModel<E, S>(private val first: S) : MviViewModel<S, E>() {
    override fun initialState(): S = first
}

/** A screen's event, as its view model receives it. */
interface UiEvent
