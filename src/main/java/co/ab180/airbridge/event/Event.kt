/*
 * Carries an event's category, action, label, numeric value and two optional attribute maps. The
 * constructor taking a StandardEventCategory delegates to the string constructor with the enum's
 * category string. The string constructor stores both attribute maps after running them through
 * toMap().
 */
package co.ab180.airbridge.event


/**
 * Class represents event parameters.
 */
open class Event {

    /**
     * event category
     */
    val category: String

    /**
     * event action
     */
    var action: String?

    /**
     * event label
     */
    var label: String?

    /**
     * event value
     */
    var value: Number?

    /**
     * event custom attributes
     */
    var customAttributes: Map<String, Any>? = null
        set(value) {
            // The setter stores a HashMap copy, so later changes to the caller's map do not reach
            // the event, and assigning null clears it.
            field = value?.let { HashMap(it) }
        }

    /**
     * event semantic attributes
     */
    var semanticAttributes: Map<String, Any>? = null
        set(value) {
            field = value?.let { HashMap(it) }
        }

    @JvmOverloads
    constructor(
        eventCategory: StandardEventCategory,
        eventAction: String? = null,
        eventLabel: String? = null,
        eventValue: Number? = null,
        eventCustomAttributes: Map<String, Any>? = null,
        eventSemanticAttributes: Map<String, Any>? = null
    ) : this(eventCategory.category, eventAction, eventLabel, eventValue, eventCustomAttributes, eventSemanticAttributes)

    @JvmOverloads
    constructor(
        eventCategory: String,
        eventAction: String? = null,
        eventLabel: String? = null,
        eventValue: Number? = null,
        eventCustomAttributes: Map<String, Any>? = null,
        eventSemanticAttributes: Map<String, Any>? = null
    ) {
        category = eventCategory
        action = eventAction
        label = eventLabel
        value = eventValue
        // The assignment goes through the setter above, so the result of toMap() is also copied into
        // a new HashMap.
        customAttributes = eventCustomAttributes?.toMap()
        semanticAttributes = eventSemanticAttributes?.toMap()
    }
}
