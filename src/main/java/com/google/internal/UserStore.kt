package com.google.internal

import kotlin.coroutines.cancellation.CancellationException

/** What the server keeps of the signed-in user's choices. */
class UserStore(val dataSource: UO0) {
    /** Whether the user shows their children on the profile. */
    suspend fun isShowChildren(): Boolean =
        runCatching { dataSource.b.a().getUserInfo(2).data?.isDisplayChild }
            .onFailure { if (it is CancellationException) throw it }
            .getOrNull() ?: false
}
