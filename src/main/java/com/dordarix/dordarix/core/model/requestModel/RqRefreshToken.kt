/*
 * Wraps one nullable refresh value; being a data class, it compares by value.
 */
package com.dordarix.dordarix.core.model.requestModel

data class RqRefreshToken(
    val refresh: String? = null,
)
