/*
 * Immutable data class with a nullable refresh string; equality compares only that field.
 */
package com.dordarix.model.rq

data class RqRefreshToken(
    val refresh: String?=null
)
