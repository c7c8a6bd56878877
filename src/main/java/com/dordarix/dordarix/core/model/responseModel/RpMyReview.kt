/*
 * Response holding review entries of type RpReview.Data, null when absent.
 */
package com.dordarix.dordarix.core.model.responseModel

import java.util.ArrayList

data class RpMyReview(
    var data: ArrayList<RpReview.Data>? = null
) : RpBase()
