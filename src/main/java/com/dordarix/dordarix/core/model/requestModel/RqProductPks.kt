/*
 * Wraps product pks as a single string, empty rather than null by default.
 */
package com.dordarix.dordarix.core.model.requestModel

data class RqProductPks(
    val product_pks: String = "",
)
