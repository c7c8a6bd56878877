package com.google.internal

/** A repository of the app's API; its calls go through the remote data source [b]. */
class yW(val b: UO0)
