/*
 * Data class with one required Boolean that has no default, so callers must supply it.
 */
package com.dordarix.model.rq

data class RqReviewUseful(
    val is_useful: Boolean,
)
