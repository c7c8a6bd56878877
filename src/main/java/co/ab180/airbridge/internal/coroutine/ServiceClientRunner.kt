/*
 * Runs one ServiceClient request at a time from a factory, closing any earlier client before
 * creating a new one.
 */
package co.ab180.airbridge.internal.coroutine

import co.ab180.airbridge.internal.service.client.ServiceClient

internal class ServiceClientRunner<T>(private val clientFactory: () -> ServiceClient<T>?) {
    private var client: ServiceClient<T>? = null

    fun close() {
        client?.close()
        client = null
    }

    suspend fun request(): T? {
        close()
        client = clientFactory()

        // use closes the client even if execute throws; a null client from the factory gives a
        // null result.
        val result = client?.use { it.execute() }
        client = null
        return result
    }
}
