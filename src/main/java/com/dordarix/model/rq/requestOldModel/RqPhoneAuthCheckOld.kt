/*
 * Builds a sorted map from certification_number and user_phone, where a null argument leaves its
 * key absent instead of stored.
 */
package com.dordarix.model.rq.requestOldModel

import java.util.TreeMap

class RqPhoneAuthCheckOld(
    private val certification_number: String?,
    private val user_phone: String?
) : TreeMap<String, String>() {
    init {
        certification_number?.let { put("certification_number", it) }
        user_phone?.let { put("user_phone", it) }
    }
}
