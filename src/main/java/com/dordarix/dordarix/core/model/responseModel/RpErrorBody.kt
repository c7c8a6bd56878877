/*
 * Error response body with an optional message string and a payload of any type.
 */
package com.dordarix.dordarix.core.model.responseModel

import com.dordarix.model.rp.RpBase

data class RpErrorBody(
    val body: String? = null,
    val `data`: Any? = null
) : RpBase()
