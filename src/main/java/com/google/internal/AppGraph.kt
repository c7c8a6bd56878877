package com.google.internal

import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import javax.inject.Inject

/**
 * The app-wide object graph that the app's start ([BaseApplication]) creates: one instance of each
 * class, built from the types of its constructor's parameters. Types that can't be built that way
 * (interfaces, configured clients) are registered with [bind].
 */
object AppGraph {
    lateinit var application: Application
        private set
    private val instances = HashMap<Class<*>, Any>()
    private val providers = HashMap<Class<*>, () -> Any>()

    fun init(app: Application) {
        application = app
        instances.clear()
    }

    fun <T : Any> bind(type: Class<T>, provider: () -> T) {
        providers[type] = provider
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> get(type: Class<T>): T {
        instances[type]?.let { return it as T }
        val made = providers[type]?.invoke() ?: create(type) as Any
        instances[type] = made
        return made as T
    }

    /** A new instance of [type], its constructor's arguments taken from the graph. */
    @Suppress("UNCHECKED_CAST")
    fun <T> create(type: Class<T>, extra: (Class<*>) -> Any? = { null }): T {
        if (Context::class.java.isAssignableFrom(type) && type.isInstance(application)) return application as T
        runCatching { type.getDeclaredField("INSTANCE") }.getOrNull()?.let { return it.get(null) as T }
        val constructor = type.declaredConstructors.filterNot { it.isSynthetic }.maxByOrNull { it.parameterCount }
            ?: throw IllegalStateException("AppGraph can't build $type")
        constructor.isAccessible = true
        val args = constructor.parameterTypes.map { extra(it) ?: get(it) }
        return constructor.newInstance(*args.toTypedArray()) as T
    }

    /** Gives each `@Inject` field of [target] its instance from the graph. */
    fun inject(target: Any) {
        var c: Class<*>? = target.javaClass
        while (c != null && c != Any::class.java) {
            for (f in c.declaredFields) {
                if (f.isAnnotationPresent(Inject::class.java)) {
                    f.isAccessible = true
                    f.set(target, get(f.type))
                }
            }
            c = c.superclass
        }
    }

    /** Builds every view model from the graph; a [SavedStateHandle] parameter gets the screen's own. */
    val viewModelFactory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
            create(modelClass) { if (it == SavedStateHandle::class.java) extras.createSavedStateHandle() else null }
    }
}
