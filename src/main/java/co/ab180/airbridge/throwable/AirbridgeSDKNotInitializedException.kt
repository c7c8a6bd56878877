/* Thrown by the Airbridge SDK's calls made before init (missing from the vendored tree). */
package co.ab180.airbridge.throwable

class AirbridgeSDKNotInitializedException : IllegalStateException("Airbridge SDK is not initialized: call Airbridge.init first")
