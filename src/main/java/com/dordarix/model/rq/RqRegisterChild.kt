/*
 * Data class with mutable, nullable child name and birth strings, both defaulting to null.
 */
package com.dordarix.model.rq

data class RqRegisterChild(
    var child_name: String? = null,
    var child_birth: String? = null
)
