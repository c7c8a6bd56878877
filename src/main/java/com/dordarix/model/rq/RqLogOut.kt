/*
 * Data class carrying a nullable refresh string; all-default parameters also allow no-argument
 * construction.
 */
package com.dordarix.model.rq

data class RqLogOut(
    var refresh: String? = null
)
