/*
 * Carries one column name paired with a value of any type, and toString prints both.
 */
package com.dordarix.dordarix.core.model.requestModel

class RqSubscribeInfo {
    var column: String? = null
    var value: Any? = null

    override fun toString(): String {
        return "RqSubscribeInfo(column=$column, value=$value)"
    }
}
