/*
 * The logger as the SDK's Java parts reach it (AirbridgeLogger.logger.debug / warning).
 */
package co.ab180.airbridge.internal

object AirbridgeLogger {
    @JvmField val logger = Logger
}
