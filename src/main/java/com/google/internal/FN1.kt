package com.google.internal

import com.dordarix.model.rp.RpUserInfo

/** The signed-in user's repository. */
class FN1(val b: UO0) {
    /** The signed-in user's info. */
    suspend fun a(): RpUserInfo = b.b.a().getUserInfo(2)
}
