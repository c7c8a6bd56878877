/*
 * Turns a JSON string from a hybrid app into an Event. The constructor parses the string once into
 * the string-keyed `attributes` map, and `toEvent` and `applyAttributes` only read that map
 * afterwards. `toEvent` needs a category to build an Event, then `applyAttributes` copies each
 * optional field that is present.
 */
package co.ab180.airbridge.internal.hybrid.parser

import co.ab180.airbridge.event.Event
import co.ab180.airbridge.internal.Logger
import co.ab180.dependencies.com.google.gson.Gson
import co.ab180.dependencies.com.google.gson.JsonSyntaxException
import co.ab180.dependencies.com.google.gson.reflect.TypeToken

class HybridEventParser(eventString: String) {

    /**
     * Assigned in every path of `init`, so the later `!!` reads cannot meet null.
     */
    private var attributes: Map<String, Any?>? = null

    init {
        try {
            // The generic map type comes from `MapTypeToken`, so JSON objects arrive as untyped
            // maps.
            val tempEventAttributeMap = Gson().fromJson<Map<*, *>>(eventString, MapTypeToken().type)
            val eventAttribute = mutableMapOf<String, Any?>()
            tempEventAttributeMap.forEach {
                // Only String keys are copied into the map the other methods read.
                if (it.key is String) {
                    eventAttribute[it.key as String] = it.value
                }
            }
            attributes = eventAttribute
        } catch (e: JsonSyntaxException) {
            Logger.error(e, "Unexpected exception emitted in hybrid app event parser")
            attributes = mapOf()
        } catch (e: Exception) {
            attributes = mapOf()
        }
    }

    fun toEvent(): Event? {
        // A missing or null category means no event is built at all.
        val category = attributes!![CATEGORY_KEY] as String?
        return if (category != null) {
            val event = Event(category)
            applyAttributes(event)
            event
        } else {
            null
        }
    }

    private fun applyAttributes(event: Event) {
        // `containsKey` separates an absent key, which leaves the Event's own value, from an
        // explicit JSON null, which sets the field to null.
        if (attributes!!.containsKey(ACTION_KEY)) {
            event.action = attributes!![ACTION_KEY] as String?
        }
        if (attributes!!.containsKey(LABEL_KEY)) {
            event.label = attributes!![LABEL_KEY] as String?
        }
        if (attributes!!.containsKey(VALUE_KEY)) {
            event.value = attributes!![VALUE_KEY] as Number?
        }
        if (attributes!!.containsKey(CUSTOM_ATTRIBUTES_KEY)) {
            val tmpCustomAttributeMap = attributes!![CUSTOM_ATTRIBUTES_KEY] as Map<*, *>?
            if (tmpCustomAttributeMap != null) {
                val customAttributeMap: MutableMap<String, Any> = mutableMapOf()
                // Non-string keys and null values are dropped, e.g. {"a":1,"b":null} keeps only
                // "a".
                tmpCustomAttributeMap.forEach { (key, value) ->
                    if (key is String && value != null) {
                        customAttributeMap[key] = value
                    }
                }
                event.customAttributes = customAttributeMap.toMap()
            } else {
                event.customAttributes = null
            }
        }
        if (attributes!!.containsKey(SEMANTIC_ATTRIBUTES_KEY)) {
            val tmpSemanticAttributeMap =
                attributes!![SEMANTIC_ATTRIBUTES_KEY] as Map<*, *>?
            if (tmpSemanticAttributeMap != null) {
                val semanticAttributeMap: MutableMap<String, Any> = mutableMapOf()
                tmpSemanticAttributeMap.forEach { (key, value) ->
                    if (key is String && value != null) {
                        semanticAttributeMap[key] = value
                    }
                }
                event.semanticAttributes = semanticAttributeMap.toMap()
            } else {
                event.semanticAttributes = null
            }
        }
    }

    /**
     * Subclassing keeps the `Map<*, *>?` type argument available at runtime for Gson.
     */
    internal class MapTypeToken : TypeToken<Map<*, *>?>() {}

    companion object {
        private const val CATEGORY_KEY = "category"
        private const val ACTION_KEY = "action"
        private const val LABEL_KEY = "label"
        private const val VALUE_KEY = "value"
        private const val CUSTOM_ATTRIBUTES_KEY = "custom_attributes"
        private const val SEMANTIC_ATTRIBUTES_KEY = "semantic_attributes"
    }
}
