package com.google.internal

/** A repository of the app's API; callers make their calls through its remote data source [a]. */
class K61(val a: UO0)
