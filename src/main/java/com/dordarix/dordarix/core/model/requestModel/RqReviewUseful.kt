/*
 * Carries a required is_useful flag with no default, so every caller must supply it.
 */
package com.dordarix.dordarix.core.model.requestModel

data class RqReviewUseful(
    val is_useful: Boolean,
)
