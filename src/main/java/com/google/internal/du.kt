package com.google.internal

/** A repository of the app's API; callers make their calls through its remote data source [b]. */
class du(val b: UO0)
