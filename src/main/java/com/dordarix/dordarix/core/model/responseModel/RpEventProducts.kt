/*
 * Event products response whose data is kept as a raw nullable string.
 */
package com.dordarix.dordarix.core.model.responseModel

data class RpEventProducts(
    var data: String ?= null,
) : RpBase()
