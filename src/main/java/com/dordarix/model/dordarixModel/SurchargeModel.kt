/*
 * Immutable pair of a surcharge name and its price, both kept as strings.
 */
package com.dordarix.model.dordarixModel

data class SurchargeModel(val name:String, val price:String)
