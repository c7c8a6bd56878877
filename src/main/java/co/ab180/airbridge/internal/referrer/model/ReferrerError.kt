/* Why a store's install referrer could not be read. */
package co.ab180.airbridge.internal.referrer.model

enum class ReferrerError(val message: String) {
    NOT_FOUND("No install referrer was found"),
}
