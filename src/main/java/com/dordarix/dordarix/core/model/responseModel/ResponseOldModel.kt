/*
 * Abstract base exposing errors and works read-only, because private setters block assignment even
 * from subclasses.
 */
package com.dordarix.dordarix.core.model.responseModel

import java.io.Serializable

abstract class ResponseOldModel : Serializable {
    var errors: String? = null
        private set

    var works: Boolean = false
        private set

    override fun toString(): String {
        return "ResponseOldModel(works=$works, errors=$errors)"
    }
}
