package com.google.internal

import androidx.lifecycle.MutableLiveData

/** A LiveData of one-off events: each value reaches an observer once. */
open class EventLiveData<T> : SingleLiveEvent<T>()

/** A LiveData holding a screen part's current state. */
open class StateLiveData<T> : MutableLiveData<T>()

/** The one-off event LiveData under its short name. */
typealias tr1<T> = SingleLiveEvent<T>
