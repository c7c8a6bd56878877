/*
 * Pairs a surcharge name with its price, both kept as immutable strings.
 */
package com.dordarix.dordarix.core.model.uiModel

data class SurchargeModel(
    val name: String,
    val price: String
)
