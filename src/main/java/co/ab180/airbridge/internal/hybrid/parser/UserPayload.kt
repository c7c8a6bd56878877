/*
 * The user a web page sets through the JavaScript interface: {"id", "email", "phone", "alias",
 * "attributes"}, each optional. has* tells whether the page sent the key (a key sent as null
 * clears the value).
 */
package co.ab180.airbridge.internal.hybrid.parser

import co.ab180.airbridge.internal.Logger
import co.ab180.dependencies.com.google.gson.Gson

class UserPayload(json: String) {
    private val fields: Map<*, *> = try {
        Gson().fromJson(json, Map::class.java) ?: emptyMap<String, Any>()
    } catch (e: Exception) {
        Logger.w("Unreadable user from the web page: $e")
        emptyMap<String, Any>()
    }

    fun hasId() = fields.containsKey("id")
    fun getId() = fields["id"]?.toString()
    fun hasEmail() = fields.containsKey("email")
    fun getEmail() = fields["email"]?.toString()
    fun hasPhone() = fields.containsKey("phone")
    fun getPhone() = fields["phone"]?.toString()
    fun hasAlias() = fields.containsKey("alias")
    fun getAlias(): Map<String, String>? =
        (fields["alias"] as? Map<*, *>)?.entries?.filter { it.key is String && it.value != null }?.associate { it.key as String to it.value.toString() }
    fun hasAttributes() = fields.containsKey("attributes")
    fun getAttributes(): Map<String, Any>? =
        (fields["attributes"] as? Map<*, *>)?.entries?.filter { it.key is String && it.value != null }?.associate { it.key as String to it.value!! }
}
