/*
 * Password change request keyed by pk and a certification number, with the new password given
 * twice.
 */
package com.dordarix.dordarix.core.model.requestModel

class RqChangePw {
    var pk: String? = null
    var certification_number: String? = null
    var password: String? = null
    var password2: String? = null

    override fun toString(): String {
        return "RqChangePw(pk=$pk, certification_number=$certification_number, password=$password, password2=$password2)"
    }
}
