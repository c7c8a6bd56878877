/*
 * Builds a sorted map of mode, user_phone and pk, skipping any null one.
 */
package com.dordarix.model.rq.requestOldModel

import java.util.TreeMap

class RqPhoneAuthOld(
    private val mode: String?,
    private val user_phone: String?,
    private val pk: String? = null
) : TreeMap<String, String>() {
    init {
        mode?.let { put("mode", it) }
        user_phone?.let { put("user_phone", it) }
        // pk defaults to null, so omitting it yields no pk key.
        pk?.let { put("pk", it) }
    }
}
