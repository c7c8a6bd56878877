/*
 * Builds a key-sorted map of realname and user_phone, leaving out any argument that is null.
 */
package com.dordarix.model.rq.requestOldModel

import java.util.TreeMap

class RqFindAccount(private val realname: String?, private val user_phone: String?) :
    TreeMap<String, String>() {
    init {
        realname?.let { put("realname", realname) }
        user_phone?.let { put("user_phone", user_phone) }
    }
}
