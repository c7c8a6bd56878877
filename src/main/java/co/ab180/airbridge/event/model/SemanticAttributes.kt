/*
 * Holds the attributes that describe an event, such as a search query, cart, transaction, product
 * list and totals, in a string-keyed HashMap with typed properties over fixed keys. The
 * constructor arguments go through the property setters in init, so only non-null values become
 * entries. Products are stored as the given list of Product maps, so the whole structure is nested
 * maps and lists. A property can only be cleared through the map's own remove, because its setter
 * ignores null.
 */
package co.ab180.airbridge.event.model

import java.util.HashMap

/**
 * The suppression covers the unchecked cast in the products getter.
 */
@Suppress("UNCHECKED_CAST")
class SemanticAttributes @JvmOverloads constructor(
    query: String? = null,
    productListId: String? = null,
    cartId: String? = null,
    transactionId: String? = null,
    inAppPurchased: Boolean? = null,
    products: List<Product>? = null,
    currency: String? = null,
    totalValue: Number? = null,
    totalQuantity: Int? = null
) : HashMap<String, Any?>() {

    companion object {
        const val KEY_QUERY = "query"
        const val KEY_PRODUCT_LIST_ID = "productListID"
        const val KEY_CART_ID = "cartID"
        const val KEY_TRANSACTION_ID = "transactionID"
        const val KEY_IN_APP_PURCHASED = "inAppPurchased"
        /**
         * This entry holds the List<Product> object that was passed in. Changes made later to that
         * list show up in this map.
         */
        const val KEY_PRODUCTS = "products"
        const val KEY_CURRENCY = "currency"
        const val KEY_TOTAL_VALUE = "totalValue"
        const val KEY_TOTAL_QUANTITY = "totalQuantity"
    }

    /**
     * These overrides only delegate to HashMap, so the views and size match a plain HashMap.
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

    /** Search query (String) */
    var query: String?
        get() = get(KEY_QUERY) as? String
        set(value) {
            if (value != null) {
                put(KEY_QUERY, value)
            }
        }

    /** Products (List<Product>) */
    var products: List<Product>?
        get() = get(KEY_PRODUCTS) as? List<Product>
        set(value) {
            // The getter's cast to List<Product> checks only that the value is a List, not its
            // element type. A list of other objects stored by a direct put reads back as non-null,
            // and the error shows only when an element is used as a Product.
            if (value != null) {
                put(KEY_PRODUCTS, value)
            }
        }

    /** Product list ID (String) */
    var productListId: String?
        get() = get(KEY_PRODUCT_LIST_ID) as? String
        set(value) {
            if (value != null) {
                put(KEY_PRODUCT_LIST_ID, value)
            }
        }

    /** Cart ID (String) */
    var cartId: String?
        get() = get(KEY_CART_ID) as? String
        set(value) {
            if (value != null) {
                put(KEY_CART_ID, value)
            }
        }

    /** Transaction ID (String) */
    var transactionId: String?
        get() = get(KEY_TRANSACTION_ID) as? String
        set(value) {
            if (value != null) {
                put(KEY_TRANSACTION_ID, value)
            }
        }

    /** In-App Purchase status (Boolean) */
    var inAppPurchased: Boolean?
        get() = get(KEY_IN_APP_PURCHASED) as? Boolean
        set(value) {
            if (value != null) {
                put(KEY_IN_APP_PURCHASED, value)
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

    /** Total value (Number) */
    var totalValue: Number?
        get() = get(KEY_TOTAL_VALUE) as? Number
        set(value) {
            // Any Number subtype is accepted, so 10 and 10.5 are both stored as given. The getter
            // returns it without converting.
            if (value != null) {
                put(KEY_TOTAL_VALUE, value)
            }
        }

    /** Total Quantity (Int) */
    var totalQuantity: Int?
        get() = get(KEY_TOTAL_QUANTITY) as? Int
        set(value) {
            // The getter uses as? Int, so a Long or Double stored under this key by a direct put
            // reads back as null.
            if (value != null) {
                put(KEY_TOTAL_QUANTITY, value)
            }
        }

    /**
     * Only non-null arguments create keys: SemanticAttributes(query = "shoes", totalQuantity = 2)
     * gives a map of size 2. HashMap does not keep insertion order, so the order of these
     * assignments does not affect iteration order.
     */
    init {
        this.query = query
        this.productListId = productListId
        this.cartId = cartId
        this.transactionId = transactionId
        this.inAppPurchased = inAppPurchased
        this.products = products
        this.currency = currency
        this.totalValue = totalValue
        this.totalQuantity = totalQuantity
    }
}
