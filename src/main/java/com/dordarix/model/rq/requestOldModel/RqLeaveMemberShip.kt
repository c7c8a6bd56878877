/*
 * Puts the non-null reason into a sorted map as its only entry.
 */
package com.dordarix.model.rq.requestOldModel

import java.util.TreeMap

class RqLeaveMemberShip(val reason: String) : TreeMap<String, String>() {

    init {
        put("reason", reason)
    }

}
