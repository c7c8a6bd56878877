/*
 * Data class whose product_pks is one immutable, non-null String with a default value.
 */
package com.dordarix.model.rq

data class RqProductPks(
    val product_pks: String = ""
)
