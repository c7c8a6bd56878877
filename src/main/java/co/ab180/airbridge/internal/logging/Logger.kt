/* The SDK's logger under the name the referrer reader imports it by. */
package co.ab180.airbridge.internal.logging

typealias Logger = co.ab180.airbridge.internal.Logger
