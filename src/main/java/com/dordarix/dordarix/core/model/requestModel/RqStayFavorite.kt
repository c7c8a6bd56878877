/*
 * Names one accommodation by its string id; equal instances share that id.
 */
package com.dordarix.dordarix.core.model.requestModel

data class RqStayFavorite(
    val accommodation_id:String
)
