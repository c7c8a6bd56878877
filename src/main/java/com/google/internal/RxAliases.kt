/*
 * The renamed RxJava 3 / RxAndroid names that the code uses; each hands on to the library.
 */
@file:Suppress("ClassName", "FunctionName")

package com.google.internal

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

typealias ni7<T> = Single<T>

/** Schedulers: [b] is the I/O scheduler. */
object g57 {
    @JvmField val b: Scheduler = Schedulers.io()
}

/** AndroidSchedulers: [a] is the main-thread scheduler. */
object sk {
    @JvmStatic fun a(): Scheduler = AndroidSchedulers.mainThread()
}

/** A single delivering [source]'s result on [scheduler] (Single.observeOn). */
fun <T : Any> zi7(source: SingleSource<T>, scheduler: Scheduler): Single<T> = Single.wrap(source).observeOn(scheduler)

/** A single of [value] (Single.just). */
fun <T : Any> vi7(value: T): Single<T> = Single.just(value)

/** The observer of an API single: [a] gets the result, [b] the failure. */
interface mt6<T : Any> : SingleObserver<T> {
    fun a(result: T)

    fun b(op: String?, action: String?, reason: String?, error: Throwable?)

    override fun onSubscribe(d: Disposable) {}

    override fun onSuccess(t: T) = a(t)

    override fun onError(e: Throwable) = b(null, null, e.message, e)
}
