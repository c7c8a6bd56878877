/*
 * Builds a key-sorted map that holds content_pk only when it is non-null.
 */
package com.dordarix.model.rq.requestOldModel

import java.util.TreeMap

class RqContentPk(private val content_pk: String?) : TreeMap<String, String>() {
    init {
        content_pk?.let { put("content_pk", it) }
    }
}
