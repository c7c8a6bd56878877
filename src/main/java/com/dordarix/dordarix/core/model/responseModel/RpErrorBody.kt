package com.dordarix.dordarix.core.model.responseModel

data class RpErrorBody(
    val body: String? = null,
    val `data`: Any? = null
) : RpBase()
