/*
 * Immutable request holding one accommodation_id string, which may not be null.
 */
package com.dordarix.model.rq

data class RqStayFavorite(
    val accommodation_id : String,
)
