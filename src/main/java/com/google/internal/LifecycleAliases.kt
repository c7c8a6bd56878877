/*
 * The renamed AndroidX names (lifecycle, activity, fragment, appcompat, core, recyclerview, transition,
 * exifinterface) and Retrofit that the code uses; each hands on to the served library.
 */
@file:Suppress("ClassName", "FunctionName")

package com.google.internal

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

typealias tt7<T> = MutableLiveData<T>
typealias Fx = ComponentActivity
typealias ViewModelHost = ComponentActivity
typealias ur0 = ComponentActivity
typealias LifecycleEventObserver = androidx.lifecycle.LifecycleEventObserver

/**
 * An observer of the process's lifecycle (DefaultLifecycleObserver's role); its callbacks do
 * nothing unless the observer overrides them. It leaves out onCreate, which the Application that
 * implements it also has.
 */
interface ProcessLifecycleListener : androidx.lifecycle.LifecycleEventObserver {
    override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: androidx.lifecycle.Lifecycle.Event) {}
}

typealias uj4 = DefaultLifecycleObserver
typealias kl = ActivityResultLauncher<Intent>
typealias RetrofitClient = retrofit2.Retrofit
typealias f75 = retrofit2.Retrofit

/** MediatorLiveData; a = addSource. */
open class eI0<T> : MediatorLiveData<T>() {
    fun <S> a(source: LiveData<S>, onChanged: (S) -> kotlin.Unit) = addSource(source) { onChanged(it) }
}

/** ProcessLifecycleOwner: instance.registry is the process lifecycle. */
object ProcessLifecycle {
    @JvmStatic val instance: ProcessLifecycle get() = this
    val registry: Lifecycle get() = ProcessLifecycleOwner.get().lifecycle
}

/** A fragment transaction (BackStackRecord): d = replace, g = commit. */
class Nd private constructor(private val transaction: FragmentTransaction) {
    fun d(containerViewId: Int, fragment: Fragment, tag: String?) = apply { transaction.replace(containerViewId, fragment, tag) }
    fun g(): Int = transaction.commit()

    companion object {
        @JvmStatic fun a(manager: FragmentManager, @Suppress("UNUSED_PARAMETER") owner: FragmentManager) = Nd(manager.beginTransaction())
    }
}

/** AbstractSavedStateViewModelFactory; b = create(key, modelClass, handle). */
abstract class j0 : AbstractSavedStateViewModelFactory() {
    /** The screen's saved-state registry, lifecycle and default arguments, as the play filter hands them. */
    var a: androidx.savedstate.SavedStateRegistry? = null
    var b: androidx.lifecycle.Lifecycle? = null
    var c: android.os.Bundle? = null

    abstract fun b(s: String, modelClass: Class<*>, gj: SavedStateHandle): ViewModel

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T = b(key, modelClass, handle) as T
}

/** ExifInterface's orientation tag of an image file. */
class ExifOrientationReader(path: String) {
    private val exif = ExifInterface(path)
    fun readOrientation(): Int = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
}
