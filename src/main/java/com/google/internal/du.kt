package com.google.internal

/** A repository of the app's API; callers make their calls through its remote data source [b]. */
class du(val b: UO0) {
    /** Removes the signed-in user's child [pk]. */
    suspend fun deleteChild(pk: Int) = b.b.a().deleteChild(2, pk.toString())
}
