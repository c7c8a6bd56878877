/*
 * A do-nothing AirbridgeUser: id, email and phone are ordinary stored properties, but every alias
 * and attribute setter, remover and clearer ignores its input, and both getters return a new empty
 * map on every call.
 */
package co.ab180.airbridge

class AirbridgeUserNullImpl(override var id: String? = null, override var email: String? = null, override var phone: String? = null) : AirbridgeUser {
    override fun getAlias(): Map<String, String> = LinkedHashMap()

    override fun setAlias(key: String, value: String) {}

    override fun removeAlias(key: String) {}

    override fun clearAlias() {}

    override fun getAttributes(): Map<String, Any> = LinkedHashMap()

    override fun setAttribute(key: String, value: String) {}

    override fun setAttribute(key: String, value: Int) {}

    override fun setAttribute(key: String, value: Long) {}

    override fun setAttribute(key: String, value: Float) {}

    override fun setAttribute(key: String, value: Boolean) {}

    override fun removeAttribute(key: String) {}

    override fun clearAttributes() {}
}
