/*
 * Holds one product's attributes in a string-keyed HashMap, so the object can be passed anywhere a
 * map is expected while typed properties read and write fixed keys. The constructor arguments go
 * through the property setters in init, so only non-null arguments become entries.
 */
package co.ab180.airbridge.event.model

import java.util.HashMap

@Suppress("UNCHECKED_CAST")
class Product @JvmOverloads constructor(
    id: String? = null,
    name: String? = null,
    currency: String? = null,
    price: Number? = null,
    quantity: Int? = null,
    position: Int? = null
) : HashMap<String, Any?>() {

    /**
     * These are the map keys behind the typed properties, so a direct put with one of these keys
     * is visible through the matching getter.
     */
    companion object {
        const val KEY_ID = "productID"
        const val KEY_NAME = "name"
        const val KEY_CURRENCY = "currency"
        const val KEY_PRICE = "price"
        const val KEY_QUANTITY = "quantity"
        const val KEY_POSITION = "position"
    }

    /**
     * These overrides only delegate to HashMap, so the map views and size behave exactly as in the
     * superclass.
     */
    override val entries: MutableSet<MutableMap.MutableEntry<String, Any?>>
        get() = super.entries

    override val keys: MutableSet<String>
        get() = super.keys

    override val size: Int
        get() = super.size

    override val values: MutableCollection<Any?>
        get() = super.values

    // Setters ignore null values and leave any existing entry untouched.

    /** Product ID (String) */
    var id: String?
        get() = get(KEY_ID) as? String
        set(value) {
            if (value != null) {
                put(KEY_ID, value)
            }
        }

    /** Product name (String) */
    var name: String?
        get() = get(KEY_NAME) as? String
        set(value) {
            if (value != null) {
                put(KEY_NAME, value)
            }
        }

    /** Currency code (String) */
    var currency: String?
        get() = get(KEY_CURRENCY) as? String
        set(value) {
            if (value != null) {
                put(KEY_CURRENCY, value)
            }
        }

    /** Product price (Number) */
    var price: Number?
        get() = get(KEY_PRICE) as? Number
        set(value) {
            if (value != null) {
                put(KEY_PRICE, value)
            }
        }

    /** Product Quantity (Int) */
    var quantity: Int?
        get() = get(KEY_QUANTITY) as? Int
        set(value) {
            // The getter uses as?, so a value stored here by a direct put with another type, such
            // as the Long 3L, reads back as null instead of throwing.
            if (value != null) {
                put(KEY_QUANTITY, value)
            }
        }

    /** Product position in list */
    var position: Int?
        get() = get(KEY_POSITION) as? Int
        set(value) {
            if (value != null) {
                put(KEY_POSITION, value)
            }
        }

    /**
     * Because assignment goes through the setters, null arguments add no key: Product(id = "A",
     * price = 9.5) gives a map of size 2 holding productID and price.
     */
    init {
        this.id = id
        this.name = name
        this.currency = currency
        this.price = price
        this.quantity = quantity
        this.position = position
    }
}
