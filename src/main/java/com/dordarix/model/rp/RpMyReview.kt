/*
 * Gson model whose data is a list of review entries reused from RpReview.
 */
package com.dordarix.model.rp

data class RpMyReview(
    var data: ArrayList<RpReview.Data>? = null
) : RpBase()
