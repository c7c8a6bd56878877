/*
 * Immutable autocomplete request where only query is required and the other fields may be null.
 */
package com.dordarix.model.rq

data class RqStayAutoCompleteModel(
    val query : String,
    val checkIn: String?,
    val checkOut: String?,
    val adults: Int?,
    val children: Int?
)
