/*
 * Holds a child's name and birth as mutable, nullable strings.
 */
package com.dordarix.dordarix.core.model.requestModel

data class RqRegisterChild(
    var child_name: String? = null,
    var child_birth: String? = null,
)
