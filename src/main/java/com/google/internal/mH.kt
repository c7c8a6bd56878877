package com.google.internal

/** A repository of the app's API; its calls go through the remote data source [b]. */
class mH(val b: UO0)
