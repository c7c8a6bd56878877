/*
 * Abstract Serializable base exposing works and errors, with toString printing both values.
 */
package com.dordarix.model.rp

import java.io.Serializable

abstract class ResponseOldModel : Serializable {
    val works: Boolean = false
    val errors: String? = null
    override fun toString(): String {
        return "ResponseOldModel(works=$works, errors=$errors)"
    }
}
