/*
 * Maps predefined user-account and ecommerce event kinds to the dotted category strings that Event
 * stores, and back again. Each constant keeps its string in category, which the Event constructor
 * taking a StandardEventCategory passes on, and from reverses that lookup with a linear scan.
 */
package co.ab180.airbridge.event

/**
 * Enum class of standard event categories for tracking predefined ecommerce events.
 *
 * A set of event categories that have been predefined to track ecommerce events that occur frequently.
 */
enum class StandardEventCategory(val category: String) {
    /**
     * Category for signing up
     */
    SIGN_UP("airbridge.user.signup"),

    /**
     * Category for signing in
     */
    SIGN_IN("airbridge.user.signin"),

    /**
     * Category for signing out
     */
    SIGN_OUT("airbridge.user.signout"),

    /**
     * Category for viewing home
     */
    HOME_VIEW("airbridge.ecommerce.home.viewed"),

    /**
     * Category for viewing search results
     */
    SEARCH_RESULT_VIEW("airbridge.ecommerce.searchResults.viewed"),

    /**
     * Category for viewing a list of products
     */
    PRODUCT_LIST_VIEW("airbridge.ecommerce.productList.viewed"),

    /**
     * Category for viewing product details
     */
    PRODUCT_DETAILS_VIEW("airbridge.ecommerce.product.viewed"),

    /**
     * Category for adding a product to the shopping cart
     */
    ADD_TO_CART("airbridge.ecommerce.product.addedToCart"),

    /**
     * Category for completes the entire purchase process
     */
    ORDER_COMPLETED("airbridge.ecommerce.order.completed");

    companion object {
        /**
         * The array is built once because values() returns a fresh copy on every call.
         */
        private val allCategories = values()

        /**
         * Matching is exact and case-sensitive, so from("airbridge.user.signin") returns SIGN_IN,
         * while an unknown string or one that differs only in case returns null.
         */
        @JvmStatic
        fun from(rawCategory: String?): StandardEventCategory? {
            for (predefinedCategory in allCategories) {
                // A null rawCategory matches no category.
                if (predefinedCategory.category == rawCategory) {
                    return predefinedCategory
                }
            }
            return null
        }
    }
}
