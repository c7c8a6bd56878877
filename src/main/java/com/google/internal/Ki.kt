package com.google.internal

import androidx.lifecycle.ViewModel

/** Base of the app's LiveData view models (`Ki()`); their constructors' arguments come from [AppGraph]. */
abstract class Ki : ViewModel() {
    /** A failed call's message, for the screen to show. */
    val b_3 = SingleLiveEvent<String>()
}

/** Base of the sign-in flow's view models (`c00()`): [b_4] is the action a failed call asks of the screen. */
abstract class c00 : ViewModel() {
    val b_4 = vw4<String>()
}
