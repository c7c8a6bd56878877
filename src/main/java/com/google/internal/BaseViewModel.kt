package com.google.internal

import androidx.lifecycle.ViewModel

/** Base of the app's LiveData view models; their constructors' arguments come from [AppGraph]. */
abstract class BaseViewModel : ViewModel()
