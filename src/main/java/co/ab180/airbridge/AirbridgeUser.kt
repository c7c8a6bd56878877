/*
 * The app user the SDK reports with its events: id, email and phone, aliases and attributes.
 */
package co.ab180.airbridge

interface AirbridgeUser {
    var id: String?
    var email: String?
    var phone: String?

    fun getAlias(): Map<String, String>
    fun setAlias(key: String, value: String)
    fun removeAlias(key: String)
    fun clearAlias()

    fun getAttributes(): Map<String, Any>
    fun setAttribute(key: String, value: String)
    fun setAttribute(key: String, value: Int)
    fun setAttribute(key: String, value: Long)
    fun setAttribute(key: String, value: Float)
    fun setAttribute(key: String, value: Boolean)
    fun removeAttribute(key: String)
    fun clearAttributes()
}
