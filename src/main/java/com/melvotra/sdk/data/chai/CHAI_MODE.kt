/*
 * Maps each CHAI environment to its API base URL.
 */
package com.melvotra.sdk.data.chai

import com.google.internal.Logger

enum class CHAI_MODE(val url: String) {
    prod("https://api.chai.finance"),
    staging("https://api-staging.chai.finance"),
    dev("https://api-dev.chai.finance");

    companion object {
        /*
        * CHAI API URL 리턴하기
        *
        * */
        fun getChaiUrl(chaiMode: String) = CHAI_MODE.values().find { chaiMode == it.name }?.url
            ?: run {
                // Names match exactly, case included, so an unknown mode such as "Prod" is logged
                // and falls back to prod.
                Logger.error("Not found CHAI mode => [$chaiMode]")
                prod.url
            }
    }
}
