/*
 * Exception that carries an integer code along with the usual message and cause.
 */
package co.ab180.airbridge.internal.coroutine

internal class CodedException constructor(val code: Int, message: String? = null, cause: Throwable? = null) : java.lang.Exception(message, cause)
