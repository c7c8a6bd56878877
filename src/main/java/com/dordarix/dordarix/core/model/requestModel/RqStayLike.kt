/*
 * Names one accommodation by its string id; equality compares only that id.
 */
package com.dordarix.dordarix.core.model.requestModel

data class RqStayLike(
    val accommodation_id:String
)
