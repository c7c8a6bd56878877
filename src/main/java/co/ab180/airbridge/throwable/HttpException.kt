package co.ab180.airbridge.throwable

/**
 * An exception thrown for a failed network request.
 */
class HttpException(
    val responseCode: Int,
    message: String? = null,
    cause: Throwable? = null
) : Exception(message, cause)
