/* The SDK's logger under the names its Kotlin parts import it by. */
package co.ab180.airbridge.internal.log

typealias Logger = co.ab180.airbridge.internal.Logger
typealias Logger2 = co.ab180.airbridge.internal.Logger
